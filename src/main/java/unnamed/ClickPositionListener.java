package unnamed;

import android.view.View;

/**
 * 第一个按钮点击监听器
 */
public final class ClickPositionListener implements View.OnClickListener {
    public final SecondlyBtnHost owner;
    public final SecondlyBtnHost.SecondlyBtnAction action;

    public ClickPositionListener(SecondlyBtnHost host, SecondlyBtnHost.SecondlyBtnAction action) {
        this.owner = host;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        SecondlyBtnHost fragment = this.owner;
        // The host's firstBtn is always passed as the view, never the clicked view v.
        action.perform(fragment, fragment.binding.firstBtn);
    }
}
