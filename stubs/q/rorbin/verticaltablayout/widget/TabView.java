// Stand-in for rorbin VerticalTabLayout (q.rorbin:VerticalTabLayout, not served by any registry
// reached here): one tab of a VerticalTabLayout, a checkable title that shows whether it is selected.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * This class is concrete here with a plain text title. The library's TabView is abstract, with
 * QTabView as its usual subclass, and it takes titles, icons and badges through builder objects.
 */
public class TabView extends FrameLayout implements Checkable {

    private final TextView mTitle;
    private boolean mChecked;
    private int mColorSelected = Color.parseColor("#FF4081");
    private int mColorNormal = Color.GRAY;

    public TabView(Context context) {
        super(context);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mTitle.setPadding(padding, padding, padding, padding);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        refreshTitleColor();
    }

    public TabView setTitle(CharSequence title) {
        mTitle.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return mTitle.getText();
    }

    public TextView getTitleView() {
        return mTitle;
    }

    public TabView setTitleColor(int colorSelected, int colorNormal) {
        mColorSelected = colorSelected;
        mColorNormal = colorNormal;
        refreshTitleColor();
        return this;
    }

    private void refreshTitleColor() {
        mTitle.setTextColor(mChecked ? mColorSelected : mColorNormal);
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        setSelected(checked);
        refreshDrawableState();
        refreshTitleColor();
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
