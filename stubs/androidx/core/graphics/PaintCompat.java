// Stand-in for AndroidX core's PaintCompat: glyph checks through the platform Paint.
package androidx.core.graphics;

import android.graphics.Paint;
import android.graphics.Rect;

import androidx.core.util.Pair;

public final class PaintCompat {
    public static ThreadLocal<Pair<Rect, Rect>> sRectThreadLocal = new ThreadLocal<>();

    public static final class Api23Impl {
        public static boolean hasGlyph(Paint paint, String string) {
            return paint.hasGlyph(string);
        }
    }
}
