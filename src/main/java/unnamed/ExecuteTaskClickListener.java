/*
 * On click, starts an AppFooterTask for the footer tab through an AsyncTaskRunner, but only when
 * TextBuilder.canProceed accepts the tab's host context; otherwise nothing happens.
 */
package unnamed;

import android.view.View;

public final class ExecuteTaskClickListener implements View.OnClickListener {
    public final AppFooterTab target;

    public ExecuteTaskClickListener(AppFooterTab target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        var footerTab = this.target;
        if (TextBuilder.canProceed(footerTab.getHostContext())) {
            new AsyncTaskRunner<>(new AppFooterTask(footerTab)).execute(new Void[0]);
        }
    }
}
