/*
 * Holds app-wide static settings: preference file names, the device brand from Build.BRAND, an
 * accent color and a mode value, all filled in at class load by the static block.
 */
package unnamed;

import android.os.Build;

public abstract class AppConstants {
	public static int accentColor;
	public static String brand;
	public static String configPrefName = "config";
	public static int mode;
	public static String settingPrefName;
	public static final String WECHAT_PACKAGE_NAME = "com.tencent.mm";
	public static final String ALIPAY_PACKAGE_NAME = "com.eg.android.AlipayGphone";
	public static int unsetValue;

	public static boolean isPrivacyPolicyAccepted() {
		// Only a stored value of 3 counts as accepted; a missing key yields -1 and so false.
		return  PurchaseStore.mmkv.getInt("privacy_policy", -1) == 3;
	}

	public static boolean isSpecialMode() {
		// The static block sets mode to 0, so this is false until something sets mode to 32.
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
