/*
 * Forwards a click to the HomeFragment behind the adapter's callback, asking it to show its help
 * dialog with argument 3.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;

/**
 * 首页快捷入口“常见问题”
 */
public final class QuestionClickListener implements View.OnClickListener {
    public final HomeItemAdapter owner;

    public QuestionClickListener(HomeItemAdapter owner) {
        this.owner = owner;
    }

    /**
     * The cast throws ClassCastException if owner.callback is anything other than a HomeFragment.
     */
    @Override
    public final void onClick(View view) {
        ((HomeFragment) owner.callback).showHelpDialog(3);
    }
}
