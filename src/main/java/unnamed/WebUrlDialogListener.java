/*
 * Saves the URL typed into the alert dialog's text field as the page's web launch action, then
 * closes the dialog. Empty input only shows a toast and leaves the dialog open. All entries are
 * written in one setSettings call, so the store is saved once.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.xxxlin.core.utils.ToastUtils;

import java.util.HashMap;
import java.util.Objects;

// Saves the entered URL as the launch action
public final class WebUrlDialogListener implements CommAlertDialog.DialogClickListener {

  public final ClickActionSetting page;

  public final CommAlertDialog dialog;

  public WebUrlDialogListener(ClickActionSetting page, CommAlertDialog dialog) {
    this.page = page;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(CommAlertDialog dialog, View view) {
    BaseFeature feature = page;
    // The text is read from the dialog captured at construction, not from the dialog argument.
    CommAlertDialog textItem = this.dialog;
    Objects.requireNonNull(feature);
    // User-entered URL content
    String input = textItem.binding.txtEt.getText().toString();
    if (!TextUtils.isEmpty(input)) {
      HashMap<String, Object> data = new HashMap<>();
      TextBuilder.appendUrl("startWeb://", input, data, page.launchKey);
      // A fixed label is stored under launchKey plus "_ext", beside the URL entry.
      data.put(page.launchKey + "_ext", "\u6253\u5f00\u7f51\u9875");
      feature.setSettings(data);
      textItem.dialog.dismiss();
      return;
    }
    // The dialog stays open, so the user can type a URL and try again.
    ToastUtils.show(R.string.input_cannot_empty);
  }
}
