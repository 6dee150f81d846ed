/*
 * Loads one target item off the main thread, then builds the bottom sheets used to add it, edit
 * it, log progress for it and act on it. loadData runs LoadTargetSource on the io scheduler and
 * handles the result on the main thread. onComplete reads target.title, target.targetNum and
 * progress.completedCount, so target must be non-null by then. Every button gets a listener object
 * that holds this fragment, and reaches the shared sheet fields and target through it.
 * validateInput checks the add and edit forms, and TargetHistoryAdapter lists the stored logs of
 * the current target.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.target.databinding.AppwidgetTargetFragmentTargetActionBinding;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItem;
import com.jalnezo.widget.target.db.entities.TargetItemLog;
import com.xxxlin.core.utils.ToastUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TargetWidgetFragment extends BindingFragment<AppwidgetTargetFragmentTargetActionBinding> {
  /**
   * addSheet, editSheet, addLogSheet and actionSheet are created only in loadData's onComplete, so
   * they stay null until loading has finished.
   */
  public BottomSheetDialog addSheet,editSheet,actionSheet,addLogSheet,confirmSheet;
  public final TargetProgress progress = new TargetProgress();
  /**
   * The newline in the pattern puts the time on its own line in each history row. With three y
   * letters, SimpleDateFormat still prints a four-digit year in full.
   */
  public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyy/MM/dd\nHH:mm");
  public TargetItem target;
  @Override
  public void loadData() {
    // The source receives this fragment itself. onNext ignores every emitted value, so the loaded
    // data reaches onComplete only through fields such as target and progress.
    ObservableCreate<Object> observable = new ObservableCreate<>(new LoadTargetSource(this));
    Observer<Object> observer = new Observer<Object>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(Object o) {

      }

      @Override
      public void onError(Throwable e) {
        // The error text is shown with the second button wired to FinishAppClickListener. RxJava
        // does not call onComplete after onError, so no sheets are built in this case.
        AlertDialogLauncher builder = new AlertDialogLauncher(getActivity());
        builder.dialog.setTitle("提示");
        builder.dialog.setMessage(e.getMessage());
        builder.dialog.setSecondButtonText("退出");
        builder.dialog.setSecondButtonListener(new FinishAppClickListener(builder));
        builder.show();
      }

      @Override
      public void onComplete() {
        // observeOn moved this callback to the main thread, which is where Android views must be
        // inflated and changed.
        addSheet = new BottomSheetDialog(getContext());
        View view = View.inflate(getContext(), R.layout.appwidget_target_bottom_sheet_target_add_target_item, null);
        EditText titleEt = view.findViewById(R.id.target_title_et);
        EditText targetNumEt = view.findViewById(R.id.target_num_et);
        EditText unitEt = view.findViewById(R.id.target_unit_et);
        EditText encouragetEt = view.findViewById(R.id.encourage_et);
        Button addBtn = view.findViewById(R.id.add_btn);
        addBtn.setOnClickListener(new SaveTargetClickListener(TargetWidgetFragment.this, titleEt, targetNumEt, unitEt, encouragetEt));
        addSheet.setContentView(view);
        addSheet.setOnDismissListener(new TargetDismissFinishTaskListener(TargetWidgetFragment.this));
        // The edit sheet reuses the add layout. It changes the sheet title and button text, and
        // pre-fills every field from target; targetNum is converted with String.valueOf because
        // setText is given a string here.
        editSheet = new BottomSheetDialog(getContext());
        View view2 = View.inflate(getContext(), R.layout.appwidget_target_bottom_sheet_target_add_target_item, null);
        TextView sheetTitle = view2.findViewById(R.id.bottom_sheet_title);
        sheetTitle.setText("修改目标");
        EditText titleEt2 = view2.findViewById(R.id.target_title_et);
        titleEt2.setText(target.title);
        EditText targetNumEt2 = view2.findViewById(R.id.target_num_et);
        targetNumEt2.setText(String.valueOf(target.targetNum));
        EditText unitEt2 = view2.findViewById(R.id.target_unit_et);
        unitEt2.setText(target.unit);
        EditText encouragetEt2 = view2.findViewById(R.id.encourage_et);
        encouragetEt2.setText(target.encourage);
        Button addBtn2 = view2.findViewById(R.id.add_btn);
        addBtn2.setText("修改");
        addBtn2.setOnClickListener(new TargetEditSaveClickListener(TargetWidgetFragment.this, titleEt2, targetNumEt2, unitEt2, encouragetEt2));
        editSheet.setContentView(view2);
        editSheet.setOnDismissListener(new TargetDismissFinishTaskListener(TargetWidgetFragment.this));
        TargetWidgetFragment.this.addLogSheet = new BottomSheetDialog(getContext());
        View view3 = View.inflate(getContext(), R.layout.appwidget_target_bottom_sheet_target_add_target_item_log, null);
        TextView addLogTitleTv = view3.findViewById(R.id.bottom_sheet_title);
        // The title shows done against goal. For example, a completedCount of 3 and a targetNum of
        // 10 give 添加进度(3/10). Both values are boxed as Long to match %d.
        addLogTitleTv.setText(String.format("添加进度(%d/%d)", Long.valueOf(progress.completedCount), Long.valueOf(target.targetNum)));
        EditText addLogRemakeEt = view3.findViewById(R.id.target_remark_et);
        EditText addLogNumEt = view3.findViewById(R.id.target_num_et);
        EditText addLogLastNumEt = view3.findViewById(R.id.target_last_num_et);
        Button addLogBtn = view3.findViewById(R.id.add_btn);
        addLogBtn.setOnClickListener(new AddLogClickListener(TargetWidgetFragment.this, addLogRemakeEt, addLogNumEt, addLogLastNumEt));
        addLogSheet.setContentView(view3);
        addLogSheet.setOnDismissListener(new FragmentFinishDismissListener(TargetWidgetFragment.this));
        actionSheet = new BottomSheetDialog(getContext());
        // Back presses and touches outside do not close this sheet, so it closes only when code
        // dismisses it, for example from one of its button listeners.
        actionSheet.setCancelable(false);
        View view4 = View.inflate(getContext(), R.layout.appwidget_target_bottom_sheet_target_action, null);
        TextView actionTitleTv = view4.findViewById(R.id.action_title_tv);
        actionTitleTv.setText(String.format("操作（目标：%s）", target.title));
        Button actionBtn = view4.findViewById(R.id.add_btn);
        actionBtn.setOnClickListener(new SwitchDialogClickListener(TargetWidgetFragment.this));
        TextView viewHistoyBtn = view4.findViewById(R.id.log_history_btn);
        viewHistoyBtn.setOnClickListener(new ShowHistoryClickListener(TargetWidgetFragment.this));
        TextView addLogBtn2 = view4.findViewById(R.id.add_log_btn);
        addLogBtn2.setOnClickListener(new AddLogButtonClickListener(TargetWidgetFragment.this));
        TextView clearBtn = view4.findViewById(R.id.clear_history_btn);
        clearBtn.setOnClickListener(new ClearProgressClickListener(TargetWidgetFragment.this));
        TextView editBtn = view4.findViewById(R.id.edit_btn);
        editBtn.setOnClickListener(new EditClickListener(TargetWidgetFragment.this));
        TextView delBtn = view4.findViewById(R.id.del_btn);
        delBtn.setOnClickListener(new DeleteClickListener(TargetWidgetFragment.this));
        Button dismissBtn = view4.findViewById(R.id.close_btn);
        dismissBtn.setOnClickListener(new CloseButtonClickListener(TargetWidgetFragment.this));
        // TextUtils.isEmpty is true for both null and an empty id. In that case the log, edit,
        // delete, clear and history actions are hidden, leaving only the add_btn and close
        // buttons.
        if (TextUtils.isEmpty(target.id)) {
          addLogBtn2.setVisibility(View.GONE);
          editBtn.setVisibility(View.GONE);
          delBtn.setVisibility(View.GONE);
          clearBtn.setVisibility(View.GONE);
          viewHistoyBtn.setVisibility(View.GONE);
        }
        actionSheet.setContentView(view4);
        actionSheet.show();
      }
    };
    // subscribeOn runs LoadTargetSource on the shared io scheduler. observeOn then delivers
    // onError and onComplete on the Android main thread, where the dialogs and sheets are built.
    observable
        .subscribeOn(SchedulerHolder.ioScheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  /**
   * The fields are checked in order: title, then target amount, then unit. At the first empty one
   * it shows a toast and returns false, so later fields are not checked. An empty encouragement is
   * not an error: it is filled with 加油！ and the method still returns true. Only emptiness is
   * tested here.
   */
  public final boolean validateInput(EditText titleEt, EditText targetNumEt, EditText unitEt, EditText encouragetEt) {
    if (TextUtils.isEmpty(titleEt.getText().toString())) {
      ToastUtils.show("请输入标题", Toast.LENGTH_SHORT);
      return false;
    }
    if (TextUtils.isEmpty(targetNumEt.getText().toString())) {
      ToastUtils.show("请输入目标量", Toast.LENGTH_SHORT);
      return false;
    }
    if (TextUtils.isEmpty(unitEt.getText().toString())) {
      ToastUtils.show("请输入目标单位", Toast.LENGTH_SHORT);
      return false;
    }
    if (TextUtils.isEmpty(encouragetEt.getText().toString())) {
      encouragetEt.setText("加油！");
    }
    return true;
  }

  /**
   * This is an inner class, so it reads the enclosing fragment's target, which must be set before
   * the adapter is created. The logs are queried once, on the thread that constructs the adapter,
   * and the final list is then served for every row.
   */
  public class TargetHistoryAdapter extends BaseAdapter {
    public final List<TargetItemLog> logs = TargetWidgetDatabase.getInstance().targetItemLogDao().queryByTag(target.id);

    @Override
    public int getCount() {
      return logs.size();
    }

    @Override
    public Object getItem(int position) {
      return logs.get(position);
    }

    @Override
    public long getItemId(int position) {
      // The row position serves as the item id.
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Every call inflates a new row, whether or not convertView is given.
      View view = View.inflate(parent.getContext(), R.layout.appwidget_target_item_b_sheet_target_history_layout,null);
      TargetItemLog item = logs.get(position);
      TextView timeTv = view.findViewById(R.id.time_tv);
      timeTv.setText(dateFormat.format(new Date(item.createTime)));
      TextView remarkTv = view.findViewById(R.id.remark_tv);
      remarkTv.setText(item.remark);
      TextView addNumTv = view.findViewById(R.id.add_num_tv);
      // The added amount is shown with a leading plus sign; for example, an addNum of 5 is shown
      // as +5.
      addNumTv.setText(new StringBuilder("+").append(item.addNum).toString());
      return view;
    }
  }
}
