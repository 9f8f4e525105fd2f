// Stand-in for AndroidX core's ViewParentCompat: the API 21 nested scroll calls on a ViewParent.
package androidx.core.view;

import android.view.View;
import android.view.ViewParent;

/**
 * Forwards each nested fling and scroll call unchanged to the matching ViewParent method.
 */
public class ViewParentCompat {
    public static class Api21Impl {
        public static boolean onNestedFling(ViewParent parent, View target, float velocityX, float velocityY, boolean consumed) {
            return parent.onNestedFling(target, velocityX, velocityY, consumed);
        }

        public static boolean onNestedPreFling(ViewParent parent, View target, float velocityX, float velocityY) {
            return parent.onNestedPreFling(target, velocityX, velocityY);
        }

        public static void onNestedPreScroll(ViewParent parent, View target, int dx, int dy, int[] consumed) {
            parent.onNestedPreScroll(target, dx, dy, consumed);
        }

        public static void onNestedScroll(ViewParent parent, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
            parent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }
    }
}
