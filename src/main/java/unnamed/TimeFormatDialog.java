/*
 * Constructing this class builds and immediately shows a help dialog that lists date and time
 * format letters; there is no separate show call.
 */
package unnamed;

import android.content.Context;

/**
 * 时间格式表：时钟显示格式中可用的字母（TextClock / DateFormat 的写法）
 */
public class TimeFormatDialog {
    public final DialogHandle dialog;

    public TimeFormatDialog(Context context) {
        DialogHandle.Builder builder = new DialogHandle.Builder(context);
        builder.params.mTitle = "时间格式表";
        // The closing example follows the lines above it: MM gives 01, dd gives 09, and HH and mm
        // give 08:30.
        builder.params.mMessage = "yyyy  年，如 2024\n"
                + "MM  月，如 01\n"
                + "dd  日，如 09\n"
                + "HH  时（24 小时制）\n"
                + "hh  时（12 小时制）\n"
                + "mm  分\n"
                + "ss  秒\n"
                + "EEEE  星期，如 星期一\n"
                + "EEE  星期简写，如 周一\n"
                + "a  上午/下午\n\n"
                + "例：MM/dd HH:mm 显示为 01/09 08:30";
        builder.params.mPositiveButtonText = "知道了";
        dialog = builder.create();
        dialog.show();
    }
}
