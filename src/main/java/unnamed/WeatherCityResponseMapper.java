/*
 * Stateless mapper from an HTTP response to its city-query body, shared through INSTANCE.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.QueryCityResp;
import com.jalnezo.comm.widget.global.extend.HandleException;
import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;

public final class WeatherCityResponseMapper implements Function<Object, Object> {
    public static final WeatherCityResponseMapper INSTANCE = new WeatherCityResponseMapper();

    @Override
    public final Object apply(Object it) throws IOException {
        Response response = (Response) it;
        // Only HTTP 200 with a body whose code is 0 passes. A non-zero code throws with the body's
        // message. Any other status, or a missing body, throws HandleException built from the
        // error body.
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
