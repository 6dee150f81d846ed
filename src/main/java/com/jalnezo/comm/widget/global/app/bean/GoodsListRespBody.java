/*
 * Holds the goods list reply; data is a list of GoodsBean and stays null when the reply has none.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

/**
 * Reply of the goods list: the VIP goods on sale, the monthly one first, then the lifetime one.
 */
public class GoodsListRespBody extends BaseResp {
    private List<GoodsBean> data;

    public List<GoodsBean> getData() {
        return data;
    }

    /**
     * One goods item, read-only through its getters: four text fields plus amount and
     * originAmount, which are parsed as doubles. Any field the reply omits keeps its default, null
     * or 0.0.
     */
    public static class GoodsBean {
        /**
         * The goods id the order endpoints take.
         */
        private String id;
        private String title;
        private String productName;
        private String info;
        private String discountInfo;
        private double amount;
        private double originAmount;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getProductName() {
            return productName;
        }

        public String getInfo() {
            return info;
        }

        public String getDiscountInfo() {
            return discountInfo;
        }

        public double getAmount() {
            return amount;
        }

        public double getOriginAmount() {
            return originAmount;
        }
    }
}
