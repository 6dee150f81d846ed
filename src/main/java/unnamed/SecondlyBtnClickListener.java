package unnamed;

import android.view.View;

/**
 * Forwards a click to the stored action together with the host it was built with.
 */
public final class SecondlyBtnClickListener implements View.OnClickListener {
    public final SecondlyBtnHost host;
    public final SecondlyBtnHost.SecondlyBtnAction action;

    public SecondlyBtnClickListener(SecondlyBtnHost host, SecondlyBtnHost.SecondlyBtnAction action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        SecondlyBtnHost host = this.host;
        SecondlyBtnHost.SecondlyBtnAction action = this.action;
        // Passes the host's own bound secondlyBtn, not the clicked view argument.
        action.onSecondlyBtnClick(host, host.binding.secondlyBtn);
    }
}
