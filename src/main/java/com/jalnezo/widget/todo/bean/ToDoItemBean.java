/*
 * Holds one to-do entry as a mutable, serializable record: an id that satisfies the identifiable
 * contract, a title, an integer status that starts at 0, a sort position and three millisecond
 * timestamps. Fields change only through the plain setters. setSort returns the instance so it can
 * be chained, and toString renders every field for logging.
 */
package com.jalnezo.widget.todo.bean;

import java.io.Serializable;

import unnamed.Model;

public class ToDoItemBean implements Serializable, Model.Identifiable<String> {

    /* 主键 */
    private String id;

    /* 标题 */
    private String title;

    /* 完成状态 */
    private int status = 0;

    /* 排序 */
    private int sort;

    /* 创建时间 */
    private long createTime;

    /* 日程时间 */
    private long calendarTime;

    /* 完成时间 */
    private long finishTime;

    /**
     * Java deserialization does not run this constructor on a Serializable class, so a
     * deserialized item keeps the createTime from the stream rather than a fresh System.currentTimeMillis()
     * value.
     */
    public ToDoItemBean() {
        this.createTime = System.currentTimeMillis();
    }

    public long getCalendarTime() {
        return calendarTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    @Override
    public String getId() {
        // Satisfies Model.Identifiable, so the id returned here is whatever setId last stored, or
        // null if it was never set.
        return id;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setCalendarTime(long calendarTime) {
        this.calendarTime = calendarTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ToDoItemBean setSort(int sort) {
        this.sort = sort;
        return this;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ToDoItem{id=");
        sb.append(this.id);
        sb.append(", title='");
        sb.append(this.title).append('\'').append(", status=");
        sb.append(this.status);
        sb.append(", sort=").append(this.sort);
        sb.append(", createTime=").append(this.createTime);
        sb.append(", calendarTime=").append(this.calendarTime);
        sb.append(", finishTime=").append(this.finishTime);
        sb.append('}');
        return sb.toString();
    }

}
