/*
 * Shows one check-in item as a month calendar plus a settings list, and lets the user delete,
 * archive or rename that item. loadData runs CheckInDataSource on the IO scheduler, and only on
 * success calls setupCalendar. setupCalendar builds the toolbar, runs CheckInStatsLoader for the
 * displayed month, then binds calendarDays to the list and puts a CheckInPreferenceFragment in the
 * settings container. Both loaders receive this fragment, and checkInItem, calendarDays and the
 * two summaries are read only after a loader completes. Each action in the nested fragment calls
 * the remote service, checks the reply, writes the local database on the background thread, then
 * updates the UI and refreshes the widget on the main thread.
 */
package com.jalnezo.widget.check.in.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.extend.HandleException;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.check.in.data.bean.CheckInFinishResp;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.databinding.AppwidgetCheckInActivityCheckInDetailBinding;
import com.xxxlin.core.utils.ToastUtils;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.AlertDialogLauncher;
import unnamed.BindingFragment;
import unnamed.CalendarAdapter;
import unnamed.CalendarDay;
import unnamed.CheckInDataSource;
import unnamed.CheckInStatsLoader;
import unnamed.CheckInTitleListener;
import unnamed.DeleteClickListener2;
import unnamed.DisposableHandle;
import unnamed.EndCheckInClickListener;
import unnamed.FinishAppClickListener;
import io.reactivex.rxjava3.functions.Function;
import unnamed.MenuItemClickListener;
import io.reactivex.rxjava3.core.Observer;
import unnamed.OkProvider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.Response;
import unnamed.SchedulerHolder;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The view binding type parameter ties this fragment to its own layout, so binding.toolbar,
 * binding.calendarList and the settings container all come from that layout.
 */
public class CheckInDetailFragment extends BindingFragment<AppwidgetCheckInActivityCheckInDetailBinding> {

    public static final int DEFAULT_INDEX = 0;

    /**
     * The item being shown; setupCalendar passes it by reference to CheckInPreferenceFragment,
     * which mutates it when archiving or renaming.
     */
    public CheckInItem checkInItem;
    /**
     * Passed unchanged to the preference fragment, where it becomes the summary of the
     * "check_in_detail" entry; the "check_month_in_detail" entry gets the next field the same way.
     */
    public String checkInDetailSummary;
    public String checkMonthInDetailSummary;

    /**
     * Only its YEAR and MONTH are read, by setupCalendar, to choose the title and the month that
     * CheckInStatsLoader loads.
     */
    public Calendar currentCalendar = Calendar.getInstance();  // 当前展示在界面上的月历
    public Calendar selectedDate;
    public List<CalendarDay> calendarDays;    // 当前展示月历的数据。

    /**
     * Compares calendar year, month and day-of-month in the device's default time zone, ignoring
     * the time of day; the argument order does not matter. Two instants one minute apart across
     * local midnight give false, while 00:01 and 23:59 of the same local day give true.
     */
    public static boolean isSameDay(long day1, long day2) {
        Calendar d1 = Calendar.getInstance();
        d1.setTimeInMillis(day2);

        Calendar d2 = Calendar.getInstance();
        d2.setTimeInMillis(day1);

        return d1.get(Calendar.YEAR) == d2.get(Calendar.YEAR) && d1.get(Calendar.MONTH) == d2.get(Calendar.MONTH) && d1.get(Calendar.DATE) == d2.get(Calendar.DATE);
    }

