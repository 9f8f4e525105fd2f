package game;

import event.GameEvent;

/**
 * A swipe: 100001 left, 100002 right, 100003 up, 100004 down.
 */
public final class MoveAction extends GameEvent {

	public final int direction;

	public MoveAction(int direction) {
		this.direction = direction;
	}
}
