/*
 * On click, measures the used heap, requests a collection and logs the used heap again.
 */
package unnamed;

import android.view.View;

/**
 * 调试: asks for a garbage collection and logs the heap before and after.
 */
public final class GcClickListener implements View.OnClickListener {
    /**
     * The listener holds no state, so one shared instance serves every view.
     */
    public static final GcClickListener INSTANCE = new GcClickListener();

    @Override
    public void onClick(View v) {
        Runtime runtime = Runtime.getRuntime();
        // Used bytes are total minus free. Runtime.gc is only a request, so the second figure need
        // not be lower than the first.
        long before = runtime.totalMemory() - runtime.freeMemory();
        runtime.gc();
        long after = runtime.totalMemory() - runtime.freeMemory();
        Logger.info("gc used " + before + " -> " + after);
    }
}
