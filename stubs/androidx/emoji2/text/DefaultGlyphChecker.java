// Stand-in for AndroidX emoji2's DefaultGlyphChecker: the paint and buffer used to check glyphs.
package androidx.emoji2.text;

import android.graphics.Paint;

public class DefaultGlyphChecker implements EmojiCompat.GlyphChecker {
    public static ThreadLocal<StringBuilder> sStringBuilder = new ThreadLocal<>();
    public Paint mTextPaint = new Paint();
}
