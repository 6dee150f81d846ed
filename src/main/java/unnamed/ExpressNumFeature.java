/*
 * Settings feature for a stored number under key "express_num". refresh shows it, bind wires the
 * input button, and getExpressNum lets other code read the same value.
 */
package unnamed;

import com.jalnezo.widget.express.databinding.AppwidgetExpressViewFeatureExpressNumBinding;

public class ExpressNumFeature extends BaseFeature2<AppwidgetExpressViewFeatureExpressNumBinding> {

    public static String getExpressNum(PrefStore store) {
        return store.get("express_num", String.class, "");
    }

    @Override
    public void refresh(PrefStore store) {
        // An unset key shows as empty text, since the default is "".
        binding.expressNumTv.setText(store.get("express_num", String.class, ""));
    }

    @Override
    public void bind(PrefStore store) {
        binding.inputBtn.setOnClickListener(new ExpressInputClickListener(this));
    }
}
