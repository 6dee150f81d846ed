/*
 * Reply that wraps the signed-in user in data; data stays null when the reply carries no user.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * Reply of the login, bind and user-info endpoints: the signed-in user.
 */
public class LoginResp extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Read-only user record. The account's own nick and phone sit beside separate WeChat and
     * Huawei nick and avatar fields, and each string is null when the reply omits it.
     */
    public static class DataBean {
        private String token;
        private long userId;
        private String userNick;
        private String userPhone;
        private String wxHeadImgUrl;
        private String wxUserNick;
        private String huaweiUserNick;
        private String huaweiHeadImgUrl;
        /**
         * VIP end time in ms; 0 when the user never was VIP.
         */
        private long vipExpiryDate;
        /**
         * Like vipExpiryDate, createTime is a long, so an absent value reads as 0.
         */
        private long createTime;

        public String getToken() {
            return token;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserNick() {
            return userNick;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getWxHeadImgUrl() {
            return wxHeadImgUrl;
        }

        public String getWxUserNick() {
            return wxUserNick;
        }

        public String getHuaweiUserNick() {
            return huaweiUserNick;
        }

        public String getHuaweiHeadImgUrl() {
            return huaweiHeadImgUrl;
        }

        public long getVipExpiryDate() {
            return vipExpiryDate;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
