/*
 * Opens url in a browser when a view is tapped, through SettingsLauncher.openUrl.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;

/**
 * 用浏览器打开原文链接
 */
public final class OpenUrlClickListener implements View.OnClickListener {
    public final BaseDialogFragment fragment;
    public final String url;

    public OpenUrlClickListener(BaseDialogFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        // The launch uses the tapped view's context, while the failure message text is read
        // through the fragment's getString.
        SettingsLauncher.openUrl(v.getContext(), url, fragment.getString(R.string.browser_launch_failed));
    }
}
