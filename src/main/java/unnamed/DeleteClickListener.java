/*
 * On click, asks for confirmation before the target widget is deleted. A non-cancelable dialog
 * titled "提示" offers "删除", which runs a DeleteWidgetClickListener holding the owning fragment, and
 * "取消", which runs the shared DateFormatClickListener instance.
 */
package unnamed;

import android.content.Context;
import android.view.View;


public final class DeleteClickListener implements View.OnClickListener {
    public final TargetWidgetFragment owner;

    public DeleteClickListener(TargetWidgetFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        TargetWidgetFragment fragment = owner;
        Context context = fragment.getContext();
        DialogHandle.Builder builder = new DialogHandle.Builder(context);
        DialogHandle.Params params = builder.params;
        params.mTitle = "提示";
        params.mMessage = "确定删除？";
        // With mCancelable set to false, the two buttons are left as the means of answering.
        params.mCancelable = false;
        DeleteWidgetClickListener deleteWidgetClickListener = new DeleteWidgetClickListener(fragment);
        params.mPositiveButtonText = "删除";
        params.mPositiveButtonListener = deleteWidgetClickListener;
        DateFormatClickListener dateFormatClickListener = DateFormatClickListener.INSTANCE;
        params.mNegativeButtonText = "取消";
        params.mNegativeButtonListener = dateFormatClickListener;
        builder.show();
    }
}
