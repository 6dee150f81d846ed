/*
 * View click listener bound to one BgPictureMoreDialog, which it dismisses on any click of the
 * view it is attached to.
 */
package unnamed;

import android.view.View;

public final class DismissOnClickListener3 implements View.OnClickListener {
    public final BgPictureMoreDialog dialog;

    public DismissOnClickListener3(BgPictureMoreDialog bgPictureMoreDialog) {
        this.dialog = bgPictureMoreDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
