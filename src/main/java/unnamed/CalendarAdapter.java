/*
 * Feeds a list of CalendarDay cells to an AdapterView, inflating one calendar cell layout per
 * position and coloring it by sign-in and start state.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import java.util.List;

public class CalendarAdapter extends BaseAdapter {
    /**
     * Read on every getCount and getView call; changes show up once notifyDataSetChanged is
     * called.
     */
    public List<CalendarDay> items;

    public CalendarAdapter(List<CalendarDay> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CalendarDay calendarDay = items.get(position);
        Context context = parent.getContext();
        // A fresh view is inflated for every position and convertView is ignored, so each cell
        // starts from the layout's defaults.
        View view = View.inflate(context, R.layout.appwidget_check_in_card_calendar_cell, null);
        TextView calendar_day_tv = view.findViewById(R.id.calendar_day_tv);
        TextView calendar_lunar_tv = view.findViewById(R.id.calendar_lunar_tv);
        ImageView calendar_day_bg_img = view.findViewById(R.id.calendar_day_bg_img);

        //默认日期背景不显示
        calendar_day_bg_img.setVisibility(View.GONE);

        calendar_lunar_tv.setText(calendarDay.lunarText);
        calendar_day_tv.setText(calendarDay.dayText);

        //已打卡日期
        if (calendarDay.signedIn) {
            calendar_day_bg_img.setVisibility(View.VISIBLE);
            int color = parent.getResources().getColor(R.color.orange_500);
            calendar_day_tv.setTextColor(color);
            calendar_lunar_tv.setTextColor(color);
            calendar_lunar_tv.setText("已打卡");
        }

        //开始打卡日期
        if (calendarDay.started) {
            calendar_day_bg_img.setVisibility(View.VISIBLE);
            int color = parent.getResources().getColor(R.color.red_500);
            calendar_day_tv.setTextColor(color);
            calendar_lunar_tv.setTextColor(color);
            calendar_lunar_tv.setText("开始");
        }
        return view;
    }
}
