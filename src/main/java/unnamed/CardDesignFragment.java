package unnamed;

/**
 * 天气卡片: the same tabs as the block weather widget (background, font, weather, touch).
 */
public class CardDesignFragment extends DesignWeatherTabsFragment {
}
