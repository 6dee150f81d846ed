/*
 * Plain mutable holder for one tracking entry: id, number and remark come from the user, while
 * state, lastContext and lastTime are filled by ExpressApi.query, and the whole object is
 * serialized with Gson when the list is saved.
 */
package com.jalnezo.widget.express.bean;

import unnamed.Model;

/**
 * 一个快递：用户填的单号与备注，以及最近一次查询到的状态和最新一条物流信息
 */
public class ExpressItem implements Model.Identifiable<String> {
    public String id;
    public String num;
    public String remark;
    /**
     * 查询到的状态（"in_transit"、"delivering"、"signed"、"no_record"...），未查询时为 null
     */
    public String state;
    /**
     * lastContext and lastTime come from the first trace of the last successful query; with no
     * trace they are null and 0.
     */
    public String lastContext;
    public long lastTime;

    public ExpressItem(String id, String num, String remark) {
        this.id = id;
        this.num = num;
        this.remark = remark;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
