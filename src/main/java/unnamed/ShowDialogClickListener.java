/*
 * Opens a BottomDialog on click, using the host context of that moment, and passes any color the
 * dialog reports straight to TemplateColorFeature.setColor.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ShowDialogClickListener implements View.OnClickListener {
  public final TemplateColorFeature presenter;

  public ShowDialogClickListener(TemplateColorFeature templateColorFeature) {
    this.presenter = templateColorFeature;
  }

  @Override
  public final void onClick(View v) {
    Context ctx = presenter.getHostContext();
    new BottomDialog(ctx, color -> presenter.setColor(color)).show();
  }
}
