/*
 * Handles taps on dialog buttons for the play activity, choosing the action by the id fixed at
 * construction. Every branch ends by dismissing the dialog it was given.
 */
package app.game.ui;

import android.app.Dialog;
import android.view.View;

import com.renlazo.game2048.PlayActivity;

public final class DialogClickListener implements View.OnClickListener{

	public final int actionId;
	public final PlayActivity activity;
	public final Dialog dialog;
	
	public DialogClickListener(PlayActivity activity, Dialog dialog, int actionId) {
		this.actionId = actionId;
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		// Id 0 finishes the activity and saves the game. Id 1 restarts at the current square board
		// size. Any other id only dismisses the dialog.
		switch (actionId) {
		case 0:
			activity.finish();
			activity.saveGameState();
			dialog.dismiss();
			break;
		case 1:
			{
				int size = activity.boardSize;
				activity.startNewGame(size, size, activity.gameType);
				// For game type 100002, the timer is set up from savedTime and a second new game
				// is started with the board size read again.
				if (activity.gameType == 100002) {
					activity.setupTimer(activity.savedTime);
					int currentSize = activity.boardSize;
					activity.startNewGame(currentSize, currentSize, 100002);
				}
				dialog.dismiss();
				break;
			}
		default:
			dialog.dismiss();
			break;
		}
	}
	
}
