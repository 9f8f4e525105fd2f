package app.board;

import app.core.NestedScrollHelper;

import game.MoveAction;

import java.util.TimerTask;

/**
 * Sends a scheduled move to the game.
 */
public final class MoveTask extends TimerTask {

	public final MoveAction move;

	public MoveTask(MoveAction move) {
		this.move = move;
	}

	@Override
	public final void run() {
		NestedScrollHelper.getInstance().handleMove(move);
	}
}
