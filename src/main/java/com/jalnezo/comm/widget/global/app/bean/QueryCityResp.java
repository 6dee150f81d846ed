/*
 * Holds the city search reply; the data list is null when the reply omits it.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

/**
 * 城市搜索的回复：code 为 0 时 data 是匹配的城市。
 */
public class QueryCityResp extends BaseResp {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One city: an id plus the city, province and country names. The four-argument constructor
     * lets code build an entry locally, while the empty constructor leaves all four fields null.
     */
    public static class DataBean {
        private String id;
        private String cityzh;
        private String provincezh;
        private String countryzh;

        public DataBean() {
        }

        public DataBean(String id, String cityzh, String provincezh, String countryzh) {
            this.id = id;
            this.cityzh = cityzh;
            this.provincezh = provincezh;
            this.countryzh = countryzh;
        }

        public String getId() {
            return id;
        }

        public String getCityzh() {
            return cityzh;
        }

        public String getProvincezh() {
            return provincezh;
        }

        public String getCountryzh() {
            return countryzh;
        }
    }
}
