/*
 * Builds the remote views for one hot-search row in a news card widget: a title, a heat number and
 * an optional tag badge, all drawn in the text colour from the widget context. Tapping the row
 * sends an intent that carries the hot word as "keyword".
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.news.data.WeiboHotResp;

public class HotItemRemoteViews extends WidgetRemoteViews {
    public HotItemRemoteViews(WidgetBase provider, WidgetContext colors, int appWidgetId, WeiboHotResp.HotItem item) {
        super(provider, R.layout.appwidget_news_card_weibo_hot_item, appWidgetId);
        int textColor = ColorUtils.getTextColor(colors);
        // The text size comes from the widget's extras, with 14 sp as the default. The heat number
        // and the tag use two less, so 14 gives 12 sp.
        int textSize = AppSizeSlider.readSize(colors.extras, 14);
        // 标题
        setTextViewText(R.id.title_tv, item.getHotWord());
        setTextColor(R.id.title_tv, textColor);
        setTextViewTextSize(R.id.title_tv, TypedValue.COMPLEX_UNIT_SP, textSize);

        // 热度
        setTextViewText(R.id.hot_num_tv, item.getHotWordNum());
        setTextColor(R.id.hot_num_tv, textColor);
        setTextViewTextSize(R.id.hot_num_tv, TypedValue.COMPLEX_UNIT_SP, textSize - 2);

        // 标签
        if (!TextUtils.isEmpty(item.getHotTag())) {
            setTextColor(R.id.flag_tv, Color.WHITE);
            setTextViewTextSize(R.id.flag_tv, TypedValue.COMPLEX_UNIT_SP, textSize - 2);
            setTextViewText(R.id.flag_tv, item.getHotTag());
            setViewVisibility(R.id.flag_layout, View.VISIBLE);
            // Each of the three known tags tints the badge image with its own colour; any other
            // tag gets the same colour as the third case.
            switch (item.getHotTag()) {
                case "热":
                    setTintColor(R.id.flag_img, 0xFFFFB74D);
                    break;
                case "沸":
                    setTintColor(R.id.flag_img, 0xFFFF9800);
                    break;
                case "新":
                    setTintColor(R.id.flag_img, 0xFFEF5350);
                    break;
                default:
                    setTintColor(R.id.flag_img, 0xFFEF5350);
                    break;
            }
        } else setViewVisibility(R.id.flag_layout, View.INVISIBLE);

        Intent intent = new Intent();
        intent.putExtra("keyword", item.getHotWord());
        bindClickIntent(R.id.weibo_item_parent_layout, intent);
    }
}
