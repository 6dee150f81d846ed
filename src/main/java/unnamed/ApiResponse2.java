package unnamed;

import java.util.List;

/**
 * Filled by JSON key. "msg" maps to message and "showname" to showName. A missing key leaves its
 * field null.
 */
public class ApiResponse2 {
    @JsonKey("data")
    private List<ApiItem> data;

    @JsonKey("msg")
    private String message;

    @JsonKey("code")
    private Integer code;

    /**
     * This is a boxed Integer and can be null, so compare it without unboxing.
     */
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
        @JsonKey("name")
        private String name;

        @JsonKey("showname")
        private String showName;

        @JsonKey("url")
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
