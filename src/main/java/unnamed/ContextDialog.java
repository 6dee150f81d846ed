package unnamed;

import android.content.Context;

public class ContextDialog extends ContextWidgetBase.Builder {
    public final Context context;
    public String title;

    public ContextDialog(Context context) {
        super(context);
        this.context = context;

        // not cancelable by default
        params.cancelable = false;
    }
}
