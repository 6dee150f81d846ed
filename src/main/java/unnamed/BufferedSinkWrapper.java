/*
 * Buffers writes in front of a ByteSink. Each write method appends to the SegmentBuffer and then
 * calls emitCompleteSegments, which passes only completed segments downstream, so small writes are
 * batched while a partial tail waits. emit sends everything buffered, flush also flushes the sink,
 * and close sends the rest and then closes the sink. Once close has run, emit, flush and the
 * appending write methods throw IllegalStateException. The buffer is also reached through buffer2
 * and through writeAll, whose source reads straight into it.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

import okio.ByteString;

/**
 * Buffered Sink的内部实现。
 */
public final class BufferedSinkWrapper implements BufferedByteSink {
    /**
     * 不经声明地抛出任意异常。
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the Throwable is thrown unchanged even when it is
        // a checked exception the caller never declared; the RuntimeException return type only
        // lets callers write throw rethrow(t) so the compiler sees the branch end.
        throw (T) thrown;
    }

    /**
     * 原始的Sink。
     */
    public final ByteSink sink;

    /**
     * 该实例持有的Buffer，用于缓冲数据，减少调用次数。
     */
    public final SegmentBuffer buffer;

    /**
     * True if this sink has been closed.
     */
    public boolean closed;

    /**
     * 写入ByteString数据。
     * @param byteString 要写入的ByteString数据。
     * @return 返回当前实例，支持链式调用。
     */
    @Override
    public BufferedByteSink writeByteString(ByteString byteString) throws IOException {
        NullChecks.checkParameterNotNull(byteString, "byteString");
        if (!closed) {
            buffer.appendByteString(byteString);
            // Only bytes counted by completeSegmentByteCount leave here; e.g. if it reports 8192
            // of 8200 buffered bytes, 8192 go to sink and 8 stay buffered for later writes.
            emitCompleteSegments();
            return this;
        } else {
            // Writing after close is reported as a state error rather than an IOException, so
            // callers catching only IOException will not see it.
            throw new IllegalStateException("closed".toString());
        }
    }

