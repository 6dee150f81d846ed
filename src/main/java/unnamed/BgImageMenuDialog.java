/*
 * Bottom sheet that shows the background-image menu options as padded text rows in a vertical
 * layout; a tap closes the sheet and reports the row's index.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

/**
 * 背景图片的菜单：每项一行，点一项把它的下标交给 onSelectListener
 */
public class BgImageMenuDialog extends BaseBottomSheetDialog {
    public ValueCallback<Integer> onSelectListener;

    public BgImageMenuDialog(Context context, int height, String[] options) {
        super(context, R.style.BottomSheetDialogTheme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) CommonUtils.dpToPx(context, 16F);
        for (int i = 0; i < options.length; i++) {
            // Copied to a final local so each row's listener reports its own index.
            final int index = i;
            TextView item = new TextView(context);
            item.setText(options[i]);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                // The sheet closes before onSelectListener is called, and that listener must be
                // set before any tap.
                dismiss();
                onSelectListener.onValue(index);
            });
            layout.addView(item);
        }
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
