/*
 * Holds the nickname search reply. total is an int kept apart from rows, and nothing in this class
 * ties it to rows.size().
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

/**
 * 按昵称检索用户的回复：total 为匹配数，rows 为匹配的用户。
 */
public class QueryUserResp extends BaseResp {
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One matching user: a long userId and the nick.
     */
    public static class RowsBean {
        private long userId;
        private String userNick;

        public long getUserId() {
            return userId;
        }

        public String getUserNick() {
            return userNick;
        }
    }
}
