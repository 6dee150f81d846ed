/*
 * Gson model of a response carrying a numeric code, a message and a list of HotItem entries.
 * SerializedName maps the JSON keys "code", "data" and "msg", and in each item "hotword",
 * "hotwordnum" and "hottag", onto the fields below.
 */
package com.jalnezo.widget.news.data;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WeiboHotResp implements Serializable {
    /**
     * Boxed, so a response without "code" leaves null rather than 0.
     */
    @SerializedName("code")
    private Integer code;

    @SerializedName("data")
    private List<HotItem> data;

    @SerializedName("msg")
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<HotItem> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<HotItem> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * HotItem has getters only, and Gson fills its fields by reflection. hotWordNum stays a
     * String, so any numeric use has to parse it first.
     */
    public static class HotItem{
        @SerializedName("hotword")
        private String hotWord;
        @SerializedName("hotwordnum")
        private String hotWordNum;
        @SerializedName("hottag")
        private String hotTag;

        public String getHotTag() {
            return hotTag;
        }

        public String getHotWord() {
            return hotWord;
        }

        public String getHotWordNum() {
            return hotWordNum;
        }
    }
}
