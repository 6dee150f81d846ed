/*
 * Builds the remote view for one hot-search row in a widget. It fills in the word and its hot
 * count with the configured text color, and sizes both from a saved font size. It shows a tinted
 * badge for known label codes. It also attaches a click intent that carries the word.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

public class HotNewsRemoteView extends WidgetRemoteViews {

    public HotNewsRemoteView(WidgetBase appWidget, WidgetContext colorParams , int rank, HotSearchResp.HotWord hotWord) {
        super(appWidget, R.layout.appwidget_news_card_douyin_hot_item , rank);
        int color = ColorUtils.getTextColor(colorParams);
        // The saved size comes from the widget extras, with 14 as the default. The count and the
        // badge use 2 less, so a saved size of 14 gives 14 for the title and 12 for the rest.
        int firstLineFontSize = AppSizeSlider.readSize(colorParams.extras, 14);
        int secondLineFontSize = firstLineFontSize - 2;
        setTextViewText(R.id.title_tv, hotWord.getWord());
        setTextColor(R.id.title_tv , color);
        setTextViewTextSize(R.id.title_tv , TypedValue.COMPLEX_UNIT_DIP , firstLineFontSize);
        // TextUtils.isEmpty is true for both null and "", so a missing hot count shows as empty
        // text.
        setTextViewText(R.id.hot_num_tv, TextUtils.isEmpty(hotWord.getHotNum()) ? "" : hotWord.getHotNum());
        setTextColor(R.id.hot_num_tv , color);
        setTextViewTextSize(R.id.hot_num_tv , TypedValue.COMPLEX_UNIT_DIP , secondLineFontSize);

        // A null label or a label of 0 hides the badge. INVISIBLE keeps its space reserved in the
        // layout.
        if (hotWord.getLabel() != null && hotWord.getLabel() != 0) {
            setViewVisibility(R.id.flag_layout, View.VISIBLE);
            setTextColor(R.id.flag_tv , Color.WHITE);
            setTextViewTextSize(R.id.flag_tv , TypedValue.COMPLEX_UNIT_DIP , secondLineFontSize);
            // Only the codes 1, 2, 3, 5 and 8 get a badge character and a fixed tint. Any other
            // nonzero code falls to default and hides the badge again.
            switch (hotWord.getLabel()) {
                case 1:
                    setTextViewText(R.id.flag_tv, "新");
                    setTintColor(R.id.flag_img , 0XFFAB47BC);
                    break;
                case 2:
                    setTextViewText(R.id.flag_tv, "荐");
                    setTintColor(R.id.flag_img , 0XFFFFB74D);
                    break;
                case 3:
                    setTextViewText(R.id.flag_tv, "热");
                    setTintColor(R.id.flag_img ,0XFFEF5350);
                    break;
                case 5:
                    setTextViewText(R.id.flag_tv, "首");
                    setTintColor(R.id.flag_img , 0XFFE57373);
                    break;
                case 8:
                    setTextViewText(R.id.flag_tv, "独");
                    setTintColor(R.id.flag_img , 0XFFFF9800);
                    break;
                default:
                    setViewVisibility(R.id.flag_layout, View.INVISIBLE);
            }
        } else {
            setViewVisibility(R.id.flag_layout, View.INVISIBLE);
        }

        // The row's word goes in the "word" extra, and the intent is bound to the row's root
        // layout.
        Intent intent = new Intent();
        intent.putExtra("word" , hotWord.getWord());
        bindClickIntent(R.id.douyin_item_parent_layout, intent);
    }
}
