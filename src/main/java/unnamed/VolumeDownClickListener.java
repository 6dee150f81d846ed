package unnamed;

import android.app.AlertDialog;
import android.view.View;

import java.util.Objects;

public final class VolumeDownClickListener implements View.OnClickListener {
    public final ClickActionSetting host;
    public final AlertDialog dialog;

    public VolumeDownClickListener(ClickActionSetting owner, AlertDialog owner2) {
        this.host = owner;
        this.dialog = owner2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        Objects.requireNonNull(host);
        dialog.dismiss();
        host.setSetting(host.launchKey, "volume_down://adjust");
    }
}
