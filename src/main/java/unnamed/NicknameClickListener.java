/*
 * Opens a nickname editor for a friend list item, but only when an account config exists.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;


import com.jalnezo.comm.widget.global.app.BaseApp;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Objects;

public final class NicknameClickListener implements View.OnClickListener {
    public final FriendSortItem friendSortItem;

    public NicknameClickListener(FriendSortItem friendSortItem) {
        this.friendSortItem = friendSortItem;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(friendSortItem);
        // Without a config it shows a short toast saying no account is signed in and opens
        // nothing.
        if (!BaseApp.instance.hasConfig()) {
            ToastUtils.show("当前未登录账户", Toast.LENGTH_SHORT);
            return;
        }
        EditTextDialog editTextDialog = new EditTextDialog(friendSortItem.getHostContext());
        NicknameDialogListener nicknameDialogListener = new NicknameDialogListener(friendSortItem);
        editTextDialog.listener = nicknameDialogListener;
        // The listener puts the default nickname into the edit field before the dialog is shown.
        nicknameDialogListener.fillDefaultNick(editTextDialog.editText);
        DialogHandle.Params params = editTextDialog.params;
        params.mTitle = "设置昵称";
        params.mPositiveButtonText = "确定";
        // The title reads "set nickname" and the buttons read "confirm" and "cancel". Neither
        // button gets its own click listener here.
        params.mPositiveButtonListener = null;
        params.mNegativeButtonText = "取消";
        params.mNegativeButtonListener = null;
        editTextDialog.show2();
    }
}
