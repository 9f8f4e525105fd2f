/*
 * Handles taps in option popups by the id fixed at construction. Ids 0 to 4 set the play mode on
 * the activity, and every other id changes the board size.
 */
package app.game.ui;

import android.view.View;

import app.board.BoardView;

import com.renlazo.game2048.PlayActivity;

public final class OptionClickListener implements View.OnClickListener{

	public final int actionId;
	public final PlayActivity activity;
	public final View view;
	
	public OptionClickListener(PlayActivity activity, View view, int actionId) {
		this.actionId = actionId;
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		switch (actionId) {
		// Only this mode choice also clears the autoMoving flag.
		case 0:
			activity.setPlayMode(BoardView.ACTION_STOP);
			activity.autoMoving = false;
			break;
		case 1:
			activity.setPlayMode(BoardView.ACTION_RANDOM);
			break;
		case 2:
			activity.setPlayMode(BoardView.ACTION_SWIRL);
			break;
		case 3:
			activity.setPlayMode(BoardView.ACTION_SWING);
			break;
		case 4:
			activity.setPlayMode(BoardView.ACTION_CORNER);
			break;
		// For ids 5 to 9 the size is 13 minus the id, so id 7 gives 6. Any id not listed,
		// including the 10 that PlayClickListener sets, falls to size 3.
		case 5:
			activity.changeBoardSize(8);
			break;
		case 6:
			activity.changeBoardSize(7);
			break;
		case 7:
			activity.changeBoardSize(6);
			break;
		case 8:
			activity.changeBoardSize(5);
			break;
		case 9:
			activity.changeBoardSize(4);
			break;
		default:
			activity.changeBoardSize(3);
			break;
		}
	}
	
}
