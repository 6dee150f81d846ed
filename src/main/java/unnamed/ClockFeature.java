/*
 * Shows a radio button for each name of a string array resource and stores the checked one's index
 * under "android12_clock_style". createView builds the group and tags each button with its index.
 * bind attaches the listener, and refresh checks the stored index without writing it back. The
 * no-argument constructor uses the Android 12 clock styles array.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

/**
 * Android 12 指针时钟的表盘样式，存为 "android12_clock_style"（样式名数组中的下标）
 */
public class ClockFeature extends BaseFeature {

    public final int stylesRes;
    public RadioGroup group;

    /**
     * Reads the index from the checked button's tag, not from its generated id, which differs
     * between runs.
     */
    public final RadioGroup.OnCheckedChangeListener listener = (radioGroup, checkedId) -> {
        View button = radioGroup.findViewById(checkedId);
        // A null lookup, which can happen while a check is cleared, writes nothing.
        if (button != null) {
            setSetting("android12_clock_style", button.getTag());
        }
    };

    public ClockFeature() {
        this(R.array.appwidget_clock_android12_1_styles);
    }

    public ClockFeature(int stylesRes) {
        this.stylesRes = stylesRes;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        group = new RadioGroup(inflater.getContext());
        group.setOrientation(RadioGroup.VERTICAL);
        String[] styles = inflater.getContext().getResources().getStringArray(stylesRes);
        for (int i = 0; i < styles.length; i++) {
            RadioButton button = new RadioButton(inflater.getContext());
            // Every button needs its own id, because RadioGroup tracks the checked button by id.
            button.setId(View.generateViewId());
            button.setTag(i);
            button.setText(styles[i]);
            group.addView(button);
        }
        return group;
    }

    @Override
    public void bind(PrefStore store) {
        group.setOnCheckedChangeListener(listener);
    }

    @Override
    public void refresh(PrefStore store) {
        // An unset value checks the first style.
        int style = store.get("android12_clock_style", int.class, 0);
        // 先摘掉监听，免得回显时又写回样式
        group.setOnCheckedChangeListener(null);
        // Child index equals tag index, because the group holds only these buttons in array order;
        // with three styles, a stored 2 checks the third button. Values out of range check
        // nothing.
        if (style >= 0 && style < group.getChildCount()) {
            ((RadioButton) group.getChildAt(style)).setChecked(true);
        }
        group.setOnCheckedChangeListener(listener);
    }
}
