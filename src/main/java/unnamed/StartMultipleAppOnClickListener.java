/*
 * On click, reads the stored app list from the config and starts MultipleAppActivity for a result
 * through the setting's fragment. The result therefore returns to that fragment with request code
 * REQUEST_PICK_APPS.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.activity.MultipleAppActivity;

import java.util.ArrayList;
import java.util.List;

public final class StartMultipleAppOnClickListener implements View.OnClickListener {

    public final AppIconShapeSetting presenter;
    public final PrefStore config;

    public StartMultipleAppOnClickListener(final AppIconShapeSetting setting, final PrefStore store) {
        this.presenter = setting;
        this.config = store;
    }

    @Override
    public final void onClick(View view) {
        AppIconShapeSetting setting = this.presenter;
        PrefStore store = this.config;

        List<String> appList = AppIconShapeSetting.readAppList(store);
        Intent intent = new Intent(setting.getHostContext(), MultipleAppActivity.class);
        // putStringArrayListExtra takes an ArrayList, so the list is copied into one under the
        // "apps" extra.
        intent.putStringArrayListExtra("apps", new ArrayList<>(appList));
        setting.fragment.startActivityForResult(intent, AppIconShapeSetting.REQUEST_PICK_APPS);
    }

}
