/*
 * Opens an express-edit dialog for adding a parcel, with add and cancel buttons, and gives it
 * ExpressAddListener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


public class ExpressAddFragment extends BaseDialogFragment {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ExpressEditDialog dialog = new ExpressEditDialog(getContext());
        DialogHandle.Params params = dialog.params;
        params.mTitle = "添加快递";
        dialog.listener = new ExpressAddListener(this);
        params.mPositiveButtonText = "添加";
        // Both button listeners are left null; the only callback supplied is the dialog's listener
        // field set above.
        params.mPositiveButtonListener = null;
        params.mNegativeButtonText = "取消";
        params.mNegativeButtonListener = null;
        dialog.showDialog();

        return new View(getContext());
    }
}
