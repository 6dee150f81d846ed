/*
 * Dialog button handler for the private key input.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * Stores the typed private key (app-wide, for every weather widget) and shows it on the page.
 */
public final class SavePrivateKeyListener implements CommAlertDialog.DialogClickListener {
    public final SeniverseWeatherFeature host;

    public SavePrivateKeyListener(SeniverseWeatherFeature host) {
        this.host = host;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View v) {
        // The key is trimmed, so an input of only spaces is stored as an empty string. The page
        // then shows nothing for it.
        SeniverseWeatherFeature.setPrivateKey(dialog.getInputText().trim());
        dialog.dialog.dismiss();
        // This runs after the key is saved, so refresh() reads and masks the new key.
        host.refresh(host.getSettings());
    }
}
