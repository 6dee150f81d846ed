/*
 * Builds a dialog for adding a timed list entry from a form with a title field and a target-date
 * text. showDialog creates and shows the dialog, then sets listeners on its buttons directly. The
 * positive button checks the input before reporting, the neutral button opens a date picker, and
 * the negative button and any dismissal report to TimeSelectListener. timeSelectListener must be
 * set before any button is pressed or the dialog closes.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;


import com.example.raccoon.dialogwidget.R;

import java.util.Calendar;

/**
 * 定时列表设置弹窗
 */
public class TimeListDialog extends DialogHandle.Builder {

    public DialogHandle dialog;

    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;

    public EditText titleEdit;
    public TextView timeText;

    // 选取的时间
    public long selectedTime = 0L;

    public TimeListDialog(Context ctx) {
        super(ctx);

        View formView = View.inflate(ctx, R.layout.appwidget_time_dialog_time_list_layout, null);
        titleEdit = formView.findViewById(R.id.time_list_title_et);
        timeText = formView.findViewById(R.id.time_list_time_tv);
        timeText.setText("目标时间：（未选取）");

        // The inflated form becomes the dialog's body, and the dialog is marked cancelable through
        // the builder's params.
        DialogHandle.Params dialogParams = params;
        dialogParams.mCancelable = true;
        dialogParams.mView = formView;
    }

    public TimeSelectListener timeSelectListener;

    public void showDialog() {
        dialog = create();
        dialog.show();
        // The buttons are looked up only after show, on the dialog that create returned.
        neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date is checked before the title, so when both are missing only the date
                // prompt appears.
                if (selectedTime == 0L) {
                    Toast.makeText(context, "请选取目标时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(titleEdit.getText().toString())) {
                    Toast.makeText(context, "请填写标题", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Confirming does not close the dialog here; the listener receives the dialog and
                // decides what to do with it.
                timeSelectListener.onConfirm(dialog, titleEdit, selectedTime);
            }
        });

        // 中立按钮为选择日期
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();

                // The picker opens on today's date, taken from a fresh Calendar.
                DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar c2 = Calendar.getInstance();
                        // Time of day is forced to local midnight with zero milliseconds, so
                        // selectedTime is the epoch milliseconds at the start of the chosen day.
                        // Month is zero-based, as in Calendar, so December arrives as 11.
                        c2.set(view.getYear(), view.getMonth(), view.getDayOfMonth(), 0, 0, 0);
                        c2.set(Calendar.MILLISECOND, 0);
                        selectedTime = c2.getTime().getTime();
                        // 显示选择的时间
                        timeText.setText("目标时间：" + DateUtils.formatDateTime(context, selectedTime, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip reports the current selectedTime as well, which is 0 when no date was
                // picked.
                timeSelectListener.onSkip(dialog, titleEdit, selectedTime);
            }
        });

        // Set on the created dialog, so every way it closes, including closing from the listener
        // after confirm or skip, reaches onDismiss.
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                timeSelectListener.onDismiss(dialog);
            }
        });
    }

    /**
     * onConfirm is called only with a nonzero time and a non-empty title; onSkip may receive 0 and
     * an empty title.
     */
    public interface TimeSelectListener {
        void onConfirm(DialogHandle dialog, EditText titleEt, long selectedTime);

        void onSkip(DialogHandle dialog, EditText titleEt, long selectedTime);

        void onDismiss(DialogInterface dialog);
    }
}
