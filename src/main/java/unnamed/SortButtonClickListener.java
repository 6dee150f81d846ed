/*
 * Click handler that opens ExpressSortActivity for the widget being designed, passing its system
 * widget id and serial id as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalnezo.widget.express.activity.ExpressSortActivity;

/**
 * 打开快递排序界面（按这个小部件的 serialId）
 */
public final class SortButtonClickListener implements View.OnClickListener {
    public final SortButtonPage page;

    public SortButtonClickListener(SortButtonPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // page.fragment.fragment is the DesignPage that owns this page and carries both ids.
        DesignPage designPage = page.fragment.fragment;
        Intent intent = new Intent(page.getHostContext(), ExpressSortActivity.class);
        intent.putExtra("_system_widget_id", designPage.systemWidgetId);
        intent.putExtra("_serial_id", designPage.serialId);
        page.getHostContext().startActivity(intent);
    }
}
