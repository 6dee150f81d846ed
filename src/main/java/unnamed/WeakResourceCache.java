/*
 * Keeps CachedResource objects by key through weak references, so an entry lasts only while
 * something else still holds the resource. Each WeakEntry copies the resource's value when it is
 * created, so removeEntry can still pass key and value to the listener after the resource itself
 * has been collected. The constructor gives this cache to a ResourceCleaner running on one
 * background-priority thread. Entries register with the cache's reference queue, and get also
 * prunes an entry whose referent is already cleared.
 */
package unnamed;

import android.os.Process;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class WeakResourceCache<K, V> {

    public final Executor executor;
    public ResourceListener<K, V> listener;
    public final Map<K, WeakEntry<K, V>> entries = new HashMap<>();
    public final ReferenceQueue<CachedResource<K, V>> queue = new ReferenceQueue<>();

    public WeakResourceCache() {
        ExecutorService service = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable r) {
                return new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The priority is set inside the new thread's run, because
                        // setThreadPriority changes the priority of the calling thread.
                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                        r.run();
                    }
                }, "raccoon-widget-active-resources");
            }
        });
        executor = service;
        executor.execute(new ResourceCleaner(this));
    }

    public synchronized void put(K key, CachedResource<K, V> resource) {
        // An entry already stored for the key is replaced, and its copied value is cleared.
        WeakEntry<K, V> current = entries.put(key, new WeakEntry<>(key, resource, queue));
        if (current != null) {
            current.value = null;
        }
    }

    public void removeEntry(WeakEntry<K, V> entry) {
        synchronized (this) {
            entries.remove(entry.key);
        }

        // The map removal happens under the lock. The listener field is read once into a local
        // before the callback.
        ResourceListener<K, V> listener = this.listener;
        if (listener != null) {
            listener.onResourceReleased(entry.key, entry.value);
        }
    }

    public synchronized CachedResource<K, V> get(K key) {
        WeakEntry<K, V> result = entries.get(key);
        if (result == null) {
            return null;
        }

        CachedResource<K, V> resource = result.get();
        if (resource == null) {
            removeEntry(result);
        }
        return resource;
    }

    public void setListener(ResourceListener<K, V> listener) {
        synchronized (listener) {
            synchronized (this) {
                this.listener = listener;
            }
        }
    }

    public static final class WeakEntry<K, V> extends WeakReference<CachedResource<K, V>> {

        public final K key;
        public V value;

        public WeakEntry(K key, CachedResource<K, V> referent, ReferenceQueue<CachedResource<K, V>> queue) {
            super(referent, queue);
            this.key = key;
            this.value = referent.value;
        }
    }

    public interface ResourceListener<KEY, VAL> {

        void onResourceReleased(KEY key, VAL value);
    }
}
