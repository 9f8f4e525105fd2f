// Stand-in for AndroidX core's NestedScrollingParent2: a parent that takes nested scrolls by input type.
package androidx.core.view;

import android.view.View;

public interface NestedScrollingParent2 {
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);
}
