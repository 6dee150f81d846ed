/*
 * Describes the server API as annotated method declarations. The annotation on each method carries
 * its path, and {name} placeholders are filled from PathParam arguments. QueryParam arguments
 * become query string entries, BodyParam supplies the request body and HeaderMapParam a map of
 * headers. Account, payment, login and binding calls come first, followed by weather and data
 * fetching, the nickname edit, chat and a generic URL fetch. No method has a body here, so each
 * call's behaviour comes from the client that reads these annotations.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.app.bean.ChatSendMsgBody;
import com.jalnezo.comm.widget.global.app.bean.GoodsListRespBody;
import com.jalnezo.comm.widget.global.app.bean.HuaweiCheckPayResultReqBody;
import com.jalnezo.comm.widget.global.app.bean.HuaweiOAuthLoginReqBody;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.global.app.bean.PayOrderResp;
import com.jalnezo.comm.widget.global.app.bean.PickUserResponseBody;
import com.jalnezo.comm.widget.global.app.bean.QueryCityResp;
import com.jalnezo.comm.widget.global.app.bean.QueryUserResp;
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;
import com.jalnezo.comm.widget.global.app.bean.TempResp;
import com.jalnezo.comm.widget.global.app.bean.WorldCupTodayResp;
import com.jalnezo.comm.widget.global.app.bean.YKWeatherCurrentRespBody;

import java.util.Map;

import okhttp3.ResponseBody;
import io.reactivex.rxjava3.core.Observable;

/**
 * There are two return styles. Most calls return an Observable of Response wrapping the reply
 * type, while the goods list, new user info, send-code, Huawei pay check, current weather, match,
 * config and fetchUrl calls return an ApiCall. For example, createAlipayOrder("vip") targets
 * /dialogwidget/pay/alipay/order/vip, and sendLoginCode puts type, zone and phone in the query
 * string. fetchUrl has an empty MethodTag, takes its whole target from UrlParam and marks its raw
 * ResponseBody with StreamingResponse.
 */
public interface WidgetApiService {
    // 用户相关
    // 创建订单 - 支付宝
    @MethodTag("/dialogwidget/pay/alipay/order/{type}")
    Observable<Response<PayOrderResp>> createAlipayOrder(@PathParam("type") String type);

    // 创建订单 - 微信
    @MethodTag("/dialogwidget/wx/pay/order/{type}")
    Observable<Response<PayOrderResp>> createWxPayOrder(@PathParam("type") String type);

    // vip 商品列表
    @MethodTag("/dialogwidget/goods/v2/list")
    ApiCall<GoodsListRespBody> getGoodsList();

    // 登录 - 微信 登录
    @MethodTag("/dialogwidget/user/login/wx/{code}")
    Observable<Response<LoginResp>> loginWithWx(@PathParam("code") String code);

    // 绑定 微信
    @MethodTag("/dialogwidget/user/bind/wx/{code}")
    Observable<Response<LoginResp>> bindWx(@PathParam("code") String code);

    // 获取新登录用户信息
    @MethodTag("/dialogwidget/user/new/info")
    ApiCall<LoginResp> getNewUserInfo();

    // 登录 - 发送手机验证码
    @MethodTag("/dialogwidget/user/login/send-code")
    ApiCall<BaseResp> sendLoginCode(@QueryParam("type") String captchaParam,
                                    // 手机号码 - 区号
                                    @QueryParam("zone") String zone,
                                    // 手机号码
                                    @QueryParam("phone") String phone);

    // 登录 - 手机验证码 校验登录
    @PostMethod("/dialogwidget/user/login/verify-code")
    Observable<Response<LoginResp>> verifyLoginCode(@QueryParam("zone") String zone,
                                                    @QueryParam("phone") String phone,
                                                    @QueryParam("code") String code);

    // 绑定 - 手机验证码 校验绑定
    @PostMethod("/dialogwidget/user/bind/phone/verify-code")
    Observable<Response<LoginResp>> verifyBindPhoneCode(@QueryParam("zone") String zone,
                                                        @QueryParam("phone") String phone,
                                                        @QueryParam("code") String code);

    /**
     * Binding a Huawei account and logging in with one both post the same HuaweiOAuthLoginReqBody
     * and both return LoginResp; only the path differs, bind versus login. The WeChat and phone
     * variants instead carry their values in the path or the query string.
     */
    @PostMethod("/dialogwidget/user/bind/huawei")
    Observable<Response<LoginResp>> bindHuaweiAccount(@BodyParam HuaweiOAuthLoginReqBody body);

    // 登录 - 华为 登录
    @PostMethod("/dialogwidget/user/login/huawei")
    Observable<Response<LoginResp>> loginWithHuawei(@BodyParam HuaweiOAuthLoginReqBody body);

    // 校验 华为 支付结果
    @PostMethod("/dialogwidget//huawei/pay/check-pay-result")
    ApiCall<BaseResp> checkHuaweiPayResult(@BodyParam HuaweiCheckPayResultReqBody body);

    // 用戶提交 -　兌換碼 兌換 vip
    @PostMethod("/dialogwidget/vip/code")
    Observable<Response<BaseResp>> redeemVipCode(@BodyParam Map<String, String> body);

    // 删除当前用户账号
    @MethodTag("/dialogwidget/user/del/account")
    Observable<Response<BaseResp>> deleteAccount();

    // 数据抓取
    // 城市搜索
    @MethodTag("/dialogwidget/weather/city/{name}")
    Observable<Response<QueryCityResp>> searchCity(@HeaderMapParam Map<String, String> header, @PathParam("name") String cityName);

    // 实时天气
    @MethodTag("/dialogwidget/weather/v1/current")
    ApiCall<YKWeatherCurrentRespBody> getWeatherCurrent(@QueryParam("cityid") String cityId,
                                                        @QueryParam("city") String city);

    // 世界杯今日赛程
    @MethodTag("/dialogwidget/data/v1/worldcup/match/today")
    ApiCall<WorldCupTodayResp> getWorldCupToday();

    // 远程配置
    @MethodTag("/dialogwidget/data/v1/app/config")
    ApiCall<TempResp<RemoteConfig>> getAppConfig();

    // 修改昵称
    @PutMethod("/dialogwidget/user/nick")
    Observable<Response<BaseResp>> updateNick(@QueryParam("nick") String nick);

    // chat sse
    // 按昵称检索符合的用户
    @MethodTag("/dialogwidget/chat-sse/nick/list/{nick}")
    Observable<Response<QueryUserResp>> queryUsersByNick(@PathParam("nick") String nick);

    // 选择聊天用户
    @PostMethod("/dialogwidget/chat-sse/pick/{userId}")
    Observable<Response<PickUserResponseBody>> pickChatUser(@PathParam("userId") String userId);

    // 发送 用户 聊天信息
    @PostMethod("/dialogwidget/chat-sse/send")
    Observable<Response<BaseResp>> sendChatMessage(@BodyParam ChatSendMsgBody body);

    // kit
    @MethodTag
    @StreamingResponse
    ApiCall<ResponseBody> fetchUrl(@UrlParam String reqUrl);
}
