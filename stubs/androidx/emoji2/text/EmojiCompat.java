// Stand-in for AndroidX emoji2's EmojiCompat: only its GlyphChecker type.
package androidx.emoji2.text;

public class EmojiCompat {
    public interface GlyphChecker {
    }
}
