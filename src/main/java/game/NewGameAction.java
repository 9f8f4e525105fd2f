package game;

import event.GameEvent;

/**
 * Starts a new game of x rows and y columns in the game type value.
 */
public final class NewGameAction extends GameEvent {

	public final int x;
	public final int y;
	public final int value;

	public NewGameAction(int x, int y, int value) {
		this.x = x;
		this.y = y;
		this.value = value;
	}
}
