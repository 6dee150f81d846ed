/*
 * Base for an Observable of U that is built on an upstream source of T; the source is kept in a
 * final field for subclasses to use.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

public abstract class UpstreamOperator<T, U> extends Observable<U> {

    public final ObservableSource<T> upstream;

    public UpstreamOperator(ObservableSource<T> upstream) {
        this.upstream = upstream;
    }
}
