/*
 * Handles the confirm button of the music permission alert by dismissing the dialog and then
 * opening the system notification listener settings from the host's context.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.Objects;

public final class DismissConfirmListener implements CommAlertDialog.DialogClickListener {
   public final MusicPermissionPage host;

   public DismissConfirmListener(MusicPermissionPage host) {
      this.host = host;
   }

   @Override
   public final void onClick(CommAlertDialog alertDialog, View view) {
      BaseFeature fragment = this.host;
      Objects.requireNonNull(fragment);
      alertDialog.dialog.dismiss();
      AppUtils.openNotificationListenerSettings(fragment.getHostContext());
   }
}
