/*
 * Dialog click handler shared through one static instance; a click only reads the fragment's
 * static date format.
 */
package unnamed;

import android.content.DialogInterface;

import java.text.SimpleDateFormat;

public final class DateFormatClickListener implements DialogInterface.OnClickListener {
	public static final DateFormatClickListener INSTANCE = new DateFormatClickListener();

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		SimpleDateFormat dateFormat = TargetWidgetFragment.dateFormat;
	}
}
