/*
 * Click handler that opens QuadrantEditActivity from the host feature's fragment. It passes the
 * fragment's system widget id and serial id as extras, so the editor works on the same widget.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalnezo.widget.todo.activity.QuadrantEditActivity;

public final class OpenQuadrantEditListener implements View.OnClickListener {
    public final TodoQuadrantFeature host;

    public OpenQuadrantEditListener(TodoQuadrantFeature host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        host.fragment.startActivity(
                new Intent(host.getHostContext(), QuadrantEditActivity.class)
                        .putExtra("system_widget_id", host.fragment.systemWidgetId)
                        .putExtra("serial_id", host.fragment.serialId));
    }
}
