/*
 * Shared, stateless click listener that only dismisses whichever dialog reported the click.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface di, int w){
        di.dismiss();
    }
}
