/*
 * Option page whose bind step attaches two click listeners, each built with this page, to its
 * binding's entry-notification and clear buttons. The extras argument is not read.
 */
package unnamed;

import com.jalnezo.widget.notification.box.databinding.AppwidgetNotificationBoxViewFeatureNotificationOptionBinding;

public class NotificationOptionPage extends BaseFeature2<AppwidgetNotificationBoxViewFeatureNotificationOptionBinding> {

    @Override
    public void bind(PrefStore extras) {
        binding.entryNotificationBtn.setOnClickListener(new NotificationPermissionClickListener(this));
        binding.clearBtn.setOnClickListener(new ClearNotificationClickListener(this));
    }
}
