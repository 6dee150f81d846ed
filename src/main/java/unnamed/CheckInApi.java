package unnamed;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.widget.check.in.data.bean.CheckInAddResp;
import com.jalnezo.widget.check.in.data.bean.CheckInClickResp;
import com.jalnezo.widget.check.in.data.bean.CheckInFinishResp;
import com.jalnezo.widget.check.in.data.bean.CheckInSyncResp;

import io.reactivex.rxjava3.core.Observable;

/**
 * 打卡小部件的云端接口：打卡项和打卡记录存在服务端，本地数据库是它的副本。
 */
public interface CheckInApi {
    // 与 ApiConfig.BASE_URL 同一个后端
    String BASE_URL = System.getProperty(Retrofit.SERVER_PROPERTY, "https://widgets-api.example");

    // 新建打卡项
    @PostMethod("/dialogwidget/check-in/item/add")
    Observable<Response<CheckInAddResp>> addCheckIn(@QueryParam("time") long time, @QueryParam("title") String title);

    // 打卡（time 所在那天）
    @PostMethod("/dialogwidget/check-in/item/check")
    Observable<Response<CheckInClickResp>> checkIn(@QueryParam("time") long time, @QueryParam("id") String itemId);

    // 删除打卡项和它的打卡记录
    @PostMethod("/dialogwidget/check-in/item/{id}/delete")
    Observable<Response<BaseResp>> deleteCheckIn(@PathParam("id") String itemId);

    // 归档（结束）打卡项
    @PostMethod("/dialogwidget/check-in/item/{id}/finish")
    Observable<Response<CheckInFinishResp>> finishCheckIn(@PathParam("id") String itemId);

    // 修改打卡项标题
    @PostMethod("/dialogwidget/check-in/item/{id}/title")
    Observable<Response<BaseResp>> updateCheckInTitle(@PathParam("id") String itemId, @QueryParam("title") String title);

    // 同步：云端全部打卡项和打卡记录
    @MethodTag("/dialogwidget/check-in/sync")
    Observable<Response<CheckInSyncResp>> syncCheckIn();
}
