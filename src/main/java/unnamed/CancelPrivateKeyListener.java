/*
 * Dismisses the private key dialog; it writes nothing to the host feature, so closing leaves the
 * stored key as it was.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * Closes the private key dialog without saving.
 */
public final class CancelPrivateKeyListener implements CommAlertDialog.DialogClickListener {
    public final SeniverseWeatherFeature host;

    public CancelPrivateKeyListener(SeniverseWeatherFeature host) {
        this.host = host;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View v) {
        dialog.dialog.dismiss();
    }
}
