/*
 * Gson model for a locale: "cn", "en" and "code" map to the annotated fields, while label and flag
 * keep their own names.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class LocaleName {
    public String label;
    public char flag;
    @SerializedName("cn")
    public String cnName;
    @SerializedName("en")
    public String enName;
    @SerializedName("code")
    public String code;
}
