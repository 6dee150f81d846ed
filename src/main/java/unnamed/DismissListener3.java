/*
 * Dismiss handler for an RssLinkDialog that only requires the dialog's listener to be a non-null
 * CallbackBinder.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Objects;

public class DismissListener3 implements DialogInterface.OnDismissListener {
    public final RssLinkDialog rssLinkDialog;

    public DismissListener3(RssLinkDialog rssLinkDialog) {
        this.rssLinkDialog = rssLinkDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // A null listener throws NullPointerException, and a listener of another type throws
        // ClassCastException.
        Objects.requireNonNull((CallbackBinder) this.rssLinkDialog.listener);
    }
}
