/*
 * A mutable record of one sign's daily reading, with the same field names and types as
 * ConstellationTodayResp.Data. Every setter returns this, so a record can be filled in one chained
 * expression.
 */
package com.jalnezo.widget.constellation.data;

/**
 * 星座今日运势 as the widget caches it (one card).
 */
public class Constellation {
    /**
     * All String fields start as null and the int fields as 0 until a setter assigns them.
     */
    private String name;
    private String datetime;
    /**
     * date is an int, while datetime holds a separate String value.
     */
    private int date;
    private String all;
    private String color;
    private String health;
    private String love;
    private String money;
    /**
     * number is an int, so it starts at 0 unless set.
     */
    private int number;
    private String qfriend;
    private String summary;
    private String work;

    public String getName() {
        return name;
    }

    /**
     * Setters return the same instance rather than a copy, so chained calls all change one object.
     */
    public Constellation setName(String name) {
        this.name = name;
        return this;
    }

    public String getDatetime() {
        return datetime;
    }

    public Constellation setDatetime(String datetime) {
        this.datetime = datetime;
        return this;
    }

    public int getDate() {
        return date;
    }

    public Constellation setDate(int date) {
        this.date = date;
        return this;
    }

    public String getAll() {
        return all;
    }

    public Constellation setAll(String all) {
        this.all = all;
        return this;
    }

    public String getColor() {
        return color;
    }

    public Constellation setColor(String color) {
        this.color = color;
        return this;
    }

    public String getHealth() {
        return health;
    }

    public Constellation setHealth(String health) {
        this.health = health;
        return this;
    }

    public String getLove() {
        return love;
    }

    public Constellation setLove(String love) {
        this.love = love;
        return this;
    }

    public String getMoney() {
        return money;
    }

    public Constellation setMoney(String money) {
        this.money = money;
        return this;
    }

    public int getNumber() {
        return number;
    }

    public Constellation setNumber(int number) {
        this.number = number;
        return this;
    }

    public String getQfriend() {
        return qfriend;
    }

    public Constellation setQfriend(String qfriend) {
        this.qfriend = qfriend;
        return this;
    }

    public String getSummary() {
        return summary;
    }

    public Constellation setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public String getWork() {
        return work;
    }

    public Constellation setWork(String work) {
        this.work = work;
        return this;
    }
}
