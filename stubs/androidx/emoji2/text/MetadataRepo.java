// Stand-in for AndroidX emoji2's MetadataRepo: the tree of emoji code point sequences.
package androidx.emoji2.text;

import android.util.SparseArray;

public class MetadataRepo {
    public Node mRootNode = new Node();

    public static class Node {
        public SparseArray<Node> mChildren;
        public TypefaceEmojiRasterizer mData;
    }
}
