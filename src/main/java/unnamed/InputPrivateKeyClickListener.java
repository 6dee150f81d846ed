/*
 * On click, opens a CommAlertDialog with a text field for the private key, pre-filled with the
 * stored key; cancel and done go to CancelPrivateKeyListener and SavePrivateKeyListener, each
 * holding the same feature host.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class InputPrivateKeyClickListener implements View.OnClickListener {
    public final SeniverseWeatherFeature host;

    public InputPrivateKeyClickListener(SeniverseWeatherFeature widgetHost) {
        this.host = widgetHost;
    }

    @Override
    public final void onClick(View view) {
        SeniverseWeatherFeature widgetHost = host;
        CommAlertDialog commAlertDialog = new CommAlertDialog(widgetHost.getHostContext());
        commAlertDialog.setTitle2(R.string.input_pri_key);
        commAlertDialog.setInputVisible(true);
        commAlertDialog.setFirstButtonText(R.string.cancel);
        commAlertDialog.setFirstButtonListener(new CancelPrivateKeyListener(widgetHost));
        commAlertDialog.setSecondButtonText(R.string.done);
        commAlertDialog.setSecondButtonListener(new SavePrivateKeyListener(widgetHost));
        commAlertDialog.dialog.show();

        // The field is filled after show(), with whatever key getPrivateKey returns at click time.
        commAlertDialog.binding.txtEt.setText(SeniverseWeatherFeature.getPrivateKey());
    }
}
