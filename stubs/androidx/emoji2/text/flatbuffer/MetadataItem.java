// Stand-in for AndroidX emoji2's flatbuffer MetadataItem: a table in a flatbuffer.
package androidx.emoji2.text.flatbuffer;

import java.nio.ByteBuffer;

public class MetadataItem {
    public ByteBuffer bb;
    public int bb_pos;

    /** Offset of a field from the table's vtable, or 0 when the field is absent. */
    public int __offset(int vtableOffset) {
        int vtable = bb_pos - bb.getInt(bb_pos);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
