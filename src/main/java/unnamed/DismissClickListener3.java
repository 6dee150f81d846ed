/*
 * Click listener whose only job is to dismiss the AppDialog it was built with.
 */
package unnamed;

import android.view.View;

public final class DismissClickListener3 implements View.OnClickListener {
    public final AppDialog dialog;

    public DismissClickListener3(AppDialog appDialog) {
        this.dialog = appDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
