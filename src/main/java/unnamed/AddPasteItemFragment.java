/*
 * Builds and shows a titled text-input dialog for adding a paste item, with add and cancel
 * buttons. Input is routed to an AddPasteItemListener bound to this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 快速粘贴项添加
 */
public class AddPasteItemFragment extends BaseDialogFragment {

    public static final int DEFAULT_MODE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditTextDialog editTextDialog = new EditTextDialog(getContext());
        editTextDialog.builder.mTitle = "添加粘贴项";
        editTextDialog.listener = new AddPasteItemListener(this);
        editTextDialog.builder.mPositiveButtonText = "添加";
        editTextDialog.builder.mPositiveButtonListener = null;
        editTextDialog.builder.mNegativeButtonText = "取消";
        editTextDialog.builder.mNegativeButtonListener = null;
        editTextDialog.show2();
        // The dialog is shown on its own, so an empty placeholder view is returned as the
        // fragment's content.
        return new View(getContext());
    }
}
