/*
 * Shows a grid of style choices and marks the stored one. bind gives each cell's first child a
 * click listener carrying that cell's style number, read from the tag on its second child. refresh
 * shows only the second child whose tag matches the stored style and hides the rest. Both methods
 * expect every grid child to be a ViewGroup whose second child has an integer tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartAlipay2x1StyleFeatureBinding;

public class Alipay2x1StyleFeature extends BaseFeature2<AppwidgetQuickStartAlipay2x1StyleFeatureBinding> {

    /**
     * Falls back to style 0 when "alipay_2x1_style" has no stored value.
     */
    public static int readStyle(ExtrasJson json) {
        return json.get("alipay_2x1_style", int.class, 0).intValue();
    }
    @Override
    public void refresh(PrefStore settings) {
        int mChecked = readStyle(settings);
        for (int mI = 0, l = binding.gridLayout.getChildCount(); mI < l; mI++) {
            View mToCheck = ((ViewGroup) binding.gridLayout.getChildAt(mI)).getChildAt(1);
            if (mChecked == Integer.parseInt(mToCheck.getTag().toString())) {
                mToCheck.setVisibility(View.VISIBLE);
            } else {
                mToCheck.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bind(PrefStore settings) {
        for (int mI = 0, l = binding.gridLayout.getChildCount(); mI < l; mI++) {
            ViewGroup wrapper = (ViewGroup) binding.gridLayout.getChildAt(mI);
            int mThisStyle = Integer.parseInt(wrapper.getChildAt(1).getTag().toString());
            wrapper.getChildAt(0).setOnClickListener(new AlipayStyleClickListener(this, mThisStyle));
        }
    }
}
