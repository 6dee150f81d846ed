package com.jalnezo.widget.check.in.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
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
import unnamed.FragmentTransaction;
import unnamed.MapFunction;
import unnamed.MenuItemClickListener;
import unnamed.Observer;
import unnamed.OkProvider;
import unnamed.AndroidSchedulers;
import unnamed.PreferenceFragmentCompat;
import unnamed.PreferenceInflater;
import unnamed.PreferenceManager;
import unnamed.Response;
import unnamed.SchedulerHolder;
import unnamed.SupportFragmentManager;

public class CheckInDetailFragment extends BindingFragment<AppwidgetCheckInActivityCheckInDetailBinding> {

    public static final int DEFAULT_INDEX = 0;

    public CheckInItem checkInItem;
    public String checkInDetailSummary;
    public String checkMonthInDetailSummary;

    /**
     * setupCalendar reads the displayed year and month from this field. It starts at the current
     * month.
     */
    public Calendar currentCalendar = Calendar.getInstance();  // 当前展示在界面上的月历
    public Calendar selectedDate;
    public List<CalendarDay> calendarDays;    // 当前展示月历的数据。

    /**
     * Compares calendar year, month and day of month in the default time zone, not elapsed time.
     * 23:59 and 00:01 the next day give false although two minutes apart. Swapping the arguments
     * gives the same result.
     */
    public static boolean isSameDay(long day1, long day2) {
        Calendar d1 = Calendar.getInstance();
        d1.setTimeInMillis(day2);

        Calendar d2 = Calendar.getInstance();
        d2.setTimeInMillis(day1);

        return d1.get(Calendar.YEAR) == d2.get(Calendar.YEAR) && d1.get(Calendar.MONTH) == d2.get(Calendar.MONTH) && d1.get(Calendar.DATE) == d2.get(Calendar.DATE);
    }

    @Override
    public void loadData() {
        // The calendar is set up only after the data source completes. A failure here offers a
        // single "退出" button instead of a partial calendar.
        CheckInDataSource checkInDataSource = new CheckInDataSource(this);
        new ObservableCreate<>(checkInDataSource)
                .Ͷ(SchedulerHolder.ioScheduler)
                .Ͳ(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onComplete() {
                        setupCalendar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        AlertDialogLauncher launcher = new AlertDialogLauncher(getActivity());
                        launcher.dialog.setTitle("提示");
                        launcher.dialog.setMessage(e.getMessage());
                        launcher.dialog.setButtonText("退出");
                        launcher.dialog.setButtonClickListener(new FinishAppClickListener(launcher));
                        launcher.show();
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onSubscribe(DisposableHandle d) {

                    }
                });
    }


