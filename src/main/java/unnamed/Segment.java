/*
 * A byte buffer node in a circular doubly linked list. Readable bytes lie between pos and limit in
 * data. pop and push unlink and link neighbours. share hands out a non-owning view of the same
 * array, and writeTo moves bytes onto another segment's tail.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 真正存储数据的类
 */
public final class Segment {
    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public boolean owner;
    public Segment next;
    public Segment prev;

    public Segment() {
        // A fresh segment owns an 8192-byte array, the capacity that writeTo checks against.
        data = new byte[8192];
        owner = true;
        shared = false;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    public final Segment pop() {
        Segment segment;
        // A segment linked to itself is alone in its ring, so pop returns null; otherwise it
        // returns the next segment after unlinking this one.
        segment = next == this ? null : next;
        Segment previous = prev;
        Intrinsics.checkNotNull(previous);
        previous.next = next;
        Segment following = next;
        Intrinsics.checkNotNull(following);
        following.prev = prev;
        next = null;
        prev = null;
        return segment;
    }

    /**
     * Inserts the segment right after this one and returns it, so calls can be chained.
     */
    public final Segment push(Segment segment) {
        segment.prev = this;
        segment.next = next;
        Segment following = next;
        Intrinsics.checkNotNull(following);
        following.prev = segment;
        next = segment;
        return segment;
    }

    public final Segment share() {
        // Both sides now refuse compaction in writeTo, and the non-owner copy cannot be written to
        // at all.
        this.shared = true;
        return new Segment(data, pos, limit, true, false);
    }

    /**
     * 把这个Segment里面存储的数据拷贝到sink里面去
     */
    public final void writeTo(Segment sink, int count) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        if (!sink.owner) {
            throw new IllegalStateException("only owner can write".toString());
        }
        // For example, with sink pos 300, limit 8100 and count 200, the total of 8300 overflows
        // but 8300 - 300 = 8000 fits. The 7800 live bytes shift to index 0, and the write then
        // ends at 8000. With pos 100, the total needs 8200 and the call throws.
        if (sink.limit + count > 8192) {
            if (sink.shared)
                throw new IllegalArgumentException();
            else if ((sink.limit + count) - sink.pos > 8192)
                throw new IllegalArgumentException();
            else {
                ArraysKt.copyInto(sink.data, sink.data, 0, sink.pos, sink.limit);
                sink.limit -= sink.pos;
                sink.pos = 0;
            }
        }
        ArraysKt.copyInto(data, sink.data, sink.limit, pos, pos + count);
        sink.limit += count;
        pos += count;
    }
}
