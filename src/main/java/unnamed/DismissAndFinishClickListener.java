/*
 * On click, closes the host fragment's confirmation sheet and then finishes and removes the host
 * activity's task.
 */
package unnamed;

import android.view.View;

public final class DismissAndFinishClickListener implements View.OnClickListener {
  public final TargetWidgetFragment host;

  public DismissAndFinishClickListener(TargetWidgetFragment fragment) {
    this.host = fragment;
  }

  @Override
  public final void onClick(View view) {
    TargetWidgetFragment fragment = this.host;
    fragment.confirmSheet.dismiss();
    fragment.getActivity().finishAndRemoveTask();
  }
}
