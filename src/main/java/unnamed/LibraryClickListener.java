/*
 * Click listener for one row of the open-source list: it opens that library's url in
 * BuiltInWebActivity, using the clicked view's context.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.OpenSourceActivity;
import com.jalnezo.comm.widget.global.activity.BuiltInWebActivity;

/**
 * Opens the page of the library a row shows.
 */
public final class LibraryClickListener implements View.OnClickListener {
    public final OpenSourceActivity.LibraryAdapter adapter;
    public final OpenSourceActivity.LibraryInfo library;

    /**
     * One listener is made per row, holding that row's library and the adapter.
     */
    public LibraryClickListener(OpenSourceActivity.LibraryAdapter adapter, OpenSourceActivity.LibraryInfo library) {
        this.adapter = adapter;
        this.library = library;
    }

    @Override
    public void onClick(View v) {
        BuiltInWebActivity.open(v.getContext(), library.url);
    }
}
