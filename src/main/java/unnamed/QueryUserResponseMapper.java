package unnamed;

import com.jalnezo.comm.widget.global.app.bean.QueryUserResp;
import com.jalnezo.comm.widget.global.extend.HandleException;

/**
 * Returns QueryUserResp for HTTP 200 with a body and code 0. A nonzero code throws its message.
 * Any other response throws HandleException with errorMsg.
 */
public class QueryUserResponseMapper implements ThrowingFunction {

    public QueryUserResponseMapper(AccountRepository repository) {
    }

    @Override
    public Object apply(Object o) throws Throwable {
        ApiResponse data = (ApiResponse) o;
        if (data.getStatusCode() == 200 && data.body != null) {
            QueryUserResp resp = (QueryUserResp) data.body;
            if (resp.getCode() != 0) {
                throw new RuntimeException(resp.getMsg());
            }
            return resp;
        }
        throw new HandleException(data.errorMsg);
    }
}
