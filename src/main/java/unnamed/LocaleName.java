package unnamed;

public class LocaleName {
    public String label;
    public char flag;
    @JsonKey("cn")
    public String cnName;
    @JsonKey("en")
    public String enName;
    @JsonKey("code")
    public String code;
}
