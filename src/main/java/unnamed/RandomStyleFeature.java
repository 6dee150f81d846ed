/*
 * Feature panel that shows and edits the random-number range. refresh writes both formatted
 * bounds, bind makes each label open a numeric input dialog, and RandomRangeListener receives the
 * confirm button together with the dialog and which bound is being edited. Both bounds go through
 * the static readers, so their keys and defaults live in one place.
 */
package unnamed;

import android.text.InputType;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.random.databinding.AppwidgetRandomViewFeatureRangeBinding;

/**
 * 随机数范围 "random_min"（默认 0）~ "random_max"（默认 100），点击后在输入框中修改
 */
public class RandomStyleFeature extends BaseFeature2<AppwidgetRandomViewFeatureRangeBinding> {

    public static int readMin(ExtrasJson store) {
        return store.get("random_min", int.class, 0);
    }

    public static int readMax(ExtrasJson store) {
        return store.get("random_max", int.class, 100);
    }

    @Override
    public void bind(PrefStore store) {
        binding.randomMinTv.setOnClickListener(v -> showInput(true));
        binding.randomMaxTv.setOnClickListener(v -> showInput(false));
    }

    @Override
    public void refresh(PrefStore store) {
        binding.randomMinTv.setText(getHostContext().getString(R.string.random_min_format, readMin(store)));
        binding.randomMaxTv.setText(getHostContext().getString(R.string.random_max_format, readMax(store)));
    }

    public void showInput(boolean min) {
        CommAlertDialog dialog = new CommAlertDialog(getHostContext());
        dialog.setTitle(min ? "最小值" : "最大值");
        dialog.setInputVisible(true);
        // Signed number input, so negative bounds can be typed.
        dialog.binding.txtEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        // Prefilled with the stored value, e.g. 0 for the minimum when "random_min" was never
        // saved.
        dialog.binding.txtEt.setText(String.valueOf(min ? readMin(getSettings()) : readMax(getSettings())));
        // Cancel only dismisses; nothing is written.
        dialog.setFirstButton("取消", (d, v) -> d.dialog.dismiss());
        dialog.setSecondButton("确定", new RandomRangeListener(this, dialog, min));
        dialog.dialog.show();
    }
}
