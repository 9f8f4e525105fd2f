/*
 * Timer task whose work depends on its id. Id 0 hands a UiRunnable to the activity's UI thread. Id
 * 1 adds a tile to a GameState if any cell is empty. Any other id counts down a TimeView by one
 * per run. The target is cast to the type that its id expects, so the id and the target must
 * match.
 */
package app.game.ui;

import com.renlazo.game2048.PlayActivity;
import com.renlazo.game2048.lib.Cell;
import com.renlazo.game2048.view.TimeView;

import common.UiRunnable;
import app.core.NestedScrollHelper;
import game.GameState;
import game.AddTileAction;
import game.TimeUpAction;

import java.util.TimerTask;

public final class ScheduledTask extends TimerTask {

	public final int taskId;
	public final Object target;
	
	public ScheduledTask(int taskId, Object target) {
		this.taskId = taskId;
		this.target = target;
	}
	
	@Override
	public final void run() {
		switch (taskId) {
		case 0:
			((PlayActivity) target).runOnUiThread(new UiRunnable(13, this));
			break;
		case 1:
			{
				GameState state = (GameState) target;
				boolean hasEmptyCell = false;
				search:
				for (int row = 0; row < state.cells.length; row++) {
					Cell[][] cells = state.cells;
					for (int col = 0; col < cells[0].length; col++) {
						// A value of 0 counts as empty, and the labelled break stops both loops at
						// the first one. A full board adds no tile.
						if (cells[row][col].getValue() == 0) {
							hasEmptyCell = true;
							break search;
						}
					}
				}
				if (hasEmptyCell) {
					NestedScrollHelper.getInstance().handleMove(new AddTileAction());
				}
				break;
			}
		default:
			{
				/* Countdown tick: stop timers and report when time runs out */
				TimeView view = (TimeView) target;
				// The count drops before the test, so a run at 1 makes it 0, cancels the timer and
				// task, and sends TimeUpAction. The text is still set to "0 s".
				if (--view.seconds <= 0) {
					view.timer.cancel();
					view.tickTask.cancel();
					NestedScrollHelper.getInstance().handleMove(new TimeUpAction());
				}
				view.timeText = view.seconds + " s";
				// postInvalidate is used because this runs off the UI thread.
				view.postInvalidate();
				break;
			}
		}
	}
	
}
