/*
 * Closes whichever dialog was clicked, no matter which button index fired.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {

  public DismissClickListener(ContextDialog contextDialog) {
  }

  @Override public void onClick(DialogInterface di, int i) {
    di.dismiss();
  }
}
