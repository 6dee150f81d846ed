/*
 * Applies UsageStatsUtils.transform according to two flags. applyToAll rewrites the first count
 * entries in place unless bypassArrays is set, and returns the same holder. normalize trims the
 * text and transforms it only when transformEnabled is false. So DEFAULT transforms in both
 * methods, while TRANSFORMING.normalize("  a ") returns "a" untouched.
 */
package unnamed;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

public class TextTransformer {
    public static final TextTransformer DEFAULT = new TextTransformer(false, false);
    public static final TextTransformer TRANSFORMING = new TextTransformer(true, true);

    public final boolean transformEnabled;
    public final boolean bypassArrays;

    public TextTransformer(boolean transformEnabled, boolean bypassArrays) {
        this.transformEnabled = transformEnabled;
        this.bypassArrays = bypassArrays;
    }

    public StringArrayHolder applyToAll (StringArrayHolder args) {
        if (!bypassArrays) {
            // count bounds the loop, so it must not exceed values.length.
            for(int i = 0; i < args.count; ++i) {
                args.values[i] = UsageStatsUtils.transform(args.values[i]);
            }
        }
        return args;
    }

    public String normalize(String text) {
        String normalizedText = text.trim();
        return !transformEnabled ? UsageStatsUtils.transform(normalizedText) : normalizedText;
    }
}
