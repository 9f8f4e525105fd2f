package app.game.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import app.util.PrefsStore;

import com.renlazo.game2048.HomeActivity;
import com.renlazo.game2048.PauseActivity;
import com.renlazo.game2048.R;
import com.renlazo.game2048.SettingActivity;

/**
 * 0 sound on or off, 1 play on, 2 save and leave, 3 settings, 4 new game. 1, 2 and 4 answer
 * PlayActivity through the "pauseActuvttResult" extra.
 */
public final class PauseClickListener implements View.OnClickListener {

	public final PauseActivity activity;
	public final int actionId;

	public PauseClickListener(PauseActivity activity, int actionId) {
		this.activity = activity;
		this.actionId = actionId;
	}

	@Override
	public final void onClick(View v) {
		switch (actionId) {
		case 0:
			// Each switch-on releases the old MediaPlayer and creates a new one, as on the play screen.
			activity.muted = !activity.muted;
			if (activity.muted) {
				activity.soundButton.setImageResource(R.drawable.pausesoudnoff);
				HomeActivity.backgroundMusic.stop();
			} else {
				HomeActivity.backgroundMusic.release();
				HomeActivity.backgroundMusic = MediaPlayer.create(activity, R.raw.bg_sound);
				HomeActivity.backgroundMusic.start();
				HomeActivity.backgroundMusic.setLooping(true);
				activity.soundButton.setImageResource(R.drawable.pausesoudnon);
			}
			PrefsStore.save(activity, activity.muted, "is_sount_on");
			break;
		case 1:
			finishWith(100002);
			break;
		case 2:
			finishWith(100003);
			break;
		case 3:
			activity.startActivity(new Intent(activity, SettingActivity.class));
			break;
		case 4:
			finishWith(100001);
			break;
		}
	}

	private void finishWith(int result) {
		Intent intent = new Intent();
		intent.putExtra("pauseActuvttResult", result);
		activity.setResult(0, intent);
		activity.finish();
	}
}
