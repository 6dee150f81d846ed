/*
 * Click handler that hides the dark-mode tip chip on the design screen by setting it to GONE, so
 * the chip no longer takes layout space; the activity's binding is cast to ActivityDesignBinding.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignBinding;

public final class DarkModeTipClickListener implements View.OnClickListener {
    public final WidgetDesignActivity activity;

    public DarkModeTipClickListener(WidgetDesignActivity widgetDesignActivity) {
        this.activity = widgetDesignActivity;
    }

    @Override
    public final void onClick(View view) {
        ((ActivityDesignBinding) this.activity.binding).darkModeTipChip.setVisibility(View.GONE);
    }
}