    /**
     * 写入byte[]数据。
     * @param source 要写入的byte[]数据。
     * @param offset 要写入的字节数据的起始下标。
     * @param byteCount 要读取的字节数据的长度。
     * @return 返回当前实例，支持链式调用。
     */
    @Override
    public BufferedByteSink write2(byte[] source, int offset, int byteCount) throws IOException {
        NullChecks.checkParameterNotNull(source, "source");
        if (!closed) {
            buffer.appendBytes(source, offset, byteCount);
            emitCompleteSegments();
            return this;
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    /**
     * 将所有缓冲数据发送给原始的Sink，即调用原始的Sink实例
     * 的写数据方法写数据。
     * @return 返回当前实例，支持链式调用。
     */
    @Override
    public BufferedByteSink emit() throws IOException {
        if (!closed) {
            long byteCount = buffer.size;
            if (byteCount > 0) {
                // Unlike emitCompleteSegments this hands over the whole buffer, partial segment
                // included, but sink.flush is not called; flush does that.
                sink.write(buffer, byteCount);
            }
            return this;
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    /**
     * 写出剩余数据并关闭原始的Sink。
     */
    @Override
    public void close() {
        // A second close does nothing because closed is already true.
        if (!closed) {
            Throwable thrown = null;
            try {
                long byteCount = buffer.size;
                if (byteCount > 0) {
                    // A failure here is held rather than thrown, so the sink below is still
                    // closed.
                    sink.write(buffer, byteCount);
                }
            } catch (Throwable e2) {
                thrown = e2;
            }
            try {
                sink.close();
            } catch (Throwable e3) {
                // The first failure wins: if the write failed, a failure from sink.close is
                // dropped.
                if (thrown == null) {
                    thrown = e3;
                }
            }
            // Set even when a step failed, so calling close again will not try either step a
            // second time.
            this.closed = true;
            if (thrown != null) {
                // Rethrown unchanged, checked exceptions included, even though close declares
                // none.
                throw rethrow(thrown);
            }
        }
    }

    @Override
    public BufferedByteSink writeLong(long j) throws IOException {
        if (!closed) {
            buffer.writeLong(j);
            emitCompleteSegments();
            return this;
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public void flush() throws IOException {
        if (!closed) {
            long byteCount = buffer.size;
            if (byteCount > 0) {
                sink.write(buffer, byteCount);
            }
            // flush is the one method here that calls sink.flush, after pushing the whole buffer.
            sink.flush();
            return;
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public BufferedByteSink emitCompleteSegments() throws IOException {
        if (!closed) {
            // When completeSegmentByteCount is zero, no downstream write is made.
            long byteCount = buffer.completeSegmentByteCount();
            if (byteCount > 0) {
                sink.write(buffer, byteCount);
            }
            return this;
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public IoTimeout timeout() {
        // The timeout belongs to the wrapped sink; the wrapper keeps none of its own.
        return sink.timeout();
    }

    @Override
    public SegmentBuffer buffer2() {
        // Exposes the live buffer: bytes put into it directly skip the closed check and only go
        // downstream on the next emit, flush, close or segment emit.
        return buffer;
    }

    @Override
    public BufferedByteSink writeInt(int i) throws IOException {
        if (!closed) {
            buffer.appendInt(i);
            emitCompleteSegments();
            return this;
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public boolean isOpen() {
        return !closed;
    }

    @Override
    public String toString() {
        return "buffer(" + sink + ')';
    }

    @Override
    public BufferedByteSink writeShort(int s) throws IOException {
        if (!closed) {
            buffer.appendShort(s);
            emitCompleteSegments();
            return this;
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public BufferedByteSink writeBytes(byte[] source) throws IOException {
        NullChecks.checkParameterNotNull(source, "source");
        if (!closed) {
            buffer.appendBytes(source);
            emitCompleteSegments();
            return this;
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public int write(ByteBuffer source) throws IOException {
        NullChecks.checkParameterNotNull(source, "source");
        if (!closed) {
            // The count comes from the buffer, meaning bytes taken from source into it, which need
            // not all have reached sink yet.
            int written = buffer.write(source);
            emitCompleteSegments();
            return written;
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public void write(SegmentBuffer source, long byteCount) throws IOException {
        NullChecks.checkParameterNotNull(source, "source");
        if (!closed) {
            // Moves byteCount bytes from source into this buffer, then emits only completed
            // segments.
            buffer.write(source, byteCount);
            emitCompleteSegments();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    /**
     * 读取source的全部数据并写入。
     * @return 读取的总字节数。
     */
    @Override
    public long writeAll(ByteSource source) throws IOException {
        NullChecks.checkParameterNotNull(source, "source");
        long total = 0L;
        while (true) {
            // Reads up to 8192 bytes per call straight into the buffer; e.g. reads returning 8192,
            // 8192 and 3616, then -1, give a total of 20000.
            long read = source.read(this.buffer, 8192);
            // -1 marks the end of the source and is not added to total.
            if (read == -1L) {
                return total;
            }
            total += read;
            // Emitting after each read passes segments on as they fill instead of holding the
            // whole source; the unfilled rest waits for emit, flush or close.
            this.emitCompleteSegments();
        }
    }

    @Override
    public BufferedByteSink writeUtf8(String string) throws IOException {
        NullChecks.checkParameterNotNull(string, "string");
        if (!this.closed) {
            this.buffer.appendUtf8(string);
            this.emitCompleteSegments();
            return this;
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public BufferedByteSink writeDecimalLong(long value) throws IOException {
        if (!this.closed) {
            this.buffer.writeDecimalLong(value);
            this.emitCompleteSegments();
            return this;
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public BufferedByteSink writeByte(int b) throws IOException {
        if (!this.closed) {
            this.buffer.appendByte(b);
            this.emitCompleteSegments();
            return this;
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    /**
     * @param sink Sink to which this sink writes data. Must not be null.
     */
    public BufferedSinkWrapper(ByteSink sink) {
        super();
        NullChecks.checkParameterNotNull(sink, "sink");

        this.sink = sink;
        // Each wrapper gets a fresh buffer of its own.
        this.buffer = new SegmentBuffer();
    }
}
