/*
 * Rx mapping step from the order reply to a Boolean. A non-200 status or missing body throws
 * HandleException with the raw response, and a non-zero code or missing data throws with the
 * server's message. Otherwise the reply fields are copied into a PayReq.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.PurchaseActivity;
import com.jalnezo.comm.widget.global.app.bean.PayOrderResp;
import com.jalnezo.comm.widget.global.extend.HandleException;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.rxjava3.functions.Function;

/**
 * Makes WeChat's PayReq from the WeChat order reply and sends it to the WeChat app. Gives whether
 * WeChat took the request; the payment result comes later to WXPayEntryActivity, if ever.
 */
public class CreateOrderMapper implements Function<Response<PayOrderResp>, Boolean> {
    public final PurchaseActivity activity;

    public CreateOrderMapper(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean apply(Response<PayOrderResp> response) throws Throwable {
        PayOrderResp body = response.body;
        if (response.code() != 200 || body == null) {
            throw new HandleException(response.rawResponse);
        }
        if (body.getCode() != 0 || body.getData() == null) {
            throw new RuntimeException(body.getMsg());
        }
        PayOrderResp.DataBean data = body.getData();
        PayReq req = new PayReq();
        req.appId = data.getAppId();
        req.partnerId = data.getPartnerId();
        req.prepayId = data.getPrepayId();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNonceStr();
        req.timeStamp = data.getTimeStamp();
        req.sign = data.getSign();
        // The step's result only says whether the request was handed over; an exception thrown
        // above ends the chain through onError instead.
        return WeChatApiHolder.getApi(activity).sendReq(req);
    }
}
