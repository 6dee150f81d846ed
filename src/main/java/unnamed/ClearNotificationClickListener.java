/*
 * Clears the stored notifications for the widget that owns this option page, then redraws that
 * widget.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.concurrent.ConcurrentHashMap;

public final class ClearNotificationClickListener implements View.OnClickListener {
   public final NotificationOptionPage host;

   public ClearNotificationClickListener(NotificationOptionPage host) {
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      BaseFeature feature = this.host;
      String serialId = feature.fragment.fragment.serialId;
      // Notifications are grouped by the widget's serial id; when no group is stored yet, there is
      // nothing to clear.
      CommNotificationListenerService.PackageNotifications packageNotifications = CommNotificationListenerService.notificationGroups.get(serialId);
      if (packageNotifications != null) {
         // Swapping in a new empty map drops every notification at once; the widget is refreshed
         // in either case.
         packageNotifications.notifications = new ConcurrentHashMap<>();
      }
      AppWidgetCenter.instance.refreshWidgetBySerialId(serialId);
   }
}
