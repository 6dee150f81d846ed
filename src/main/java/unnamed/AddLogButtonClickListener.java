/*
 * Button handler in TargetWidgetFragment that swaps one bottom sheet for another: actionSheet is
 * dismissed before addLogSheet is shown.
 */
package unnamed;

import android.view.View;

/**
 * 添加进度：关闭操作菜单，打开添加进度
 */
public final class AddLogButtonClickListener implements View.OnClickListener {
    public final TargetWidgetFragment fragment;

    public AddLogButtonClickListener(TargetWidgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.actionSheet.dismiss();
        fragment.addLogSheet.show();
    }
}
