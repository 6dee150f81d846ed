package unnamed;

import java.util.List;

public class SuggestionResponse {
    @JsonKey("code")
    private Integer code;

    @JsonKey("data")
    private List<Suggestion> data;

    @JsonKey("msg")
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
        @JsonKey("name")
        private String name;

        @JsonKey("url")
        private String url;

        @JsonKey("query")
        private String query;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
