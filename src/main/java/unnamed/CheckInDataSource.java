/*
 * Loads the check-in item for the detail page on subscription: reads the uid from the fragment's
 * extras, looks it up, stores it on the fragment and completes without emitting any value.
 */
package unnamed;

import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 读出打卡详情页要显示的打卡项（参数 check_in_uid），不存在时以错误结束
 */
public final class CheckInDataSource implements ObservableOnSubscribe<Object> {
    public final CheckInDetailFragment fragment;

    public CheckInDataSource(CheckInDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        String uid = fragment.extras.get("check_in_uid", String.class, null);
        CheckInItem item = uid == null ? null : CheckInDatabase.getInstance().getCheckInDao().getItemByUid(uid);
        // A missing uid and an unknown uid end in this same error, so there is one failure path.
        if (item == null) {
            emitter.onError(new IllegalStateException("该打卡项不存在，请重试当前操作"));
            return;
        }
        // The result is handed over through this field rather than onNext.
        fragment.checkInItem = item;
        emitter.onComplete();
    }
}