    /**
     * The Disposable from onSubscribe is not kept, so this load is not cancelled by anything in
     * this class; onNext ignores emitted values and only completion or error matters.
     */
    @Override
    public void loadData() {
        // The source receives this fragment, so it can reach the fragment's fields while running
        // off the main thread.
        CheckInDataSource checkInDataSource = new CheckInDataSource(this);
        new ObservableCreate<>(checkInDataSource)
                .subscribeOn(SchedulerHolder.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onComplete() {
                        // setupCalendar runs only after the source completes; a failed load never
                        // builds the calendar.
                        setupCalendar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A load failure is treated as fatal: the dialog shows the exception
                        // message, and its only configured button is labelled exit and wired to
                        // FinishAppClickListener.
                        AlertDialogLauncher launcher = new AlertDialogLauncher(getActivity());
                        launcher.dialog.setTitle("提示");
                        launcher.dialog.setMessage(e.getMessage());
                        launcher.dialog.setSecondButtonText("退出");
                        launcher.dialog.setSecondButtonListener(new FinishAppClickListener(launcher));
                        launcher.show();
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }


    // 初始化日历组件
    public final void setupCalendar() {
        // Calendar.MONTH is zero-based, so March yields 2; the title below adds 1 and prints the
        // year and month with no zero padding, giving a title ending in "-3".
        int year = currentCalendar.get(Calendar.YEAR);  // 得到年
        int month = currentCalendar.get(Calendar.MONTH);  // 得到月
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The menu is cleared before inflating so that calling setupCalendar again does not
        // duplicate menu items; with no attached activity the menu is left untouched, but title
        // and listener are still set.
        if (activity != null) {
            binding.toolbar.getMenu().clear();
            activity.getMenuInflater().inflate(R.menu.appwidget_check_in_check_in_detail_menu, binding.toolbar.getMenu());
        }
        binding.toolbar.setTitle(String.format(Locale.getDefault(), "%d-%d", year, month+1));
        // The listener is given this fragment and is set on every call, replacing any earlier one.
        binding.toolbar.setOnMenuItemClickListener(new MenuItemClickListener(this));
        // 加载当前月份的打卡数据
        CheckInStatsLoader calendarDataLoader = new CheckInStatsLoader(this, year, month);
        new ObservableCreate<>(calendarDataLoader)
                .subscribeOn(SchedulerHolder.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onComplete() {
                        // The adapter is built from calendarDays as it stands at completion, so
                        // the loader must have filled that field by then.
                        binding.calendarList.setAdapter(new CalendarAdapter(calendarDays));
                        FragmentManager childFragmentManager = getChildFragmentManager();
                        FragmentTransaction transaction = childFragmentManager.beginTransaction();
                        // replace() discards any preference fragment already in the container, so
                        // each setupCalendar run shows a fresh list built from the current item
                        // and summaries; systemWidgetId becomes the widget id that later actions
                        // refresh.
                        transaction.replace(R.id.settings, new CheckInPreferenceFragment(systemWidgetId, checkInItem, checkInDetailSummary, checkMonthInDetailSummary), null);
                        transaction.commit();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On failure only a short toast appears; the calendar list and settings
                        // container keep whatever they showed before.
                        ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
                    }
                    @Override
                    public void onNext(Object o) {

                    }
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

    }

    /**
     * Holds the item and widget id given by the enclosing fragment and performs the remote actions
     * on that item; the item object is shared with the enclosing fragment.
     */
    public static class CheckInPreferenceFragment extends PreferenceFragmentCompat {

        public static final int DEFAULT_VALUE = 0;
        public final int appWidgetId;
        public final CheckInItem checkInItem;
        /**
         * Kept in a field, like finishTimePreference, so that rename and archive success handlers
         * can rewrite the summary without another lookup.
         */
        public PreferenceScreen checkInNamePreference;
        public PreferenceScreen finishTimePreference;
        public final String checkInDetailSummary;
        public final String checkMonthInDetailSummary;

        /**
         * All four values are stored as given; no defaults are applied for null strings or a null
         * item.
         */
        public CheckInPreferenceFragment(int appWidgetId, CheckInItem checkInItem, String checkInDetailSummary, String checkMonthInDetailSummary) {
            this.appWidgetId = appWidgetId;
            this.checkInItem = checkInItem;
            this.checkInDetailSummary = checkInDetailSummary;
            this.checkMonthInDetailSummary = checkMonthInDetailSummary;
        }


        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Inflates the check-in preference screen; a non-null rootKey selects a nested screen.
            setPreferencesFromResource(R.xml.appwidget_check_in_check_in_preferences, rootKey);

            // 打卡名称
            checkInNamePreference = (PreferenceScreen) findPreference("check_in_name");
            // The summary reflects checkInItem.title at creation time; renameCheckIn keeps it in
            // step afterwards.
            checkInNamePreference.setSummary(checkInItem.title);
            checkInNamePreference.setOnPreferenceClickListener(new CheckInTitleListener(this));

            finishTimePreference = (PreferenceScreen) findPreference("finish_time");
            // An archived item shows its stored finish time and offers no archiving. Otherwise the
            // unfinished placeholder is shown until archiveCheckIn's onNext replaces it.
            if (checkInItem.status == 1) {
                // Shows date, year and time of the stored finish timestamp using the device's
                // locale formatting.
                finishTimePreference.setSummary(DateUtils.formatDateTime(getContext(), checkInItem.finishTime, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE));
            } else {
                finishTimePreference.setSummary("（未结束）");
                // Only the unfinished branch attaches a click listener, so an archived entry does
                // nothing when tapped.
                finishTimePreference.setOnPreferenceClickListener(new EndCheckInClickListener(this));
            }

            ((PreferenceScreen) findPreference("del_check_in")).setOnPreferenceClickListener(new DeleteClickListener2(this));

            ((PreferenceScreen) findPreference("create_time")).setSummary(DateUtils.formatDateTime(getContext(), checkInItem.createTime, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE));

            ((PreferenceScreen) findPreference("check_in_detail")).setSummary(checkInDetailSummary);
            ((PreferenceScreen) findPreference("check_month_in_detail")).setSummary(checkMonthInDetailSummary);
        }


        /** 删除打卡项 */
        public final void deleteCheckIn() {
            // The dialog cannot be dismissed by the user; it is shown in onSubscribe and closed
            // only in onComplete or onError.
            ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("正在删除打卡项...");
            // The request is subscribed on the computation scheduler and map runs on that same
            // thread, so the database writes below stay off the main thread; results are then
            // moved to the main thread.
            OkProvider.getService()
                    .deleteCheckIn(checkInItem.uid)
                    .subscribeOn(SchedulerHolder.computationScheduler)
                    .map(new Function() {
                        @Override
                        public Object apply(Object o) throws Throwable {
                            Response baseRespResponse = (Response) o;
                            // Two failure paths: a non-200 status or null body throws
                            // HandleException with the HTTP status message, and a 200 reply whose
                            // body code is not 0 throws with the server's msg. Either way onError
                            // shows that text and nothing local is deleted.
                            if (baseRespResponse.code() == 200 && baseRespResponse.body != null) {
                                if (((BaseResp) baseRespResponse.body).getCode() != 0) {
                                    throw new RuntimeException(((BaseResp) baseRespResponse.body).getMsg());
                                }
                            }
                            else {
                                throw new HandleException(baseRespResponse.message());
                            }
                            // 持久化
                            CheckInDatabase.getInstance().getCheckInDao().deleteItem(checkInItem);
                            // 删除对应表的打卡数据
                            CheckInDatabase.getInstance().getCheckInDao().deleteLogsByGuid(checkInItem.uid);

                            // The body becomes the onNext value, so its msg is what the success
                            // toast shows.
                            return (BaseResp) baseRespResponse.body;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResp>() {
                        @Override
                        public void onComplete() {
                            // Runs after onNext, which has already asked the activity to finish.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            progressDialog.show();
                        }

                        @Override
                        public void onNext(BaseResp baseResp) {
                            // After a successful delete the widget is refreshed so it stops
                            // showing the item, and the whole task is removed because the screen
                            // no longer has an item to show.
                            ToastUtils.show(baseResp.getMsg(), Toast.LENGTH_SHORT);
                            AppWidgetCenter.instance.refreshWidget(appWidgetId);
                            getActivity().finishAndRemoveTask();
                        }
                    });
        }

        /** 归档打卡项 */
        public final void archiveCheckIn() {
            // Same request, validation and dialog flow as deleteCheckIn, but the item is kept and
            // marked finished.
            ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("正在归档打卡项...");
            OkProvider.getService()
                    .finishCheckIn(checkInItem.uid)
                    .subscribeOn(SchedulerHolder.computationScheduler)
                    .map(new Function() {
                        @Override
                        public Object apply(Object o) throws Throwable {
                            Response baseRespResponse = (Response) o;
                            if (baseRespResponse.code() == 200 && baseRespResponse.body != null) {
                                // A 200 reply with a nonzero code aborts before any local change,
                                // so status and finishTime stay as they were.
                                if (((CheckInFinishResp) baseRespResponse.body).getCode() != 0) {
                                    throw new RuntimeException(((CheckInFinishResp) baseRespResponse.body).getMsg());
                                }
                            }
                            else {
                                throw new HandleException(baseRespResponse.message());
                            }

                            // 本地更新
                            checkInItem.status = 1;
                            // The finish time comes from the server reply, not the device clock,
                            // and onNext formats this stored value.
                            checkInItem.finishTime = ((CheckInFinishResp) baseRespResponse.body).getFinishTime();
                            // 持久化
                            CheckInDatabase.getInstance().getCheckInDao().updateItem(checkInItem);

                            return (CheckInFinishResp) baseRespResponse.body;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CheckInFinishResp>() {
                        @Override
                        public void onComplete() {
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            progressDialog.show();
                        }

                        @Override
                        public void onNext(CheckInFinishResp checkInFinishResp) {
                            // Uses the same format flags as onCreatePreferences, so the summary
                            // looks as it would after reopening the screen.
                            finishTimePreference.setSummary(
                                    DateUtils.formatDateTime(getContext(),
                                            checkInItem.finishTime,
                                            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE)
                            );
                            ToastUtils.show(checkInFinishResp.getMsg(), Toast.LENGTH_SHORT);
                            // Refreshes the widget bound to appWidgetId so it reflects the
                            // archived state.
                            AppWidgetCenter.instance.refreshWidget(appWidgetId);
                        }
                    });
        }

        /** 打卡项重命名 */
        public final void renameCheckIn(String newTitle) {
            // Same request, validation and dialog flow as the other actions, applied to the title
            // only.
            ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("正在修改打卡项标题...");
            OkProvider.getService()
                    .updateCheckInTitle(checkInItem.uid, newTitle)
                    .subscribeOn(SchedulerHolder.computationScheduler)
                    .map(new Function() {
                        @Override
                        public Object apply(Object o) throws Throwable {
                            Response baseRespResponse = (Response) o;
                            // If validation fails, neither checkInItem.title nor the database is
                            // changed, so the old name stays everywhere.
                            if (baseRespResponse.code() == 200 && baseRespResponse.body != null) {
                                if (((BaseResp) baseRespResponse.body).getCode() != 0) {
                                    throw new RuntimeException(((BaseResp) baseRespResponse.body).getMsg());
                                }
                            }
                            else {
                                throw new HandleException(baseRespResponse.message());
                            }
                            // 本地更新
                            checkInItem.title = newTitle;
                            // 持久化
                            CheckInDatabase.getInstance().getCheckInDao().updateItemTitle(checkInItem.uid, checkInItem.title);

                            return (BaseResp) baseRespResponse.body;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResp>() {
                        @Override
                        public void onComplete() {
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            progressDialog.show();
                        }

                        @Override
                        public void onNext(BaseResp baseResp) {
                            // The summary takes the title passed in, which by now equals
                            // checkInItem.title.
                            checkInNamePreference.setSummary(newTitle);
                            ToastUtils.show(baseResp.getMsg(), Toast.LENGTH_SHORT);
                            AppWidgetCenter.instance.refreshWidget(appWidgetId);
                        }
                    });
        }
    }

}
