package unnamed;

/**
 * 网格快捷启动的行数（与 RowNumPage 同为 "quick_row"）
 */
public class WidgetSortPage extends RowNumPage {
}
