/*
 * Dialog click handler that reads a number from the input dialog's text field and saves it as the
 * random minimum or maximum, chosen by minRandom, then closes the dialog.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class RandomRangeListener implements CommAlertDialog.DialogClickListener {
  public final RandomStyleFeature presenter;
  public final CommAlertDialog dialog;
  public final boolean minRandom;

  public RandomRangeListener(RandomStyleFeature presenter, CommAlertDialog dialog, boolean minRandom) {
    this.presenter = presenter;
    this.dialog = dialog;
    this.minRandom = minRandom;
  }

  @Override
  public final void onClick(CommAlertDialog dialog, View view) {
    RandomStyleFeature editor = presenter;
    CommAlertDialog inputDialog = this.dialog;
    boolean z = minRandom;
    try {
      String text = inputDialog.binding.txtEt.getText().toString();
      String str = "random_min";
      // Empty text saves 0. Non-numeric text makes parseInt throw; the exception is caught and
      // printed, nothing is saved, and the dialog stays open.
      int n = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
      if (!z) {
        str = "random_max";
      }
      editor.setSetting(str, n);
      dialog.dialog.dismiss();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
