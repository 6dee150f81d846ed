/*
 * Unwraps a Response inside an RxJava chain. HTTP 200 with a body whose code is 0 passes the
 * BaseResp on; a nonzero code throws a RuntimeException carrying its message; any other status or
 * a null body throws HandleException with the raw response.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.extend.HandleException;

import io.reactivex.rxjava3.functions.Function;

public class BaseRespMapper implements Function {
    public BaseRespMapper(WidgetApiService requester) {
    }

    @Override
    public Object apply(Object o) throws Throwable {
        Response respResponse = (Response) o;
        if (respResponse.code() == 200 && respResponse.body != null) {
            if (((BaseResp) respResponse.body).getCode() == 0) {
                return (BaseResp) respResponse.body;
            } else {
                throw new RuntimeException(((BaseResp) respResponse.body).getMsg());
            }
        }
        throw new HandleException(respResponse.rawResponse);
    }
}
