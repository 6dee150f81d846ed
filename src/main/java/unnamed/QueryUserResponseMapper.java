/*
 * RxJava mapping function that returns the QueryUserResp body of a Response. It throws on a
 * non-200 status or a null body.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.QueryUserResp;
import com.jalnezo.comm.widget.global.extend.HandleException;

import io.reactivex.rxjava3.functions.Function;

public class QueryUserResponseMapper implements Function {

    public QueryUserResponseMapper(WidgetApiService repository) {
    }

    @Override
    public Object apply(Object o) throws Throwable {
        Response data = (Response) o;
        if (data.code() == 200 && data.body != null) {
            QueryUserResp resp = (QueryUserResp) data.body;
            if (resp.getCode() != 0) {
                // A 200 whose body code is nonzero fails with the body's msg as the exception
                // message.
                throw new RuntimeException(resp.getMsg());
            }
            return resp;
        }
        throw new HandleException(data.rawResponse);
    }
}
