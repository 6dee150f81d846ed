/*
 * Item click listener that hands the clicked item's data to FileHandler.openFile; the view and
 * position are ignored.
 */
package unnamed;

import android.view.View;

import java.io.File;

public final class FileItemClickListener implements ItemClickListener {

    public final FileHandler handler;

    public FileItemClickListener(FileHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onItemClick(View view, Object data, int position) {
        // The cast requires each item's data to be a File; any other type throws
        // ClassCastException here.
        this.handler.openFile((File) data);
    }
}
