/*
 * Style picker that stores the chosen style under "wechat_2x1_style", default 0. Each child of
 * gridLayout is a ViewGroup. Its first child is the click target, and its second child carries the
 * style number as its tag and serves as the selection marker.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartWechat2x1StyleFeatureBinding;

public class WechatStyleFeature extends BaseFeature2<AppwidgetQuickStartWechat2x1StyleFeatureBinding> {

    public static int getStyle(PrefStore store) {
        return store.get("wechat_2x1_style", int.class, 0);
    }

    @Override
    public void refresh(PrefStore store) {
        int style = getStyle(store);
        int count = binding.gridLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ViewGroup parent = (ViewGroup) binding.gridLayout.getChildAt(i);
            View view = parent.getChildAt(1);
            // Only the marker whose tag matches is shown, e.g. style 2 shows the cell tagged "2";
            // a non-numeric tag throws NumberFormatException.
            if (style == Integer.parseInt(view.getTag().toString())) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bind(PrefStore store) {
        int count = binding.gridLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ViewGroup parent = (ViewGroup) binding.gridLayout.getChildAt(i);
            View view = parent.getChildAt(1);
            int style = Integer.parseInt(view.getTag().toString());
            // Each cell's listener gets the style parsed from its own marker tag.
            parent.getChildAt(0).setOnClickListener(new WechatStyleClickListener(this, style));
        }
    }
}
