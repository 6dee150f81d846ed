/*
 * Orders notification entries newest first by their postTime, shared as a single stateless
 * INSTANCE.
 */
package unnamed;

import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;

import java.util.Comparator;

public final class CreateTimeDescComparator implements Comparator {
    public static final CreateTimeDescComparator INSTANCE = new CreateTimeDescComparator();

    @Override
    public final int compare(Object first, Object second) {
        CommNotificationListenerService.NotificationInfo o1 = (CommNotificationListenerService.NotificationInfo) first;
        CommNotificationListenerService.NotificationInfo o2 = (CommNotificationListenerService.NotificationInfo) second;
        Long a2 = o1.postTime;
        Long lValueOf = Long.valueOf(o2.postTime);
        // Arguments are swapped, so postTimes 100 and 200 give Long(200).compareTo(100) > 0 and
        // the 200 entry sorts first.
        return lValueOf.compareTo(a2);
    }
}
