/*
 * Lists cities from a CityDataSource in a RecyclerView, one text row per position showing the
 * city, province and country joined with " - ". Tapping a loaded row goes to
 * CityItemClickListener, which is built with this adapter and so can reach the callback field.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.bean.QueryCityResp;

public class CityListAdapter extends RecyclerView.Adapter {
    public final CityDataSource cityData;
    public CityListAdapter(CityDataSource source, CityListCallback callback) {
        this.cityData = source;
        this.callback = callback;
    }

    @Override
public int getItemCount() {
        // The count comes from the data source's itemCount field, not from how many cities are
        // loaded, so a position can exist before its data does.
        return cityData.itemCount;
    }

    @Override
public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityViewHolder vg = (CityViewHolder) holder;
        QueryCityResp.DataBean city = cityData.getCity(position);
        // getCity can return null for a position that is not loaded yet. Such a row shows a
        // loading text and gets no new click listener.
        if (city != null) {
            vg.cityText.setText(String.format("%s - %s - %s",
                    city.getCityzh(),
                    city.getProvincezh(),
                    city.getCountryzh()));
            vg.itemView.setOnClickListener(new CityItemClickListener(this, city));
        } else {
            vg.cityText.setText("加载中");
        }
    }

    @Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so its root layout params from XML are not
        // resolved against the RecyclerView.
        View convertView = View.inflate(parent.getContext(), R.layout.appwidget_weather_item_weather_city_layout, null);
        RecyclerView.ViewHolder viewHolder = new CityViewHolder(convertView);
        return viewHolder;
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView cityText;

        public CityViewHolder(View convertView) {
            super(convertView);
            cityText = (TextView) convertView.findViewById(R.id.city_item_tv);
        }
    }
    public final CityListCallback callback;

    public interface CityListCallback {
        void onCityPicked(QueryCityResp.DataBean city);
    }
}
