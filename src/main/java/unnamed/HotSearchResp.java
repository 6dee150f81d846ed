/*
 * Gson model of a hot-search response: a message, a numeric code and a list of hot words, each
 * holding an index, a label, the word and a heat figure.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotSearchResp {
    @SerializedName("msg")
    private String message;
    /**
     * Boxed Integer, so a missing code stays null and callers that unbox it must check for that
     * first.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("data")
    private List<HotWord> data;

    public Integer getCode() {
        return code;
    }

    public List<HotWord> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class HotWord {
        @SerializedName("hotindex")
        private Integer hotIndex;
        @SerializedName("label")
        private Integer label;
        @SerializedName("word")
        private String word;
        /**
         * Filled only from the JSON key "hothum", spelled exactly as written here.
         */
        @SerializedName("hothum")
        private String hotNum;

        public String getHotNum() {
            return hotNum;
        }

        public Integer getHotIndex() {
            return hotIndex;
        }

        public Integer getLabel() {
            return label;
        }

        public String getWord() {
            return word;
        }
    }
}
