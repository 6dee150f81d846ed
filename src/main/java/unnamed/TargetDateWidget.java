package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.time.databinding.AppwidgetTimeViewFeatureChooseDateBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

// 日期选择器
public class TargetDateWidget extends BaseFeature2<AppwidgetTimeViewFeatureChooseDateBinding> {
    public static long getTargetDate(ExtrasJson extrasJson, long defdate) {
        return extrasJson.get("target_date", long.class, defdate);
    }

    public static long getTotalDay(ExtrasJson extrasJson) {
        return extrasJson.get("total_day", long.class, 0L);
    }

    @Override
    public void refresh(PrefStore extrasJson) {
        // Long.MIN_VALUE is used as the default so a missing date can be told apart from a stored
        // 0 (the epoch).
        long targetDate = TargetDateWidget.getTargetDate(extrasJson, Long.MIN_VALUE);
        if (targetDate == Long.MIN_VALUE) {
            binding.detailTv.setText(R.string.click_set_target_date);
        } else {
            // The format uses the device's default time zone, so 0 shows as 1970-01-01 in UTC but
            // can show 1969-12-31 in zones west of UTC.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            binding.detailTv.setText(format.format(new Date(targetDate)));
        }
    }

    @Override
    public void bind(PrefStore extrasJson) {
        binding.clickLayout.setOnClickListener(
                new DatePickerClickListener(TargetDateWidget.this)
        );
    }
}
