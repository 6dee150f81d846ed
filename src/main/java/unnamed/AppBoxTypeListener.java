/*
 * Maps the checked radio button to a numeric show type and stores it under "app_box_show_type"
 * through the owning settings fragment.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

public final class AppBoxTypeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
   public final AppLabelSetting fragment;

   public AppBoxTypeListener(AppLabelSetting fragment) {
       this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
       // Any id other than the two known buttons falls back to 2.
       int showType = 2;
       if (checkedId == R.id.install_rb) {
           showType = 0;
       } else if (checkedId == R.id.system_rb) {
           showType = 1;
       }
       fragment.putInt("app_box_show_type", showType);
   }
}
