package unnamed;

public interface DisposableSource<T> extends ValueSource<T>, DisposableHandle {

}
