// Stand-in for AndroidX emoji2's EmojiSpan: the span type that marks an emoji in text.
package androidx.emoji2.text;

public abstract class EmojiSpan {
}
