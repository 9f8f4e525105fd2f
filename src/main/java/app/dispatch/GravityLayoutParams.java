/*
 * Layout params for bar children that add a gravityOffset to BarLayoutParams. The no-argument
 * constructor defaults gravity to start and vertically centred, and the other constructors copy
 * from an existing params object.
 */
package app.dispatch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import app.actionbar.BarLayoutParams;

public final class GravityLayoutParams extends BarLayoutParams {
    public int gravityOffset = 0;

    public GravityLayoutParams() {
        gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    }

    public GravityLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    /**
     * Only this constructor carries gravityOffset over from the source; every other constructor
     * leaves it at 0.
     */
    public GravityLayoutParams(GravityLayoutParams source) {
        super(source);
        gravityOffset = source.gravityOffset;
    }

    public GravityLayoutParams(BarLayoutParams source) {
        super(source);
    }

    public GravityLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    /**
     * The four margins are copied explicitly, so they come from the source whatever the superclass
     * constructor copies.
     */
    public GravityLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        leftMargin = source.leftMargin;
        topMargin = source.topMargin;
        rightMargin = source.rightMargin;
        bottomMargin = source.bottomMargin;
    }
}
