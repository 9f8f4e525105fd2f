package app.board;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When a slide (0) ends the board takes the model again and pops in the fresh tile, and a running
 * auto-move sends its next move. When a pop-in (1) ends the board is redrawn.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {

	public final BoardView view;
	public final int kind;

	public AnimationEndListener(BoardView view, int kind) {
		this.view = view;
		this.kind = kind;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		if (kind == 0) {
			view.showModelCells();
			view.onGameEvent(null);
		}
		view.postInvalidate();
	}
}
