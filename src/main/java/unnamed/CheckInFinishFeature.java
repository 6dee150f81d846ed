/*
 * Design-page feature whose single button opens the archived check-in list through its click
 * listener; it reads no preference.
 */
package unnamed;

import com.jalnezo.widget.check.in.databinding.AppwidgetCheckInViewFeatureCheckInFinishBinding;

/**
 * 设计页"已完成的打卡项"：打开已归档打卡项列表
 */
public class CheckInFinishFeature extends BaseFeature2<AppwidgetCheckInViewFeatureCheckInFinishBinding> {
    @Override
    public void bind(PrefStore settings) {
        binding.finishBtn.setOnClickListener(new CheckInFinishClickListener(this));
    }
}
