/*
 * Handles one click by actionId against the given activity and view, reading and writing the
 * "isMusickOn" flag through PrefsStore, whose default is false, so the first flip turns it on. Ids
 * outside 1 to 3 do nothing.
 */
package app.dispatch;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.game.ui.OptionClickListener;
import app.util.PrefsStore;

import com.renlazo.game2048.PlayActivity;
import com.renlazo.game2048.R;

/**
 * 1 flips the move sound on the pause screen, 2 opens the auto-move popup below the view, 3 flips
 * the move sound on the play screen.
 */
public final class ViewClickListener implements View.OnClickListener {

	public final Activity activity;
	public final View view;
	public final int actionId;

	public ViewClickListener(Activity activity, View view, int actionId) {
		this.activity = activity;
		this.view = view;
		this.actionId = actionId;
	}

	@Override
	public final void onClick(View v) {
		switch (actionId) {
		case 1: {
			// The flag is negated and saved before the icon changes, so the icon always matches
			// the stored value; the cast requires the view to be an ImageView.
			boolean musicOn = !(Boolean) PrefsStore.get(activity, "isMusickOn");
			PrefsStore.save(activity, musicOn, "isMusickOn");
			((ImageView) view).setImageResource(musicOn ? R.drawable.pausemusicon : R.drawable.pausemusicoff);
			break;
		}
		case 2: {
			PlayActivity play = (PlayActivity) activity;
			// Captured before dismissPopups runs, so the popup is rebuilt and shown only when it
			// was not showing; a click while it shows just dismisses.
			boolean wasShowing = play.autoMovePopup.isShowing();
			play.dismissPopups();
			if (!wasShowing) {
				play.autoMovePopup.setWidth(view.getWidth());
				play.autoMovePopup.setHeight(LayoutParams.WRAP_CONTENT);
				play.autoMovePopup.setContentView(play.autoMoveView);
				play.autoMovePopup.setFocusable(true);
				play.autoMovePopup.setOutsideTouchable(true);
				play.autoMovePopup.showAsDropDown(view);
				// Rows map to OptionClickListener ids 0 to 4.
				int[] rows = { R.id.stop, R.id.round, R.id.swirl, R.id.swing, R.id.corner };
				// The listeners are recreated on every opening, each taking its row's index as its
				// id.
				for (int i = 0; i < rows.length; i++)
					((LinearLayout) play.autoMoveView.findViewById(rows[i]))
							.setOnClickListener(new OptionClickListener(play, play.autoMoveView, i));
			}
			break;
		}
		case 3:
			// Unlike case 1, the icon is not set here; PlayActivity refreshes it after the flag is
			// saved.
			PrefsStore.save(activity, !(Boolean) PrefsStore.get(activity, "isMusickOn"), "isMusickOn");
			((PlayActivity) activity).updateMusicIcon();
			break;
		}
	}
}
