/*
 * Builds the widget row for one Baidu hot-search item: the keyword and its heat index in the
 * widget's text colour and size, an optional red tag with the trend text, and a click that carries
 * the keyword.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

/**
 * 百度热搜的一行：热搜词、热度指数，有趋势说明时显示在标签里
 */
public class BaiduHotRemoteView extends WidgetRemoteViews {

    public BaiduHotRemoteView(WidgetBase widget, WidgetContext context, int position, ApiResponse.KeywordItem item) {
        super(widget, R.layout.appwidget_news_card_baidu_hot_item, position);
        int color = ColorUtils.getTextColor(context);
        // 14 dp when the widget has no stored size; the index and the tag use two less, so 14
        // gives 12.
        int fontSize = AppSizeSlider.readSize(context.extras, 14);
        setTextViewText(R.id.title_tv, item.getKeyword());
        setTextColor(R.id.title_tv, color);
        setTextViewTextSize(R.id.title_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize);
        // A null or empty index shows as blank text.
        setTextViewText(R.id.hot_num_tv, TextUtils.isEmpty(item.getIndex()) ? "" : item.getIndex());
        setTextColor(R.id.hot_num_tv, color);
        setTextViewTextSize(R.id.hot_num_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize - 2);
        if (!TextUtils.isEmpty(item.getTrend())) {
            setViewVisibility(R.id.flag_layout, View.VISIBLE);
            setTextViewText(R.id.flag_tv, item.getTrend());
            setTextColor(R.id.flag_tv, Color.WHITE);
            setTextViewTextSize(R.id.flag_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize - 2);
            setTintColor(R.id.flag_img, 0xFFEF5350);
        } else {
            // INVISIBLE rather than GONE keeps the tag's space in the row.
            setViewVisibility(R.id.flag_layout, View.INVISIBLE);
        }
        Intent intent = new Intent();
        // The click passes the keyword under "word".
        intent.putExtra("word", item.getKeyword());
        bindClickIntent(R.id.baidu_item_parent_layout, intent);
    }
}
