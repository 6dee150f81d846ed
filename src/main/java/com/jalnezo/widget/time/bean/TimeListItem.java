/*
 * Plain data holder for one timed entry, marked @Keep so code shrinking leaves its members and
 * names intact; setters return the same instance for chaining, and the day count is derived on
 * demand from target.
 */
package com.jalnezo.widget.time.bean;

import androidx.annotation.Keep;

import unnamed.AppUtils;

@Keep
public class TimeListItem {
    public String id;
    public String title;
    public long target;
    public long createTime;

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Derived rather than stored: each call hands the target value to AppUtils.daysSince and
     * returns its result unchanged.
     */
    public long getDayNum() {
        return AppUtils.daysSince(getTarget());
    }

    public String getId() {
        return id;
    }

    public long getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public TimeListItem setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public TimeListItem setId(String id) {
        this.id = id;
        return this;
    }

    public TimeListItem setTarget(long target) {
        this.target = target;
        return this;
    }

    public TimeListItem setTitle(String title) {
        this.title = title;
        return this;
    }
}
