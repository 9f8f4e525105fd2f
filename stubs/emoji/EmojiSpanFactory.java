// Stand-in for AndroidX emoji2's span factory (merged under "emoji").
package emoji;

public class EmojiSpanFactory {
}
