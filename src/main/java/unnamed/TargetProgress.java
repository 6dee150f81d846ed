/*
 * Holds a target's done and goal amounts. update fills them from the target and its logs, and the
 * getters derive a percent and a remainder from them.
 */
package unnamed;

import com.jalnezo.widget.target.db.entities.TargetItem;
import com.jalnezo.widget.target.db.entities.TargetItemLog;

import java.util.List;

/**
 * 目标的进度：已完成量是它所有进度记录的和
 */
public class TargetProgress {
    /* 已完成量 */
    public long completedCount;
    /* 目标量 */
    public long targetCount;

    public void update(TargetItem target, List<TargetItemLog> logs) {
        long sum = 0;
        // For example, logs of 3 and 4 against a target of 10 give 7 done, 70 percent and 3
        // remaining; 13 done gives 100 percent and 0 remaining.
        for (TargetItemLog log : logs) {
            sum += log.addNum;
        }
        completedCount = sum;
        targetCount = target.targetNum;
    }

    /**
     * 0-100；目标量不大于 0 时为 0，超过目标时为 100
     */
    public int getPercent() {
        if (targetCount <= 0 || completedCount <= 0) {
            return 0;
        }
        return (int) Math.min(100, completedCount * 100 / targetCount);
    }

    /**
     * 离目标还差多少，达到后为 0
     */
    public long getRemaining() {
        return Math.max(0, targetCount - completedCount);
    }
}
