package unnamed;

public abstract class UpstreamOperator<T, U> extends ObservableStream<U> {

    public final StreamSource<T> up;

    public UpstreamOperator(StreamSource<T> upstream) {
        this.up = upstream;
    }
}
