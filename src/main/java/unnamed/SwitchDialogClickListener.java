/*
 * Shows the fragment's addSheet and then dismisses its actionSheet, both in the same click.
 */
package unnamed;

import android.view.View;

/**
 * 显示另一个弹窗并关闭当前弹窗
 */
public final class SwitchDialogClickListener implements View.OnClickListener {
    public final TargetWidgetFragment owner;

    public SwitchDialogClickListener(TargetWidgetFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        TargetWidgetFragment fragment = this.owner;
        fragment.addSheet.show();
        fragment.actionSheet.dismiss();
    }
}
