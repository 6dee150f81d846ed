/*
 * Swaps one sheet for another on the fragment: the action sheet is dismissed first, then the edit
 * sheet is shown.
 */
package unnamed;

import android.view.View;

/**
 * 修改目标：关闭操作菜单，打开修改目标
 */
public final class EditClickListener implements View.OnClickListener {
    public final TargetWidgetFragment fragment;

    public EditClickListener(TargetWidgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.actionSheet.dismiss();
        fragment.editSheet.show();
    }
}
