package unnamed;

/**
 * Cancelable handle: dispose releases it, and isDisposed tells callers whether that has happened.
 */
public interface DisposableHandle {
	void dispose();

	boolean isDisposed();
}
