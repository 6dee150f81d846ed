package unnamed;

import java.io.OutputStream;

/**
 * Implementation of {@code OutputStream} that directly writes to the wrapped buffer.
 */
public final class BufferOutputStream extends OutputStream {
    /**
     * Every write goes straight into this buffer. There is no intermediate copy, so flush has
     * nothing to do.
     */
    public final ByteBuffer2 buffer;

    public BufferOutputStream(ByteBuffer2 buffer) {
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
        Preconditions.checkNotNull(data, "data");
        buffer.write(data, off, len);
    }

    /**
     * Closing does nothing, so the buffer stays usable afterwards.
     */
    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return buffer + ".outputStream()";
    }
}