    // 初始化日历组件
    public final void setupCalendar() {
        int year = currentCalendar.get(Calendar.YEAR);  // 得到年
        int month = currentCalendar.get(Calendar.MONTH);  // 得到月
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            // Inflating adds items to the existing menu, so clearing first keeps repeated calls
            // from stacking duplicate entries.
            binding.toolbar.getMenu().clear();
            activity.getMenuInflater().inflate(R.menu.appwidget_check_in_check_in_detail_menu, binding.toolbar.getMenu());
        }
        // Calendar.MONTH is zero-based, hence the +1. March 2024 shows as "2024-3", with no zero
        // padding.
        binding.toolbar.setTitle(String.format(Locale.getDefault(), "%d-%d", year, month+1));
        binding.toolbar.setOnMenuItemClickListener(new MenuItemClickListener(this));
        // 加载当前月份的打卡数据
        CheckInStatsLoader calendarDataLoader = new CheckInStatsLoader(this, year, month);
        new ObservableCreate<>(calendarDataLoader)
                .Ͷ(SchedulerHolder.ioScheduler)
                .Ͳ(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onComplete() {
                        // calendarDays is never assigned in this class. It is read only here,
                        // after the month loader has completed.
                        binding.calendarList.setAdapter(new CalendarAdapter(calendarDays));
                        SupportFragmentManager childFragmentManager = getChildFragmentManager();
                        FragmentTransaction transaction = new FragmentTransaction(childFragmentManager);
                        // The preference fragment is created only after the month's data has
                        // loaded. It receives the summary strings as they are at this moment, so
                        // later changes to the fields are not shown.
                        transaction.ϣ(R.id.settings, new CheckInPreferenceFragment(appWidgetId, checkInItem, checkInDetailSummary, checkMonthInDetailSummary), null);
                        transaction.Ͷ();
                    }
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
                    }
                    @Override
                    public void onNext(Object o) {

                    }
                    @Override
                    public void onSubscribe(DisposableHandle d) {

                    }
                });

    }

    public static class CheckInPreferenceFragment extends PreferenceFragmentCompat {

        public static final int DEFAULT_VALUE = 0;
        public final int appWidgetId;
        public final CheckInItem checkInItem;
        public PreferenceScreen checkInNamePreference;
        public PreferenceScreen finishTimePreference;
        public final String checkInDetailSummary;
        public final String checkMonthInDetailSummary;

        public CheckInPreferenceFragment(int appWidgetId, CheckInItem checkInItem, String checkInDetailSummary, String checkMonthInDetailSummary) {
            this.appWidgetId = appWidgetId;
            this.checkInItem = checkInItem;
            this.checkInDetailSummary = checkInDetailSummary;
            this.checkMonthInDetailSummary = checkMonthInDetailSummary;
        }


        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            PreferenceManager preferenceManager = ͳ;
            // onCreatePreferences depends on state prepared by super.onCreate. It fails fast if
            // that has not run.
            if (preferenceManager == null) throw new RuntimeException("This should be called after super.onCreate.");
            Context context = getContext();
            preferenceManager.Ͷ = true;
                // Inflater
            PreferenceInflater preferenceInflater = new PreferenceInflater(context, preferenceManager);
                // Xml
            XmlResourceParser xmlResourceParser = context.getResources().getXml(R.xml.appwidget_check_in_check_in_preferences);
                    // inflate
            PreferenceScreen preferenceScreen;
            // The parser is closed in finally, so it is released even when inflation throws.
            try {
                preferenceScreen = (PreferenceScreen) preferenceInflater.Ͳ(xmlResourceParser, null);
            }
            finally {
                xmlResourceParser.close();
            }
            Preference preference = preferenceScreen;
            preference.ϯ(preferenceManager);
            if (preferenceManager.ͳ != null) {
                preferenceManager.ͳ.apply();
            }
            preferenceManager.Ͷ = false;    // 当前层级的布局inflater完毕

            PreferenceScreen newRoot = preferenceScreen;
            // A non-null rootKey selects a nested screen. The key must name a PreferenceScreen, or
            // an IllegalArgumentException is thrown.
            if (rootKey != null) {
                Preference preference2 = preferenceScreen.Ԧ(rootKey);
                if (!(preference2 instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
                }
                newRoot = (PreferenceScreen) preference2;
            }
            // The root is replaced only when it differs. The old root is notified before it is
            // dropped.
            if (newRoot != ͳ.Ϳ) {
                if (ͳ.Ϳ != null) {
                    ͳ.Ϳ.ӽ();
                }
                ͳ.Ϳ = newRoot;
                if (newRoot != null) {
                    ͷ = true;
                    // The hasMessages check keeps at most one message 1 pending, however often the
                    // root is set.
                    if (Ϳ && !Ϣ.hasMessages(1)) {
                        Ϣ.obtainMessage(1).sendToTarget();
                    }
                }
            }

            // 打卡名称
            checkInNamePreference = (PreferenceScreen) ͱ("check_in_name");
            checkInNamePreference.ԣ(checkInItem.title);
            checkInNamePreference.Ϳ = new CheckInTitleListener(this);

            finishTimePreference = (PreferenceScreen) ͱ("finish_time");
            // The finish time always starts as the unfinished placeholder, whatever
            // checkInItem.finishTime holds. Only archiveCheckIn's onNext replaces it.
            finishTimePreference.ԣ("（未结束）");
            finishTimePreference.Ϳ = new EndCheckInClickListener(this);

            ((PreferenceScreen) ͱ("del_check_in")).Ϳ = new DeleteClickListener2(this);

            ((PreferenceScreen) ͱ("create_time")).ԣ(DateUtils.formatDateTime(getContext(), checkInItem.createTime, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE));

            ((PreferenceScreen) ͱ("check_in_detail")).ԣ(checkInDetailSummary);
            ((PreferenceScreen) ͱ("check_month_in_detail")).ԣ(checkMonthInDetailSummary);
        }


        /** 删除打卡项 */
        public final void deleteCheckIn() {
            ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("正在删除打卡项...");
            OkProvider.getApi()
                    .deleteCheckIn(checkInItem.uid)
                    .Ͷ(SchedulerHolder.computationScheduler)
                    .ͱ(new MapFunction() {
                        @Override
                        public Object apply(Object o) throws Throwable {
                            Response baseRespResponse = (Response) o;
                            // Only HTTP 200 with a body and code 0 counts as success. Any other
                            // status, or a 200 with no body, becomes a HandleException. A nonzero
                            // code throws with the server message. In every failure case the local
                            // database is left untouched.
                            if (baseRespResponse.Ͱ() == 200 && baseRespResponse.ͱ != null) {
                                if (((BaseResp) baseRespResponse.ͱ).getCode() != 0) {
                                    throw new RuntimeException(((BaseResp) baseRespResponse.ͱ).getMsg());
                                }
                            }
                            else {
                                throw new HandleException(baseRespResponse.Ͳ);
                            }
                            // 持久化
                            CheckInDatabase.getInstance().checkInDao().delete(checkInItem);
                            // 删除对应表的打卡数据
                            CheckInDatabase.getInstance().checkInDao().deleteRecordsByUid(checkInItem.uid);

                            return (BaseResp) baseRespResponse.ͱ;
                        }
                    }).Ͳ(AndroidSchedulers.mainThread())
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
                        public void onSubscribe(DisposableHandle d) {
                            // The dialog is shown on subscribe and dismissed in onComplete or
                            // onError. setCancelable(false) keeps it up until one of those runs.
                            progressDialog.show();
                        }

                        @Override
                        public void onNext(BaseResp baseResp) {
                            ToastUtils.show(baseResp.getMsg(), Toast.LENGTH_SHORT);
                            AppWidgetCenter.instance.refreshWidget(appWidgetId);
                            // The widget is refreshed before the task closes, so it stops showing
                            // the deleted item. Nothing is left to show on this screen once the
                            // item is gone.
                            getActivity().finishAndRemoveTask();
                        }
                    });
        }

        /** 归档打卡项 */
        public final void archiveCheckIn() {
            ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("正在归档打卡项...");
            OkProvider.getApi()
                    .finishCheckIn(checkInItem.uid)
                    .Ͷ(SchedulerHolder.computationScheduler)
                    .ͱ(new MapFunction() {
                        @Override
                        public Object apply(Object o) throws Throwable {
                            Response baseRespResponse = (Response) o;
                            if (baseRespResponse.Ͱ() == 200 && baseRespResponse.ͱ != null) {
                                if (((CheckInFinishResp) baseRespResponse.ͱ).getCode() != 0) {
                                    throw new RuntimeException(((CheckInFinishResp) baseRespResponse.ͱ).getMsg());
                                }
                            }
                            else {
                                throw new HandleException(baseRespResponse.Ͳ);
                            }

                            // 本地更新
                            checkInItem.status = 1;
                            // Status 1 and the server's finish time are written to the item only
                            // after the server accepts. The update then persists the whole item.
                            checkInItem.finishTime = ((CheckInFinishResp) baseRespResponse.ͱ).getFinishTime();
                            // 持久化
                            CheckInDatabase.getInstance().checkInDao().update(checkInItem);

                            return (CheckInFinishResp) baseRespResponse.ͱ;
                        }
                    }).Ͳ(AndroidSchedulers.mainThread())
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
                        public void onSubscribe(DisposableHandle d) {
                            progressDialog.show();
                        }

                        @Override
                        public void onNext(CheckInFinishResp checkInFinishResp) {
                            // Formats the finishTime set in the map function, the same value that
                            // was persisted.
                            finishTimePreference.ԣ(
                                    DateUtils.formatDateTime(getContext(),
                                            checkInItem.finishTime,
                                            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE)
                            );
                            ToastUtils.show(checkInFinishResp.getMsg(), Toast.LENGTH_SHORT);
                            AppWidgetCenter.instance.refreshWidget(appWidgetId);
                        }
                    });
        }

        /** 打卡项重命名 */
        public final void renameCheckIn(String newTitle) {
            ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("正在修改打卡项标题...");
            OkProvider.getApi()
                    .updateCheckInTitle(checkInItem.uid, newTitle)
                    .Ͷ(SchedulerHolder.computationScheduler)
                    .ͱ(new MapFunction() {
                        @Override
                        public Object apply(Object o) throws Throwable {
                            Response baseRespResponse = (Response) o;
                            if (baseRespResponse.Ͱ() == 200 && baseRespResponse.ͱ != null) {
                                if (((BaseResp) baseRespResponse.ͱ).getCode() != 0) {
                                    throw new RuntimeException(((BaseResp) baseRespResponse.ͱ).getMsg());
                                }
                            }
                            else {
                                throw new HandleException(baseRespResponse.Ͳ);
                            }
                            // 本地更新
                            checkInItem.title = newTitle;
                            // 持久化
                            CheckInDatabase.getInstance().checkInDao().updateTitle(checkInItem.uid, checkInItem.title);

                            return (BaseResp) baseRespResponse.ͱ;
                        }
                    }).Ͳ(AndroidSchedulers.mainThread())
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
                        public void onSubscribe(DisposableHandle d) {
                            progressDialog.show();
                        }

                        @Override
                        public void onNext(BaseResp baseResp) {
                            checkInNamePreference.ԣ(newTitle);
                            ToastUtils.show(baseResp.getMsg(), Toast.LENGTH_SHORT);
                            AppWidgetCenter.instance.refreshWidget(appWidgetId);
                        }
                    });
        }
    }

}
