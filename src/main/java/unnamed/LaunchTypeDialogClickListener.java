/*
 * Opens a dialog of launch actions for a ClickActionSetting host. Each of the six options gets a
 * listener built from the host and the same dialog instance. The app-list option uses
 * AppListLaunchListener when the host is a VolumeShortcutPage and OpenAppListClickListener
 * otherwise.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalnezo.comm.widget.global.databinding.CommDialogViewLaunchTypeBinding;

public final class LaunchTypeDialogClickListener implements View.OnClickListener {
  public final ClickActionSetting host;

  public LaunchTypeDialogClickListener(ClickActionSetting appPickHost) {
    this.host = appPickHost;
  }

  @Override
  public final void onClick(View v) {
    Context ctx = host.getHostContext();
    AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
    final AlertDialog dialog = builder.create();
    // Clears the default window background so only the inflated layout is drawn.
    dialog.getWindow()
      .setBackgroundDrawableResource(android.R.color.transparent);
    CommDialogViewLaunchTypeBinding layout = CommDialogViewLaunchTypeBinding.inflate(LayoutInflater.from(host.getHostContext()));
    layout.appList.setOnClickListener(host instanceof VolumeShortcutPage
        ? new AppListLaunchListener((VolumeShortcutPage) host, dialog) : new OpenAppListClickListener(host, dialog));
    layout.quickStart.setOnClickListener(new QuickStartListener(host, dialog));
    layout.startWeb.setOnClickListener(new MenuWebAddressListener(host, dialog));
    layout.lockScreen.setOnClickListener(new AdminActivationClickListener(host, dialog));
    layout.volumeUp.setOnClickListener(new VolumeShortcutListener(host, dialog));
    layout.volumeDown.setOnClickListener(new VolumeDownClickListener(host, dialog));
    dialog.setView(layout.getRoot());
    // The dialog can also be closed by touching outside or pressing back, with no option chosen.
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    dialog.show();

  }
}
