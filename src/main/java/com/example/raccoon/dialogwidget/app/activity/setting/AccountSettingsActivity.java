/*
 * Account settings screen: it shows the user's account data and opens confirmation dialogs to edit
 * the nickname, log out or delete the account. onCreate registers this activity as the click
 * handler for four views and subscribes to the shared AccountViewModel's accountHolder. onClick
 * then builds a fresh CommAlertDialog for each tapped row. The nickname and delete dialogs hand
 * their button actions to small listener objects that receive this activity. The logout dialog
 * runs its actions inline.
 */
package com.example.raccoon.dialogwidget.app.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivitySettingsAccountBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.Locale;

import unnamed.AccountChangeObserver;
import unnamed.AccountViewModel;
import unnamed.DeleteAccountListener;
import unnamed.DeleteDialogDismissListener;
import unnamed.EditNickListener;
import unnamed.LoadingDialog;
import unnamed.CancelClickListener;
import unnamed.StatusBarDarkModeHelper;

public class AccountSettingsActivity extends BaseAppActivity<ActivitySettingsAccountBinding>
        implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Public and non-final, so the delete button label shows whatever value this field holds at
     * the moment the delete row is tapped, not a fixed 5.
     */
    public int countdownSeconds = 5;

    //个人信息

    public AccountViewModel viewModel;

    /**
     * Holds the most recent nickname dialog; each tap on the nickname row replaces it with a newly
     * built one.
     */
    public CommAlertDialog editDialog;

    public LoadingDialog extraHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((StatusBarDarkModeHelper) StatusBarDarkModeHelper.InstanceHolder.instance).setLightStatusBar(this, true);

        binding.nickLayout.setOnClickListener(this);
        binding.backImg.setOnClickListener(this);
        binding.loginOutBtn.setOnClickListener(this);
        binding.delAccountLayout.setOnClickListener(this);

        // Must be assigned here, before any click can arrive, because onClick reads the nickname
        // from it and calls logout on it.
        viewModel = getSharedViewModel(AccountViewModel.class);
        viewModel.accountHolder.observe(this, new AccountChangeObserver(this));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.nickLayout) {
            editDialog = new CommAlertDialog(this);
            // Pre-fills the input with the current nickname, so the user edits the existing value
            // rather than typing from empty.
            editDialog.binding.txtEt.setText(viewModel.getNick());
            editDialog.dialog.setCanceledOnTouchOutside(true);
            editDialog.setTitle2(R.string.edit_nick);
            editDialog.setInputVisible(true);
            editDialog.setFirstButtonText(R.string.cancel);
            // Cancel reuses one shared listener instance instead of allocating a new one per
            // dialog.
            editDialog.setFirstButtonListener(CancelClickListener.INSTANCE);
            editDialog.setSecondButtonText(R.string.edit);
            editDialog.setSecondButtonListener(new EditNickListener(this));
            editDialog.dialog.show();
        } else if (v == binding.backImg) {
            // Closes only this screen and returns to the previous one.
            finish();
        } else if (v == binding.loginOutBtn) {
            CommAlertDialog dialog = new CommAlertDialog(this);
            dialog.setTitle2(R.string.tips);
            dialog.setMessage2(R.string.is_exit_account);
            dialog.setFirstButtonText(R.string.cancel);
            dialog.setFirstButtonListener(new CommAlertDialog.DialogClickListener() {
                @Override
                public void onClick(CommAlertDialog dialog, View view) {
                    dialog.dialog.dismiss();
                }
            });
            dialog.setSecondButtonText(R.string.exit);
            dialog.setSecondButtonListener(new CommAlertDialog.DialogClickListener() {
                @Override
                public void onClick(CommAlertDialog dialog, View view) {
                    // Dismiss runs before the activity finishes, so the dialog window is closed
                    // while its owning activity still exists.
                    dialog.dialog.dismiss();
                    viewModel.logout();
                    // finishAndRemoveTask closes the whole task after logout, unlike the back
                    // button's plain finish(), which only leaves this screen.
                    finishAndRemoveTask();
                }
            });
            dialog.dialog.show();
        } else if (v == binding.delAccountLayout) {
            CommAlertDialog alertDialog = new CommAlertDialog(this);
            alertDialog.setTitle2(R.string.del_account);
            alertDialog.setMessage2(R.string.del_account_tip);

            alertDialog.setFirstButtonText(R.string.cancel);
            alertDialog.setFirstButtonListener(CancelClickListener.INSTANCE);

            // The label is built once, when the dialog opens. With countdownSeconds at 5, the
            // format string's placeholder receives 5.
            alertDialog.setSecondButtonText(String.format(Locale.getDefault(),
                    getString(R.string.del_account_click_format),
                    countdownSeconds));
            alertDialog.setSecondButtonListener(new DeleteAccountListener(this));

            // A dismiss listener tied to this activity runs however the delete dialog closes,
            // whether by a button or any other way.
            DeleteDialogDismissListener dismissListener = new DeleteDialogDismissListener(this);
            alertDialog.dialog.setOnDismissListener(dismissListener);

            alertDialog.dialog.show();
        }
    }
}
