/*
 * Stores the export panel's chosen preview type on the activity, then redraws the preview.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * 导出面板选择预览按设计页（0）还是按桌面单项（1）显示，切换后重新加载预览
 */
public final class ViewTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final WidgetDesignActivity activity;

    public ViewTypeCheckListener(WidgetDesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only rbOnDesign gives 0; any other checked id gives 1, including -1 when the group is
        // cleared.
        activity.viewType = checkedId == R.id.rbOnDesign ? 0 : 1;
        activity.refreshWidgetPreview();
    }
}
