/*
 * Response body of a check-in request: BaseResp's common fields plus a DataBean naming the log
 * row, its item and its year.
 */
package com.jalnezo.widget.check.in.data.bean;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;

/**
 * 打卡的返回：打卡后那一年的整条记录（见 CheckInLog.log）。
 */
public class CheckInClickResp extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String checkInLogId;
        private String checkInItemId;
        private int checkInYear;
        /**
         * Indexed the way CheckInWidget.isCheckedIn reads it: zero-based month times 33 plus day,
         * so March 5 is slot 71.
         */
        private String checkInLog;

        public String getCheckInLogId() {
            return checkInLogId;
        }

        public String getCheckInItemId() {
            return checkInItemId;
        }

        public int getCheckInYear() {
            return checkInYear;
        }

        public String getCheckInLog() {
            return checkInLog;
        }
    }
}
