// Stand-in for AndroidX emoji2's TypefaceEmojiRasterizer: one emoji's metadata and cached glyph check.
package androidx.emoji2.text;

import androidx.emoji2.text.flatbuffer.MetadataItem;

public class TypefaceEmojiRasterizer {
    public volatile int mCache;
    private final MetadataItem metadataItem;

    public TypefaceEmojiRasterizer(MetadataItem metadataItem) {
        this.metadataItem = metadataItem;
    }

    public MetadataItem getMetadataItem() {
        return metadataItem;
    }
}
