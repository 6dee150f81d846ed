package unnamed;

import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTextBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.xxxlin.core.utils.ToastUtils;

/**
 * 网址设置 "web_url"（defUrl 为默认值，hint 为输入框提示）；没有协议的网址补上 https://
 */
public class UrlConfigFeature extends BaseFeature2<CommViewFeatureTextBinding> {
    public final String title;
    public final String defUrl;
    public final String hint;

    public UrlConfigFeature(String title, String defUrl, String hint) {
        this.title = title;
        this.defUrl = defUrl;
        this.hint = hint;
    }

    public static String readUrl(ExtrasJson store, String defUrl) {
        return store.get("web_url", String.class, defUrl);
    }

    public static String normalize(String url) {
        url = url.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        return url;
    }

    @Override
    public void bind(PrefStore store) {
        binding.featureTitleTv.setText(title);
        binding.contentTv.setHint(hint);
        binding.contentTv.setOnClickListener(v -> showInputDialog());
    }

    @Override
    public void refresh(PrefStore store) {
        binding.contentTv.setText(readUrl(store, defUrl));
    }

    public void showInputDialog() {
        CommAlertDialog dialog = new CommAlertDialog(getHostContext());
        dialog.setTitle(title);
        dialog.setInputVisible(true);
        dialog.binding.txtEt.setHint(hint);
        dialog.binding.txtEt.setText(readUrl(getSettings(), defUrl));
        dialog.setFirstButton(R.string.cancel, (d, view) -> d.dialog.dismiss());
        dialog.setSecondButton(R.string.done, (d, view) -> {
            String input = d.binding.txtEt.getText().toString();
            if (TextUtils.isEmpty(input.trim())) {
                ToastUtils.show(R.string.input_cannot_empty);
                return;
            }
            setSetting("web_url", normalize(input));
            d.dialog.dismiss();
        });
        dialog.dialog.show();
    }
}
