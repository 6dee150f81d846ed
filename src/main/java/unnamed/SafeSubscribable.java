package unnamed;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.Objects;

public abstract class SafeSubscribable<T> implements SingleSource<T> {
    @Override
    public final void subscribe(SingleObserver<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            UsageStatsUtils.reportError(ex);
            NullPointerException e = new NullPointerException("subscribeActual failed");
            e.initCause(ex);
            throw e;
        }
    }

    public abstract void subscribeActual(SingleObserver<? super T> observer);
}
