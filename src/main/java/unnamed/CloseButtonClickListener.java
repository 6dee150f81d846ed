/*
 * Handles the close button of the action menu: it dismisses the sheet and then ends the activity.
 */
package unnamed;

import android.view.View;

/**
 * 操作菜单的关闭按钮：关闭菜单并结束任务
 */
public final class CloseButtonClickListener implements View.OnClickListener {
    public final TargetWidgetFragment fragment;

    public CloseButtonClickListener(TargetWidgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.actionSheet.dismiss();
        // finishAndRemoveTask also drops the task from the recent apps list.
        fragment.getActivity().finishAndRemoveTask();
    }
}
