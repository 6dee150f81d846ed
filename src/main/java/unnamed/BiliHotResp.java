/*
 * Gson model of the Bilibili hot-search reply: a status code, a message read from "msg" and a list
 * of items, each with a keyword, a display name and a URL.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 哔哩哔哩热搜的回复：code 0 为成功，data 为热搜词列表
 */
public class BiliHotResp {
    /**
     * An Integer, so a reply without "code" leaves it null rather than 0.
     */
    @SerializedName("code")
    private Integer code;
    /**
     * Null when the reply has no data field.
     */
    @SerializedName("data")
    private List<ApiItem> data;
    @SerializedName("msg")
    private String message;

    public Integer getCode() {
        return code;
    }

    public List<ApiItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class ApiItem {
        @SerializedName("keyword")
        private String keyword;
        @SerializedName("show_name")
        private String showName;
        @SerializedName("url")
        private String url;

        public String getKeyword() {
            return keyword;
        }

        public String getShowName() {
            return showName;
        }

        public String getUrl() {
            return url;
        }
    }
}
