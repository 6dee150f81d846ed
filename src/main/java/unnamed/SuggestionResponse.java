/*
 * Gson model of a suggestion reply with a code, a message and a list of entries, each carrying a
 * name, url and query. @SerializedName binds each field to its JSON key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestionResponse {
    @SerializedName("code")
    private Integer code;

    @SerializedName("data")
    private List<Suggestion> data;

    @SerializedName("msg")
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<Suggestion> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class Suggestion {
        @SerializedName("name")
        private String name;

        @SerializedName("url")
        private String url;

        @SerializedName("query")
        private String query;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getQuery() {
            return query;
        }
    }
}
