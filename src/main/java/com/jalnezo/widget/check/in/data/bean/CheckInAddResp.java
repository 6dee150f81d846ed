/*
 * Response body of the create-item request: BaseResp's common fields plus one nested DataBean that
 * is read only through getters.
 */
package com.jalnezo.widget.check.in.data.bean;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;

/**
 * 新建打卡项的返回：服务端分配的 id、创建时间和标题。
 */
public class CheckInAddResp extends BaseResp {
    /**
     * Null when the response has no data object; getData returns it as is.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String checkInItemId;
        private long checkInCreateTime;
        private String checkInTitle;

        public String getCheckInItemId() {
            return checkInItemId;
        }

        public long getCheckInCreateTime() {
            return checkInCreateTime;
        }

        public String getCheckInTitle() {
            return checkInTitle;
        }
    }
}
