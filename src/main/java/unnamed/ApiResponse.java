/*
 * Gson model of a JSON reply that carries "code", "msg" and a "data" array of keyword entries.
 * KeywordItem exposes each field through two getters: getKeyword and getWord both return keyword,
 * getIndex and getHotScore both return index, and getTrend and getTag both return trend. The
 * "brief" field is filled on parsing but has no getter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponse {

    @SerializedName("code")
    private Integer code;

    @SerializedName("data")
    private List<KeywordItem> items;

    @SerializedName("msg")
    private String message;

    public Integer getCode() {
        return code;
    }

    public List<KeywordItem> getItems() {
        return items;
    }

    public String getMessage() {
        return message;
    }

    public static class KeywordItem {

        public String getIndex() {
            return index;
        }

        @SerializedName("index")
        private String index;

        public String getKeyword() {
            return keyword;
        }

        @SerializedName("keyword")
        private String keyword;

        @SerializedName("brief")
        private String brief;

        public String getTrend() {
            return trend;
        }

        @SerializedName("trend")
        private String trend;

        public String getWord() {
            return keyword;
        }

        public String getHotScore() {
            return index;
        }

        public String getTag() {
            return trend;
        }
    }
}
