/*
 * Shows a dialog for adding a check-in item. A user who is not logged in gets a login prompt;
 * otherwise an input dialog limited to 12 characters appears. addCheckIn sends the title and the
 * current time to the server on the computation scheduler, and turns a successful reply into a
 * CheckInItem stored in the local database. Back on the main thread it shows the server message
 * and refreshes the widget. Both dialogs get a FinishOnDismissListener6 bound to this fragment,
 * and the fragment returns only a blank View.
 */
package unnamed;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.extend.HandleException;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.check.in.data.bean.CheckInAddResp;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.xxxlin.core.utils.ToastUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

/**
 * Dialog for add check in item from widget
 */
public class CheckInAddFragment extends BaseDialogFragment {
    public static final int NO_ID = 0;
    public CommAlertDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Either branch shows a dialog; the fragment's own view is the blank placeholder returned
        // below.
        if (!RaccoonComm.isLogin()) {
            CommAlertDialog loginDialog = AppUtils.buildLoginDialog(getContext());
            loginDialog.dialog.setOnDismissListener(new FinishOnDismissListener6(this));
            loginDialog.dialog.show();
        } else {
            dialog = new CommAlertDialog(getContext());
            dialog.dialog.setCancelable(true);
            dialog.setTitle(R.string.check_add);
            dialog.setInputVisible(true);
            // Caps the typed title at 12 characters before it can be sent.
            dialog.binding.txtEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            dialog.setFirstButton(R.string.cancel, DismissClickListener2.INSTANCE);
            dialog.setSecondButton(R.string.add, new InputDialogConfirmListener(this));
            dialog.dialog.setOnDismissListener(new FinishOnDismissListener6(this));
            dialog.dialog.show();
            // Requests the soft keyboard for the input field after the dialog is shown.
            CommonUtils.showKeyboard(dialog.binding.txtEt);
        }
        View view = new View(getContext());
        return view;
    }

    /**
     * s is sent as the item title with the current time in milliseconds; the loading dialog stays
     * up until the stream completes or fails.
     */
    public final void addCheckIn(String s) {
        final LoadingDialog loadingDialog = new LoadingDialog(getContext());
        loadingDialog.dialog.show();

        // The network call and the database insert in map both run on the computation scheduler;
        // only the observer callbacks below run on the main thread.
        OkProvider.getService()
                .addCheckIn(System.currentTimeMillis(),s)
                .subscribeOn(SchedulerHolder.computationScheduler)
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Throwable {
                        Response response = (Response) o;
                        // Any HTTP status other than 200, or a 200 with no body, ends in a
                        // HandleException carrying the HTTP message, which reaches onError.
                        if (response.code() == 200) {
                            if (response.body != null) {
                                int code = ((CheckInAddResp) response.body).getCode();
                                // A non-zero code in the body marks a server-side failure; its msg
                                // becomes the toast text in onError.
                                if (code != 0) {
                                    throw new RuntimeException(((CheckInAddResp) response.body).getMsg());
                                }

                                // The local item copies the id, creation time and title from the
                                // server reply, so the local row carries the server's id.
                                CheckInAddResp.DataBean data = ((CheckInAddResp) response.body).getData();
                                CheckInItem item = new CheckInItem();
                                item.uid = data.getCheckInItemId();
                                item.createTime = data.getCheckInCreateTime();
                                item.title = data.getCheckInTitle();
                                CheckInDatabase.getInstance().getCheckInDao().insertItem(item);
                                // The row is inserted before this value is emitted, so the widget
                                // refresh in onNext already sees the new item.
                                return (CheckInAddResp) response.body;
                            }

                            throw new HandleException(response.message());
                        } else {
                            throw new HandleException(response.message());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    // The loading dialog and the input dialog both close, on success here and on
                    // failure in onError.
                    @Override
                    public void onComplete() {
                        loadingDialog.dialog.dismiss();
                        dialog.dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The toast shows the exception message, for example the server msg thrown
                        // in map.
                        throwable.printStackTrace();
                        ToastUtils.show(throwable.getMessage(), Toast.LENGTH_SHORT);
                        loadingDialog.dialog.dismiss();
                        dialog.dialog.dismiss();
                    }

                    @Override
                    public void onNext(Object o) {
                        CheckInAddResp resp = (CheckInAddResp) o;
                        ToastUtils.show(resp.getMsg(), Toast.LENGTH_SHORT);
                        // Refreshes the widget identified by systemWidgetId so it can show the
                        // newly stored item.
                        AppWidgetCenter.instance.refreshWidget(systemWidgetId);
                    }

                    @Override
                    public void onSubscribe(Disposable handle) {
                    }
                });
    }
}
