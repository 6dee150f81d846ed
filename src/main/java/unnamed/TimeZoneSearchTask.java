/*
 * Builds one KeyValueList of matching zones when subscribed, then emits it followed by completion.
 * Subscribers get exactly one item, even when nothing matches.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Lists the time zones whose id or name holds the query (case-insensitive); an empty query lists
 * all. Each pair is the zone id and the text shown for it, e.g. "Asia/Shanghai (GMT+08:00)".
 */
public final class TimeZoneSearchTask implements ObservableOnSubscribe<Object> {
    public final String query;

    public TimeZoneSearchTask(String query) {
        // The query is normalized once here; a null or blank query becomes "" and matches every
        // zone.
        this.query = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        KeyValueList result = new KeyValueList();
        for (String id : TimeZone.getAvailableIDs()) {
            TimeZone zone = TimeZone.getTimeZone(id);
            // Uses the raw offset, so daylight saving is ignored. For example, -12600000 ms gives
            // -210 minutes, shown as GMT-03:30 because the sign and the absolute value are
            // formatted separately.
            int offsetMinutes = zone.getRawOffset() / 60000;
            String display = String.format(Locale.ROOT, "%s (GMT%s%02d:%02d)", id,
                    offsetMinutes < 0 ? "-" : "+", Math.abs(offsetMinutes) / 60, Math.abs(offsetMinutes) % 60);
            // The name is in the device's default locale, so which zones match a name query
            // depends on that locale.
            String name = zone.getDisplayName(Locale.getDefault());
            if (query.isEmpty() || id.toLowerCase(Locale.ROOT).contains(query)
                    || name.toLowerCase(Locale.ROOT).contains(query)) {
                result.list.add(new KeyValueList.Pair(id, display));
            }
        }
        emitter.onNext(result);
        emitter.onComplete();
    }
}
