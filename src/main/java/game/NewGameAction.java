package game;

import event.GameEvent;

/**
 * Starts a new game of the given rows and columns in the given game type.
 */
public final class NewGameAction extends GameEvent {

	public final int rows;
	public final int cols;
	public final int mode;

	public NewGameAction(int rows, int cols, int mode) {
		this.rows = rows;
		this.cols = cols;
		this.mode = mode;
	}
}
