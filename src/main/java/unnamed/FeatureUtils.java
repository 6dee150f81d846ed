package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureShapeBinding;
import com.jalnezo.jni.RaccoonComm;

/**
 * 形状: whether the widget is drawn as a square inside its cell ("square") or fills it. A VIP
 * shape changes nothing for other users.
 */
public class FeatureUtils extends BaseFeature2<CommViewFeatureShapeBinding> {
    public boolean vip;
    public boolean defSquare;

    public FeatureUtils() {
        this(true, false);
    }

    /**
     * The pages that pass true draw their widgets square unless the style says otherwise.
     */
    public FeatureUtils(boolean vip) {
        this(vip, vip);
    }

    public FeatureUtils(boolean vip, boolean defSquare) {
        this.vip = vip;
        this.defSquare = defSquare;
    }

    public static boolean isEnabled(ExtrasJson store, boolean defSquare) {
        return store.get("square", boolean.class, defSquare);
    }

    public static boolean isSquare(ExtrasJson store) {
        return isEnabled(store, false);
    }

    @Override
    public void refresh(PrefStore store) {
        int checkedId = isEnabled(store, defSquare) ? R.id.shape_square_rb : R.id.shape_fill_rb;
        if (binding.shapeGroup.getCheckedRadioButtonId() != checkedId) {
            binding.shapeGroup.setOnCheckedChangeListener(null);
            binding.shapeGroup.check(checkedId);
            binding.shapeGroup.setOnCheckedChangeListener((group, id) -> onShapeChecked(id));
        }
    }

    @Override
    public void bind(PrefStore store) {
        binding.featureTitleTv.setVisibility(vip ? View.GONE : View.VISIBLE);
        binding.featureTitleTvVip.setVisibility(vip ? View.VISIBLE : View.GONE);
        binding.shapeGroup.setOnCheckedChangeListener((group, id) -> onShapeChecked(id));
    }

    public final void onShapeChecked(int checkedId) {
        if (vip && !RaccoonComm.isVip()) {
            refresh(getSettings());
        } else if (checkedId == R.id.shape_square_rb) {
            setSetting("square", true);
        } else if (checkedId == R.id.shape_fill_rb) {
            setSetting("square", false);
        }
    }
}
