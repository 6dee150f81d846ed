/*
 * On click, asks the adapter's callback to show its help dialog with argument 2; that callback
 * must be a HomeFragment or the cast fails.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;

public final class HomeTabClickListener implements View.OnClickListener
{
    public final HomeItemAdapter owner;

    public HomeTabClickListener(HomeItemAdapter host)
    {
        this.owner = host;
    }

    public final void onClick(View view)
    {
        ((HomeFragment) owner.callback).showHelpDialog(2);
    }
}
