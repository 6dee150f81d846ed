/*
 * Checks the target widget against a fresh in-memory TargetWidgetDatabase, which setUp installs as
 * the singleton and tearDown closes and clears. One test inserts a target and a progress log under
 * serial id "w1", then draws the header and the row built by the widget's target tab factory. The
 * other drives AddLogClickListener on a TargetWidgetFragment with plain EditTexts and checks the
 * logs it writes and the completed count recomputed from them.
 */
package com.jalnezo.widget.target;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Point;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.room.Room;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalnezo.comm.widget.sdk.WidgetTestSupport;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItem;
import com.jalnezo.widget.target.db.entities.TargetItemLog;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import unnamed.AddLogClickListener;
import unnamed.PrefStore;
import unnamed.TargetWidgetFragment;
import unnamed.WidgetContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TargetWidgetTest {

    private TargetWidgetDatabase db;

    @Before
    public void setUp() {
        WidgetTestSupport.setUp(TargetWidget.class);
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TargetWidgetDatabase.class)
                .allowMainThreadQueries().build();
        // The singleton points at the in-memory database, so reads through it see the rows this
        // test inserts.
        TargetWidgetDatabase.instance = db;
    }

    @After
    public void tearDown() {
        db.close();
        // Cleared after closing, so no later test reaches a closed database through the singleton.
        TargetWidgetDatabase.instance = null;
    }

    @Test
    public void drawsEachTargetWithItsProgressFromTheLogs() {
        Application app = RuntimeEnvironment.getApplication();
        TargetItem target = new TargetItem();
        target.id = "t1";
        // The target and the log share serial id "w1", and the log points to the target by
        // targetId "t1".
        target.widgetSerialId = "w1";
        target.title = "读书";
        target.unit = "本";
        target.targetNum = 10;
        target.encourage = "加油！";
        db.targetDao().insertTarget(target);
        TargetItemLog log = new TargetItemLog();
        log.id = "l1";
        log.widgetSerialId = "w1";
        log.targetId = "t1";
        log.addNum = 4;
        db.targetItemLogDao().insert(log);

        PrefStore style = new PrefStore();
        // text_content becomes the header title.
        style.putString("text_content", "今年目标");
        TargetWidget widget = new TargetWidget(app, -1);
        widget.serialId = "w1";
        WidgetContext ctx = new WidgetContext(app, -1, "w1", style, new Point(600, 300), true);
        View view = widget.createLayout(ctx).apply(app, null);
        assertEquals("今年目标", ((TextView) view.findViewById(R.id.target_title_tv)).getText().toString());

        // The "target" tab yields the factory that lists the targets and builds one row per
        // target.
        TargetWidget.TargetItemFactory factory = (TargetWidget.TargetItemFactory) widget.createTab("target");
        List<TargetItem> targets = factory.getItems(ctx);
        View row = factory.createItemView(ctx, 0, targets.get(0)).apply(app, null);
        assertEquals("读书", ((TextView) row.findViewById(R.id.target_item_title)).getText().toString());
        // One log of 4 against a target of 10 gives "4/10" plus the unit, and progress 4 × 100 /
        // 10 = 40.
        assertEquals("4/10本", ((TextView) row.findViewById(R.id.target_item_num)).getText().toString());
        assertEquals(40, ((ProgressBar) row.findViewById(R.id.target_item_progress)).getProgress());
        assertEquals("加油！", ((TextView) row.findViewById(R.id.target_item_encourage)).getText().toString());
    }

    @Test
    public void addingProgressLogsTheAmountOrTheDifferenceToTheEnteredTotal() {
        Application app = RuntimeEnvironment.getApplication();
        TargetItem target = new TargetItem();
        target.id = "t2";
        target.widgetSerialId = "w1";
        target.title = "跑步";
        target.targetNum = 100;
        db.targetDao().insertTarget(target);

        TargetWidgetFragment fragment = new TargetWidgetFragment();
        fragment.serialId = "w1";
        fragment.target = target;
        // The three EditTexts are passed to the listener as the remark, amount and total fields.
        fragment.addLogSheet = new BottomSheetDialog(app);
        EditText remark = new EditText(app);
        EditText num = new EditText(app);
        EditText lastNum = new EditText(app);

        // 填本次完成数量
        num.setText("30");
        // An amount of 30 is logged as entered, and progress is then recomputed from the stored
        // logs.
        new AddLogClickListener(fragment, remark, num, lastNum).onClick(null);
        fragment.progress.update(target, db.targetItemLogDao().queryByTag("t2"));
        assertEquals(30, fragment.progress.completedCount);

        // 只填累计量：记下与已完成量的差
        num.setText("");
        // With the amount empty and a total of 45, the listener logs the difference from what is
        // already done, 45 − 30 = 15, so the two logs sum to 45.
        lastNum.setText("45");
        new AddLogClickListener(fragment, remark, num, lastNum).onClick(null);
        List<TargetItemLog> logs = db.targetItemLogDao().queryByTag("t2");
        assertEquals(2, logs.size());
        fragment.progress.update(target, logs);
        assertEquals(45, fragment.progress.completedCount);
        // The stored target's currentNum is also 45 afterwards.
        assertEquals(45, db.targetDao().getTargets("w1").get(0).currentNum);
    }
}
