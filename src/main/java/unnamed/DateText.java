/*
 * Text holder for a TextClock that adds a time zone setter, which calls setTimeZone on the view
 * through RemoteViews.
 */
package unnamed;

import android.text.TextUtils;

/**
 * TextClock 日期/时间文字的包装
 */
public class DateText extends TextHolder {

    public DateText(WidgetRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    /**
     * TextClock 使用的时区，null 为系统时区
     */
    public void setTimeZone(String timeZone) {
        remoteViews.setString(viewId, "setTimeZone", TextUtils.isEmpty(timeZone) ? null : timeZone);
    }
}
