/*
 * Dialog builder that keeps its context and a title, and starts out not cancelable.
 */
package unnamed;

import android.content.Context;

public class ContextDialog extends DialogHandle.Builder {
    /**
     * Kept so later builder code can reach the context passed in.
     */
    public final Context context;
    public String title;

    public ContextDialog(Context context) {
        super(context);
        this.context = context;

        // not cancelable by default
        params.mCancelable = false;
    }
}
