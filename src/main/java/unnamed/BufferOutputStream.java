/*
 * Adapts an okio Buffer to the OutputStream API, appending each written byte or byte range
 * straight into the buffer with no buffering of its own, so flush and close do nothing.
 */
package unnamed;

import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;

/**
 * Implementation of {@code OutputStream} that directly writes to the wrapped buffer.
 */
public final class BufferOutputStream extends OutputStream {
    public final Buffer buffer;

    public BufferOutputStream(Buffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void flush() {}

    @Override
    public void write(int b) {
        buffer.writeByte(b);
    }

    @Override
    public void write(byte[] data, int off, int len) {
        // Null data is rejected here before the buffer is touched.
        Intrinsics.checkNotNullParameter(data, "data");
        buffer.write(data, off, len);
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        // Describes itself as the buffer's text plus a fixed suffix.
        return buffer + ".outputStream()";
    }
}
