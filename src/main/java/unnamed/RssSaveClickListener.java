/*
 * Save handler for the RSS link dialog. It collects the non-empty link fields and refuses to save
 * if any of them is not an http or https URL. Otherwise it stores the list as JSON under
 * "rss_links" on the page reached through the dialog's callback, then dismisses the dialog.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.xxxlin.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RssSaveClickListener implements View.OnClickListener {
    public final RssLinkDialog owner;

    public RssSaveClickListener(RssLinkDialog rssLinkDialog) {
        this.owner = rssLinkDialog;
    }

    @Override
    public void onClick(View v) {
        RssLinkDialog.Callback listener = owner.listener;
        DialogHandle dialog = owner.dialog;
        EditText[] linkEts = owner.linkEts;
        // The dialog's callback must be a CallbackBinder; any other type throws ClassCastException
        // here.
        CallbackBinder callbackBinder = (CallbackBinder) listener;
        Objects.requireNonNull(callbackBinder);
        // Empty fields are skipped, so blank inputs never reach validation or storage.
        List<String> links = new ArrayList<>(3);
        for (EditText linkEt : linkEts) {
            String url = linkEt.getText().toString();
            if (!TextUtils.isEmpty(url)) {
                links.add(url);
            }
        }
        if (links.size() != 0) {
            for (String link : links) {
                // The first invalid link shows that link in a toast and returns without saving or
                // dismissing.
                if (!URLUtil.isNetworkUrl(link)) {
                    ToastUtils.show(link + "\n地址填写错误", Toast.LENGTH_SHORT);
                    return;
                }
            }
            callbackBinder.page.setSetting("rss_links", new Gson().toJson(links));
            dialog.dismiss();
        } else {
            RssSubscriptionPage cb = callbackBinder.page;
            Objects.requireNonNull(cb);
            ToastUtils.show("请填写RSS数据源地址", Toast.LENGTH_SHORT);
        }
    }

}
