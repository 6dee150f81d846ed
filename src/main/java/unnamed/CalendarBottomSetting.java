/*
 * Reuses the two-option first-day-of-week setting for the holiday calendar card, storing its
 * choice under its own key instead of the parent's.
 */
package unnamed;

/**
 * 节假日日历右侧卡片：第一项（农历信息）存 true，第二项（假期列表）存 false，键为 "boolean_2"
 */
public class CalendarBottomSetting extends FirstDayOfWeekSetting {

    public CalendarBottomSetting(boolean requiresPurchase, String title, boolean defValue, String firstLabel, String secondLabel) {
        super(requiresPurchase, title, defValue, firstLabel, secondLabel);
    }

    @Override
    public String getKey() {
        return "boolean_2";
    }
}
