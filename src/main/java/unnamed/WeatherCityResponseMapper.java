package unnamed;

import com.jalnezo.comm.widget.global.app.bean.QueryCityResp;
import com.jalnezo.comm.widget.global.extend.HandleException;
import com.jalnezo.widget.weather.activity.WeatherCityActivity;

import java.io.IOException;

public final class WeatherCityResponseMapper implements ResultMapper {
    public static final WeatherCityResponseMapper INSTANCE = new WeatherCityResponseMapper();

    @Override
    public final Object apply(Object it) throws IOException {
        HttpResult response = (HttpResult) it;
        int initFlag = WeatherCityActivity.initFlag;
        if (response.code() == 200) {
            Object body = response.body;
            if (body != null) {
                if (((QueryCityResp) body).getCode() != 0) {
                    throw new RuntimeException(((QueryCityResp) response.body).getMsg());
                }
                return (QueryCityResp) response.body;
            }
        }
        throw new HandleException(response.errorBody);
    }
}
