/*
 * TextClock that listens for the system 12/24-hour setting while attached to a window. On attach
 * it ensures an observer exists, registers formatObserver for the TIME_12_24 setting and draws the
 * time once through updateTime; on detach it unregisters it. refreshText reapplies both formats so
 * the clock chooses again after the setting changes.
 */
package com.xxxlin.core.widget;

import android.content.Context;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextClock;

import java.util.Calendar;
import java.util.TimeZone;

import unnamed.ClockRefreshRunnable;
import unnamed.FixTextClockObserver;

/**
 * 低版本系统上替换 TextClock 使用
 */
public class FixTextClock extends TextClock {

    /**
     * 监听系统 12/24 小时制的变化
     */
    public FixTextClockObserver formatObserver;

    public FixTextClock(Context context) {
        super(context);
    }

    public FixTextClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixTextClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // ClockRefreshRunnable is run with this view only while no observer exists yet; the
        // observer registered below is whatever formatObserver holds after that.
        if (formatObserver == null) {
            new ClockRefreshRunnable(this).run();
        }
        // Passing true also matches URIs beneath the setting's URI.
        getContext().getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.TIME_12_24), true, formatObserver);
        updateTime();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (formatObserver != null) {
            getContext().getContentResolver().unregisterContentObserver(formatObserver);
        }
    }

    /**
     * 12/24 小时制变化后重新选择格式
     */
    public void refreshText(boolean formatChanged) {
        if (formatChanged) {
            // 重新设置格式会让 TextClock 重新按当前 12/24 小时制选择格式
            setFormat12Hour(getFormat12Hour());
            setFormat24Hour(getFormat24Hour());
        }
    }

    /**
     * 按当前格式和时区显示此刻的时间
     */
    public void updateTime() {
        // Uses the format for the current mode, falls back to the other format, and then to a
        // fixed pattern. With both formats null, 24-hour mode uses H:mm, giving 14:05, and 12-hour
        // mode uses h:mm a, giving 2:05 PM.
        CharSequence format = is24HourModeEnabled() ? getFormat24Hour() : getFormat12Hour();
        if (format == null) {
            format = is24HourModeEnabled() ? getFormat12Hour() : getFormat24Hour();
        }
        if (format == null) {
            format = is24HourModeEnabled() ? "H:mm" : "h:mm a";
        }
        String timeZone = getTimeZone();
        // A null time zone means the device's default zone.
        Calendar calendar = timeZone == null ? Calendar.getInstance() : Calendar.getInstance(TimeZone.getTimeZone(timeZone));
        setText(DateFormat.format(format, calendar));
    }
}
