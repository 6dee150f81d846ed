package unnamed;

/**
 * Callbacks an inner source uses to pass on each item, an error, or completion.
 */
public interface InnerSubscriber<T> {
	void innerComplete();

	void innerError(Throwable th);

	void innerNext(T obj);

}
