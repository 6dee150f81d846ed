/*
 * Wraps a source EmptyResult, requiring both constructor arguments to be non-null; only the source
 * is kept.
 */
package unnamed;

public final class CursorWrapper implements EmptyResult {
    public final EmptyResult sourceCursor;

    public CursorWrapper(ByteBuffer2 buffer, EmptyResult sourceCursor) {
        Preconditions.checkNotNull(buffer, "buffer");
        Preconditions.checkNotNull(sourceCursor, "sourceCursor");
        this.sourceCursor = sourceCursor;
    }
}
