/*
 * Runnable for a background thread. It blocks on the cache's reference queue and removes each
 * entry whose referent was collected, until the thread is interrupted.
 */
package unnamed;

/**
 * 在 WeakResourceCache 的后台线程中等待被回收的资源，并移除其条目
 */
public final class ResourceCleaner implements Runnable {

    public final WeakResourceCache<?, ?> cache;

    public ResourceCleaner(WeakResourceCache<?, ?> cache) {
        this.cache = cache;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void run() {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                WeakResourceCache.WeakEntry entry = (WeakResourceCache.WeakEntry) cache.queue.remove();
                ((WeakResourceCache) cache).removeEntry(entry);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that the exception cleared, so the while condition
                // ends the loop.
                Thread.currentThread().interrupt();
            }
        }
    }
}
