/*
 * Declares a GET call that fetches today's constellation data by sign name and type, using the
 * shared API base URL.
 */
package unnamed;

import com.jalnezo.widget.constellation.data.ConstellationTodayResp;

public interface ConstellationApi {

    String BASE_URL = ApiConfig.BASE_URL;

    @HttpGet("/dialogwidget/juhe/constellation")
    ApiCall<ConstellationTodayResp> getConstellationToday(
            @QueryParam("consName") String consName,
            @QueryParam("type") String type
    );


}
