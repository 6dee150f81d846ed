/*
 * Used as an RxJava Function step between the order request and payment: it yields the order
 * string or throws, and a throw ends the chain through onError.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.PurchaseActivity;
import com.jalnezo.comm.widget.global.app.bean.PayOrderResp;
import com.jalnezo.comm.widget.global.extend.HandleException;

import io.reactivex.rxjava3.functions.Function;

/**
 * Takes the Alipay order from the order reply: its signed order string. A reply other than HTTP
 * 200 with a body becomes a HandleException, a non-zero code an error with the server's message.
 */
public class ParseOrderMapper implements Function<Response<PayOrderResp>, String> {
    public final PurchaseActivity activity;

    public ParseOrderMapper(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public String apply(Response<PayOrderResp> response) throws Throwable {
        PayOrderResp body = response.body;
        // The HTTP status and the body are checked first; a failed or empty reply is wrapped with
        // rawResponse in a HandleException.
        if (response.code() != 200 || body == null) {
            throw new HandleException(response.rawResponse);
        }
        // With HTTP 200, a non-zero business code or missing data raises getMsg() as the error
        // text; code 0 with data returns getOrderInfo().
        if (body.getCode() != 0 || body.getData() == null) {
            throw new RuntimeException(body.getMsg());
        }
        return body.getData().getOrderInfo();
    }
}
