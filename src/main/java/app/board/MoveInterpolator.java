package app.board;

import android.animation.TimeInterpolator;

/**
 * Linear, and redraws the board on every frame of a slide (0) or a pop-in (1).
 */
public final class MoveInterpolator implements TimeInterpolator {

	public final BoardView view;
	public final int kind;

	public MoveInterpolator(BoardView view, int kind) {
		this.view = view;
		this.kind = kind;
	}

	@Override
	public final float getInterpolation(float input) {
		view.postInvalidate();
		return input;
	}
}
