package unnamed;

import android.view.View;

public final class SetTextClickListener implements View.OnClickListener {

    public final LeftTextContentFeature owner;

    public SetTextClickListener(LeftTextContentFeature leftTextContentFeature) {
        this.owner = leftTextContentFeature;
    }

    @Override
    public final void onClick(View view) {
        LeftTextContentFeature leftTextContentFeature = this.owner;
        EditTextDialog editTextDialog = new EditTextDialog(leftTextContentFeature.getContext());
        TextSaveListener listener = new TextSaveListener(leftTextContentFeature);
        // The listener is attached and bound to the edit text before show2 is called.
        editTextDialog.listener = listener;
        listener.bindEditText(editTextDialog.editText);
        editTextDialog.builder.mTitle = "设置文本";
        editTextDialog.builder.mPositiveButtonText = "确定";
        // Buttons get no listener of their own; saving goes through TextSaveListener.
        editTextDialog.builder.mPositiveButtonListener = null;
        editTextDialog.builder.mNegativeButtonText = "取消";
        editTextDialog.builder.mNegativeButtonListener = null;
        editTextDialog.show2();
    }
}
