package common;

import app.game.ui.ScheduledTask;

import com.renlazo.game2048.PlayActivity;

/**
 * Runs on the UI thread. 13 shows the game-over dialog of the PlayActivity that the given
 * ScheduledTask targets.
 */
public final class UiRunnable implements Runnable {

	public final int type;
	public final Object target;

	public UiRunnable(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (type) {
		case 13:
			((PlayActivity) ((ScheduledTask) target).target).gameOverDialog.show();
			break;
		}
	}
}
