/*
 * Opens a date picker for the owning target-date widget, preset to today's date, and then adds a
 * localized suffix to the picker's header year text. The chosen date goes to a
 * TargetDateSetListener built around the same widget.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public final class DatePickerClickListener implements View.OnClickListener {
    public final TargetDateWidget owner;

    public DatePickerClickListener(TargetDateWidget targetDateWidget) {
        this.owner = targetDateWidget;
    }

    @Override
    public final void onClick(View it) {
        TargetDateWidget targetDateWidget = owner;
        Objects.requireNonNull(targetDateWidget);
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects, so the value
        // is passed as is.
        Calendar instance = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(targetDateWidget.getHostContext(), new TargetDateSetListener(targetDateWidget),
                instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DATE));
        // The header lookup below runs after show(), so it works on the dialog's displayed views.
        datePickerDialog.show();
        try {
            // The platform header view is found by its resource name at runtime. If it is missing,
            // or editing it fails in any way, the exception is caught and logged and the picker
            // keeps its original header.
            @SuppressLint("DiscouragedApi") int resourceId = Resources.getSystem()
                    .getIdentifier("date_picker_header_year", "id", "android");
            TextView yearTextView = (TextView) datePickerDialog.getDatePicker().findViewById(resourceId);
            String updatedText = String.format(Locale.getDefault(), "%s%s", yearTextView.getText(),
                    targetDateWidget.getHostContext().getString(R.string.data_picker_dialog_year_tail));
            yearTextView.setText(updatedText);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.getMessage());
        }
    }
}
