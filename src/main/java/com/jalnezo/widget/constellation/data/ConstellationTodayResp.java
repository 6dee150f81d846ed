/*
 * Gson maps the server response onto this type: BaseResp holds the common fields, and the nested
 * Data holds the day's reading. Data has getters only, so its fields are filled when Gson reads
 * the JSON and are not changed afterwards by the shown code.
 */
package com.jalnezo.widget.constellation.data;

import com.google.gson.annotations.SerializedName;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;

/**
 * Answer of "/dialogwidget/juhe/constellation": {code, msg, data}.
 */
public class ConstellationTodayResp extends BaseResp {
    /**
     * data stays null if the JSON has no data key.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * A static nested class, so Gson can create it without an outer instance.
     */
    public static class Data {
        private String name;
        private String datetime;
        private int date;
        private String all;
        private String color;
        private String health;
        private String love;
        private String money;
        private int number;
        /**
         * The JSON key is "QFriend"; the other fields take their keys from the field names unless
         * the Gson instance sets a naming policy.
         */
        @SerializedName("QFriend")
        private String qfriend;
        private String summary;
        private String work;

        public String getName() {
            return name;
        }

        public String getDatetime() {
            return datetime;
        }

        public int getDate() {
            return date;
        }

        public String getAll() {
            return all;
        }

        public String getColor() {
            return color;
        }

        public String getHealth() {
            return health;
        }

        public String getLove() {
            return love;
        }

        public String getMoney() {
            return money;
        }

        public int getNumber() {
            return number;
        }

        public String getQfriend() {
            return qfriend;
        }

        public String getSummary() {
            return summary;
        }

        public String getWork() {
            return work;
        }
    }
}
