/*
 * Fragment that shows a login dialog as soon as its view is created and returns an empty
 * placeholder view as its own content.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public class DialogFragmentHost2 extends BaseDialogFragment {

    public DialogFragmentHost2() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommAlertDialog loginDialog = AppUtils.buildLoginDialog(getContext());

        // The dismiss listener is attached before show, so every way of closing the dialog reaches
        // the listener built with this fragment.
        loginDialog.dialog.setOnDismissListener(new FinishOnDismissListener3(this));
        loginDialog.dialog.show();

        return new View(getContext());
    }
}
