/*
 * Observable source that prepares the fragment's target before the menu is shown. It looks up
 * target_id among the targets of the fragment's widget and loads that target's log into
 * fragment.progress. It then stores the target in fragment.target and completes without emitting
 * any item, so subscribers act in onComplete.
 */
package unnamed;

import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItem;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 读出操作菜单要操作的目标（参数 target_id）和它的进度；没有 target_id 或找不到时是一个还没有 id 的新目标
 */
public final class LoadTargetSource implements ObservableOnSubscribe<Object> {
    public final TargetWidgetFragment fragment;

    public LoadTargetSource(TargetWidgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        String targetId = fragment.extras.get("target_id", String.class, null);
        TargetItem target = null;
        if (targetId != null) {
            for (TargetItem item : TargetWidgetDatabase.getInstance().targetDao().getTargets(fragment.serialId)) {
                // The loop does not stop at a match, so if ids repeat, the last matching target
                // wins.
                if (targetId.equals(item.id)) {
                    target = item;
                }
            }
        }
        if (target == null) {
            target = new TargetItem();
            // A fresh target is tied to this widget's serialId, and progress is left as it was.
            target.widgetSerialId = fragment.serialId;
        } else {
            fragment.progress.update(target, TargetWidgetDatabase.getInstance().targetItemLogDao().queryByTag(target.id));
        }
        fragment.target = target;
        emitter.onComplete();
    }
}
