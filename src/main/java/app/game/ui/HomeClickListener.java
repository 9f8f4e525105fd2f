package app.game.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import app.core.NestedScrollHelper;
import app.ext.Extensions;
import app.util.PrefsStore;

import com.renlazo.game2048.Help;
import com.renlazo.game2048.HomeActivity;
import com.renlazo.game2048.PlayActivity;
import com.renlazo.game2048.R;
import com.renlazo.game2048.SettingActivity;

import data.GameSnapshot;
import game.GameState;

/**
 * 0 help, 1 settings, 2 play, 3 sound on or off, 4 resume the saved game.
 */
public final class HomeClickListener implements View.OnClickListener {

	public final HomeActivity activity;
	public final int actionId;

	public HomeClickListener(HomeActivity activity, int actionId) {
		this.activity = activity;
		this.actionId = actionId;
	}

	@Override
	public final void onClick(View v) {
		switch (actionId) {
		case 0:
			activity.startActivity(new Intent(activity, Help.class));
			break;
		case 1:
			activity.startActivity(new Intent(activity, SettingActivity.class));
			break;
		case 2:
			// A time rush game starts from the full chosen time.
			PrefsStore.save(activity, PrefsStore.get(activity, "statictiem"), "timerushtime");
			NestedScrollHelper.getInstance().primary = newGameState();
			// The game opens when the interstitial is dismissed, or at once when none has loaded.
			if (activity.interstitial != null && activity.interstitial.isLoaded())
				activity.interstitial.show();
			else
				activity.onAdDismissed();
			break;
		case 3:
			// Each switch-on releases the old MediaPlayer and creates a new one, as on the play screen.
			activity.muted = !activity.muted;
			if (activity.muted) {
				activity.soundButton.setImageResource(R.drawable.soundbuttonoff);
				HomeActivity.backgroundMusic.stop();
			} else {
				HomeActivity.backgroundMusic.release();
				HomeActivity.backgroundMusic = MediaPlayer.create(activity, R.raw.bg_sound);
				HomeActivity.backgroundMusic.start();
				HomeActivity.backgroundMusic.setLooping(true);
				activity.soundButton.setImageResource(R.drawable.soundbuttonon);
			}
			PrefsStore.save(activity, activity.muted, "is_sount_on");
			break;
		case 4:
			GameSnapshot saved = Extensions.loadSavedGame(activity.getApplicationContext());
			GameState state = newGameState();
			state.cells = saved.cells;
			state.moveCount = saved.moveCount;
			state.history = saved.history;
			state.undoCount = saved.undoCount;
			NestedScrollHelper.getInstance().primary = state;
			activity.startActivityForResult(new Intent(activity, PlayActivity.class), 1);
			break;
		}
	}

	/**
	 * A new game of the stored size and mode.
	 */
	private GameState newGameState() {
		int size = (Integer) PrefsStore.get(activity, "rowColumn");
		return new GameState(activity.getApplicationContext(), size, size,
				(Integer) PrefsStore.get(activity, "gameType"));
	}
}
