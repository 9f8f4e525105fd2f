package app.board;

import app.core.NestedScrollHelper;

import game.MoveAction;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Sends a scheduled move to the game, then ends the timer that ran it.
 */
public final class MoveTask extends TimerTask {

	public final MoveAction move;
	public final Timer timer;

	public MoveTask(MoveAction move, Timer timer) {
		this.move = move;
		this.timer = timer;
	}

	@Override
	public final void run() {
		NestedScrollHelper.getInstance().handleMove(move);
		timer.cancel();
	}
}
