/*
 * Restates Disposable's two methods as an app-side interface type.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

public interface DisposableHandle extends Disposable {
	void dispose();

	boolean isDisposed();
}
