/*
 * Click handler that reads the RSS tip string through the clicked view's context and shows it as a
 * long toast. It holds no context of its own.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.xxxlin.core.utils.ToastUtils;

/**
 * 「RSS 源合集」：没有内置的源合集地址，显示 RSS 说明（与设计页说明相同），对话框保持打开
 */
public final class RssLinkOkListener implements View.OnClickListener {
    public final RssLinkDialog dialog;

    public RssLinkOkListener(RssLinkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ToastUtils.show(v.getContext().getString(R.string.design_rss_tip), Toast.LENGTH_LONG);
    }
}
