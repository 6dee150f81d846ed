package unnamed;

import android.view.View;
import android.widget.EditText;

import java.util.Objects;

public class ClearDialogClickListener implements View.OnClickListener {

    public final RssLinkDialog dialogHolder;

    public ClearDialogClickListener(RssLinkDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(View v) {
        RssLinkDialog p = dialogHolder;
        RssLinkDialog.Callback listener = p.listener;
        DialogHandle dialog = p.dialog;
        EditText[] linkEts = p.linkEts;
        // The cast throws if the listener is not a CallbackBinder, and requireNonNull
        // throws on null. In either case the dismiss below is not reached.
        Objects.requireNonNull((CallbackBinder) listener);
        dialog.dismiss();
    }

}
