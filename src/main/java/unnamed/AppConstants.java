package unnamed;

import android.content.res.Configuration;
import android.os.Build;

public abstract class AppConstants {
	public static int accentColor;
	public static String brand;
	public static String configPrefName = "config";
	public static int mode;
	public static String settingPrefName;
	public static int unsetValue;

	public static boolean isPrivacyPolicyAccepted() {
		// Accepted only when the stored value is exactly 3. A missing key reads as -1.
		return  PurchaseStore.mmkv.getInt("privacy_policy", -1) == 3;
	}

	/**
	 * 夜间模式的背景色和文字颜色，App 从设置中读取
	 */
	public static int nightBgColor = -15066597;
	public static int nightFontColor = -1;
	/**
	 * 跟随系统深色模式时为系统的 uiMode 夜间位，否则为 0
	 */
	public static int uiNightMode;

	public static boolean isNightMode() {
		return uiNightMode == Configuration.UI_MODE_NIGHT_YES;
	}

	public static boolean isSpecialMode() {
		return mode == 32;
	}

	static {
		String str = "setting";
		settingPrefName = str;
		brand = Build.BRAND;
		accentColor = -15066597;
		unsetValue = -1;
		mode = 0;
	}
}
