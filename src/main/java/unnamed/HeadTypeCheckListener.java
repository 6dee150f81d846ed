/*
 * Saves the is_app_head setting from the radio group: true for the app icon button, false for the
 * custom head button.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

import java.util.Objects;

public final class HeadTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
  public final ShowHeadTypeBinder host;

  public HeadTypeCheckListener(ShowHeadTypeBinder binder) {
    this.host = binder;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    ShowHeadTypeBinder viewModel = this.host;
    Objects.requireNonNull(viewModel);
    // Any other checked id, including -1 when the selection is cleared, leaves the setting
    // unchanged.
    if (checkedId == R.id.rb_app_icon) {
      viewModel.setSetting("is_app_head", Boolean.TRUE);
    } else if (checkedId == R.id.rb_custom_head) {
      viewModel.setSetting("is_app_head", Boolean.FALSE);
    }
  }
}
