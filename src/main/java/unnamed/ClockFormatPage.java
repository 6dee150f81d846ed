/*
 * Lets the user pick a clock format by tapping one of the sample TextClock views laid out in a
 * table. A click stores the tapped view's tag string as "text_clock_format". refresh is empty, so
 * the current choice is never marked.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextClock;

import com.jalnezo.widget.clock.databinding.AppwidgetClockViewFeaturePreStyleBinding;

public class ClockFormatPage extends BaseFeature2<AppwidgetClockViewFeaturePreStyleBinding> implements View.OnClickListener {
    @Override
    public void refresh(PrefStore values) {

    }

    @Override
    public void bind(PrefStore setting) {
        TableLayout clockTableLayout = binding.clockTableLayout;
        // Only two levels are scanned: each row is cast to ViewGroup, and only its direct
        // TextClock children are wired.
        for (int i = 0, count = clockTableLayout.getChildCount(); i < count; i++) {
            ViewGroup viewGroup = (ViewGroup) clockTableLayout.getChildAt(i);
            for (int j = 0, c2 = viewGroup.getChildCount(); j < c2; j++) {
                View tl = viewGroup.getChildAt(j);
                if (tl instanceof TextClock) {
                    tl.setOnClickListener(this);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // 设置时钟格式
        setSetting("text_clock_format", v.getTag().toString());
    }
}
