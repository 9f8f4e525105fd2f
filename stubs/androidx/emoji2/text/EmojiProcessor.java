// Stand-in for AndroidX emoji2's EmojiProcessor: its callback types and the matching state machine.
package androidx.emoji2.text;

/**
 * Emoji match state and callbacks; only the presentation-style check and exclusion marking have
 * bodies.
 */
public class EmojiProcessor {
    public interface EmojiProcessCallback<T> {
        boolean handleEmoji(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer rasterizer);

        T getResult();
    }

    public static final class ProcessorSm {
        public int mState = 1;
        public final MetadataRepo.Node mRootNode;
        public MetadataRepo.Node mCurrentNode;
        public MetadataRepo.Node mFlushNode;
        public int mCurrentDepth;
        public int mLastCodepoint;
        private final boolean useEmojiAsDefaultStyle;
        private final int[] emojiAsDefaultStyleExceptions;

        public ProcessorSm(MetadataRepo.Node rootNode, boolean useEmojiAsDefaultStyle, int[] emojiAsDefaultStyleExceptions) {
            this.mRootNode = rootNode;
            this.mCurrentNode = rootNode;
            this.useEmojiAsDefaultStyle = useEmojiAsDefaultStyle;
            this.emojiAsDefaultStyleExceptions = emojiAsDefaultStyleExceptions;
        }

        /** True after an emoji variation selector, or when emoji style is the default for this code point. */
        public boolean shouldUseEmojiPresentationStyleForSingleCodepoint() {
            // Unlike AndroidX, this never checks the current node's default-emoji flag, and it
            // tests the exceptions against mLastCodepoint rather than the sequence's first code
            // point.
            if (mLastCodepoint == 0xFE0F) {
                return true;
            }
            if (!useEmojiAsDefaultStyle) {
                return false;
            }
            if (emojiAsDefaultStyleExceptions != null) {
                for (int codepoint : emojiAsDefaultStyleExceptions) {
                    if (codepoint == mLastCodepoint) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /** Marks the emoji that spans the whole exclusion text as excluded (bit 4 of mCache). */
    public static final class MarkExclusionCallback implements EmojiProcessCallback<MarkExclusionCallback> {
        private final String exclusion;

        public MarkExclusionCallback(String exclusion) {
            this.exclusion = exclusion;
        }

        @Override
        public boolean handleEmoji(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer rasterizer) {
            if (start == 0 && end == exclusion.length()) {
                rasterizer.mCache |= 4;
                return false;
            }
            return true;
        }

        @Override
        public MarkExclusionCallback getResult() {
            return this;
        }
    }
}
