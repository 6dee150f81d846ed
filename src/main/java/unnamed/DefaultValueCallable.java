/*
 * A shared, stateless Callable that returns the RxJava Android main-thread scheduler each time it
 * is called.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.Callable;

public final class DefaultValueCallable implements Callable<Scheduler> {

    public final static DefaultValueCallable INSTANCE = new DefaultValueCallable();

    @Override
    public final Scheduler call() {
        return AndroidSchedulers.mainThread();
    }
}
