/*
 * Holds the order reply. Every pay field is a string, timeStamp included, and each is null when
 * the reply omits it.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * Reply of the order endpoints: the new (unpaid) order and what the pay client needs to pay it.
 * orderInfo is the signed order string of Alipay; the other fields make WeChat's PayReq.
 */
public class PayOrderResp extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The record has only getters, so shown code can only read it. orderId names the created
     * order, orderInfo serves Alipay alone, and appId through sign form the WeChat group; nothing
     * here makes a reply fill both groups.
     */
    public static class DataBean {
        private String orderId;
        private String orderInfo;
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderInfo() {
            return orderInfo;
        }

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
