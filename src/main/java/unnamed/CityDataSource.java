/*
 * Holds the cities of the last search in the order the search returned them, and keeps a count
 * that matches the list.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.QueryCityResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市搜索结果: the cities the list shows, in the order the search returned them.
 */
public class CityDataSource {
    public final List<QueryCityResp.DataBean> cities = new ArrayList<>();
    public int itemCount;

    public void setCities(List<QueryCityResp.DataBean> list) {
        cities.clear();
        if (list != null) {
            cities.addAll(list);
        }
        // Recounted after every set; a null list leaves zero cities and a count of zero.
        itemCount = cities.size();
    }

    public QueryCityResp.DataBean getCity(int position) {
        // Positions past the end give null instead of throwing.
        return position < cities.size() ? cities.get(position) : null;
    }
}
