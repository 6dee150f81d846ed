/*
 * Dialog button handler that deletes the given file if it exists, then asks the host page to save
 * its settings.
 */
package unnamed;

import android.content.DialogInterface;

import java.io.File;
import java.util.Objects;

public final class DeleteFileOnClickListener implements DialogInterface.OnClickListener {
	public final FileDeletePage host;
	public final File file;

	public DeleteFileOnClickListener(FileDeletePage host, File file) {
		this.host = host;
		this.file = file;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		FileDeletePage fileDeletePage = host;
		Objects.requireNonNull(fileDeletePage);
		// Failures are only logged, and saveSettings still runs whether or not the delete worked.
		try {
			if (file.exists()) {
				file.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		fileDeletePage.saveSettings();
	}
}
