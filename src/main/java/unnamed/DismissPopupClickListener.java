/*
 * Click handler that closes the given FolderPopWindow. It ignores the clicked view, so any view
 * can use it to dismiss the popup.
 */
package unnamed;

import android.view.View;

import com.luck.picture.lib.widget.FolderPopWindow;

public final class DismissPopupClickListener implements View.OnClickListener {
    public final FolderPopWindow folderPopWindow;

    public DismissPopupClickListener(FolderPopWindow folderPopWindow) {
        this.folderPopWindow = folderPopWindow;
    }

    @Override
    public final void onClick(View view) {
        this.folderPopWindow.dismiss();
    }
}
