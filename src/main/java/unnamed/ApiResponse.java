package unnamed;

import java.util.List;

public class ApiResponse {

    @JsonKey("code")
    private Integer code;

    @JsonKey("data")
    private List<KeywordItem> items;

    @JsonKey("msg")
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

        @JsonKey("index")
        private String index;

        public String getKeyword() {
            return keyword;
        }

        @JsonKey("keyword")
        private String keyword;

        /**
         * brief is mapped from JSON but has no getter here.
         */
        @JsonKey("brief")
        private String brief;

        public String getTrend() {
            return trend;
        }

        @JsonKey("trend")
        private String trend;
    }
}
