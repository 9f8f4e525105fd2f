// Stand-in for the action bar's LayoutParams (merged under app.actionbar): margins plus a gravity.
package app.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class BarLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity;

    public BarLayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
    }

    public BarLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public BarLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public BarLayoutParams(BarLayoutParams source) {
        super(source);
        gravity = source.gravity;
    }
}
