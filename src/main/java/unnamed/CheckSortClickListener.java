/*
 * Opens CheckSortActivity for a result from the owning page, passing a new WidgetUpdateListener
 * for the same page as the result callback.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalnezo.widget.check.in.activity.CheckSortActivity;

public final class CheckSortClickListener implements View.OnClickListener {
    public final CheckPage owner;

    public CheckSortClickListener(CheckPage page) {
        this.owner = page;
    }

    @Override
    public final void onClick(View view) {
        CheckPage page = this.owner;
        page.feature.startForResult(
                new Intent(page.getContext(), CheckSortActivity.class),
                new WidgetUpdateListener(page)
        );  // 排序
    }
}
