/*
 * Models a Gson-parsed API response: a code, a message read from the JSON key "msg", and a list of
 * items. Each item holds a name, a display name read from "showname", and a URL. The fields are
 * read only through getters.
 */
package unnamed;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class ApiResponse2 {
    @SerializedName("data")
    private List<ApiItem> data;

    @SerializedName("msg")
    private String message;

    /**
     * This is a boxed Integer, so a response without "code" leaves it null, and callers must check
     * for null before unboxing.
     */
    @SerializedName("code")
    private Integer code;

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
        @SerializedName("name")
        private String name;

        @SerializedName("showname")
        private String showName;

        @SerializedName("url")
        private String url;

        public String getName() {
            return name;
        }

        public String getShowName() {
            return showName;
        }

        public String getUrl() {
            return url;
        }
    }
}
