/*
 * Sends queued items to a callback up to the demand held in an AtomicLong and completes once the
 * queue is empty. The top bit of the long is carried along as a flag, and only the lower 63 bits
 * count requests. It returns true when the drain ends through cancellation or completion, and
 * false when demand is used up.
 */
package unnamed;


import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class DrainHelper {
    public static <T> boolean drain(long requested, ObserverCallback<? super T> callback, Queue<T> queue, AtomicLong atomicLong, ThrowingBooleanSupplier throwingBooleanSupplier) {
        boolean cancelled;
        long flagMask = Long.MIN_VALUE;
        // This keeps only the flag bit, so emitted starts at a zero count; for example, requested
        // MIN_VALUE|3 gives MIN_VALUE, which allows three items before the two values match.
        long emitted = requested & Long.MIN_VALUE;
        while (true) {
            if (emitted != requested) {
                try {
                    cancelled = throwingBooleanSupplier.getAsBoolean();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    cancelled = true;
                }
                if (cancelled) {
                    return true;
                }
                T item = queue.poll();
                if (item == null) {
                    callback.onComplete();
                    return true;
                }
                callback.onNext(item);
                emitted++;
            } else {
                try {
                    cancelled = throwingBooleanSupplier.getAsBoolean();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    cancelled = true;
                }
                if (cancelled) {
                    return true;
                }
                // With demand used up, an empty queue still completes instead of waiting.
                if (queue.isEmpty()) {
                    callback.onComplete();
                    return true;
                }
                requested = atomicLong.get();
                // When no new demand has arrived, the emitted count is removed but the flag is
                // kept: MIN_VALUE|3 minus 3 leaves a zero count, so the method returns false.
                if (requested == emitted) {
                    long countMask = Long.MAX_VALUE;
                    long produced = emitted & Long.MAX_VALUE;
                    long updated = atomicLong.addAndGet(-produced);
                    if ((updated & countMask) == 0) {
                        return false;
                    }
                    requested = updated;
                    emitted = updated & flagMask;
                }
            }
        }
    }
}
