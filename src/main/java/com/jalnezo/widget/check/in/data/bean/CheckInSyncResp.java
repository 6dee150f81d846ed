/*
 * Response body of the full sync, holding lists of the local entity types so clearAndSync can
 * insert them directly.
 */
package com.jalnezo.widget.check.in.data.bean;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;

import java.util.List;

/**
 * 同步的返回：云端全部打卡项和打卡记录，字段与本地表相同。
 */
public class CheckInSyncResp extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either list may be null; clearAndSync then leaves that table empty after its delete.
         */
        private List<CheckInItem> items;
        private List<CheckInLog> logs;

        public List<CheckInItem> getItems() {
            return items;
        }

        public List<CheckInLog> getLogs() {
            return logs;
        }
    }
}
