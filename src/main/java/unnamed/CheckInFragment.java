/*
 * Looks up a check-in item by the uid in the fragment's extras and, if it exists, sends a check-in
 * request stamped with the current time; otherwise it shows a non-cancelable dialog whose only
 * button exits. The request runs on a computation scheduler, where the response is validated and
 * the returned log is stored in the local database before the result moves to the main thread. A
 * progress dialog appears on subscribe, a toast reports success or error, and widgets are
 * refreshed after success. On both completion and error the host activity's task is finished and
 * removed.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalnezo.comm.widget.global.extend.HandleException;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.widget.check.in.data.bean.CheckInClickResp;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;
import com.xxxlin.core.utils.ToastUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

public class CheckInFragment extends BaseDialogFragment {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The uid is read from extras under "check_in_uid"; when it is absent, the default null is
        // passed straight to the item lookup.
        String itemUid = extras.get("check_in_uid", String.class, null);
        CheckInItem item = CheckInDatabase.getInstance().getCheckInDao().getItemByUid(itemUid);
        // When no item is found, the dialog cannot be cancelled and offers only an exit button.
        if (item != null) checkIn(item);
        else new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("该打卡项不存在，请重试当前操作")
                .setPositiveButton("退出", new ExitClickListener(this))
                .show();
        // An empty placeholder view is returned, because everything the user sees comes from the
        // dialogs and toasts.
        return new View(getContext());
    }

    public final void checkIn(CheckInItem item) {
        // 打卡
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        // Not cancelable, so it stays up while the request is in flight; it is closed only in
        // onError or onComplete.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在打卡...");
        OkProvider.getService().checkIn(System.currentTimeMillis(), item.uid)
                .subscribeOn(SchedulerHolder.computationScheduler)
                .map(new Function<Response<CheckInClickResp>, CheckInClickResp>() {
                    @Override
                    public CheckInClickResp apply(Response<CheckInClickResp> resp) throws Throwable {
                        // Any HTTP status other than 200, or a missing body, aborts the chain with
                        // the HTTP message. A body whose own code is non-zero aborts with the
                        // server's msg. Both throws end up in onError.
                        if (resp.code() != 200 || resp.body == null)
                            throw new HandleException(resp.message());
                        if (resp.body.getCode() != 0)
                            throw new RuntimeException(resp.body.getMsg());
                        CheckInClickResp.DataBean data = resp.body.getData();
                        // The log is built from the response data and inserted here, off the main
                        // thread, so it is stored before the UI reacts.
                        CheckInLog log = new CheckInLog();
                        log.uid = data.getCheckInLogId();
                        log.log = data.getCheckInLog();
                        log.year = data.getCheckInYear();
                        log.guid = data.getCheckInItemId();
                        CheckInDatabase.getInstance().getCheckInDao().insertLog(log);
                        return resp.body;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckInClickResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Called on subscribe, before the request result arrives.
                        progressDialog.show();
                    }

                    @Override
                    public void onNext(CheckInClickResp resp) {
                        ToastUtils.show(resp.getMsg(), Toast.LENGTH_SHORT);
                        // Widgets are refreshed only after the log has been saved in map.
                        UsageStatsUtils.refreshWidgets();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
                        progressDialog.dismiss();
                        // The task is closed whether the call fails or completes, so the host
                        // never stays open after a check-in attempt.
                        getActivity().finishAndRemoveTask();
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                        getActivity().finishAndRemoveTask();
                    }
                });
    }
}
