/*
 * Holds chart drawing settings: the colors come from hex strings when the fields are initialized,
 * and the constructor converts the sizes to pixels for the given context's screen.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

public class ChartStyle {
	public int backgroundColor = Color.parseColor("#FFFFFF");
	/**
	 * Size fields stay at zero until the constructor sets them.
	 */
	public int barSpacing = 0;
	public int fillColor = Color.parseColor("#FF4081");
	public int gridColor = Color.parseColor("#D7D7D7");
	public int gridWidth = 0;
	public int highlightColor = Color.parseColor("#FF4081");
	public int labelPadding = 0;
	public int labelTextSize = 0;
	public int lineColor = Color.parseColor("#FF4081");
	public int lineWidth = 0;

	public int textColor = Color.parseColor("#FF4081");
	public int titleTextSize = 0;
	public Typeface typeface = Typeface.DEFAULT;
	public int pointColor = Color.parseColor("#FF4081");
	public int primaryColor = Color.parseColor("#FF4081");

	public ChartStyle(Context context) {
		// The text size uses scaledDensity so it follows the user's font scale, and adding 0.5f
		// before the int cast rounds to nearest; for example 14 × 2.625 + 0.5 = 37.25 becomes 37.
		this.titleTextSize = (int) ((14 * context.getResources().getDisplayMetrics().scaledDensity) + 0.5f);
		// Stroke widths, spacing and padding are dp values converted by dpToPx, unlike the
		// sp-based text sizes.
		this.lineWidth = UsageStatsUtils.dpToPx(context, 2f);
		this.gridWidth = UsageStatsUtils.dpToPx(context, 2f);
		this.barSpacing = UsageStatsUtils.dpToPx(context, 10f);
		this.labelTextSize = (int) ((13 * context.getResources().getDisplayMetrics().scaledDensity) + 0.5f);
		this.labelPadding = UsageStatsUtils.dpToPx(context, 14f);
	}
}
