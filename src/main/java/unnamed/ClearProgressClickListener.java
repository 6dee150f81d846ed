/*
 * Asks for confirmation before a target widget's progress is cleared. A click builds an alert
 * through DialogHandle.Builder, with a cancel button that dismisses it and a clear button that
 * runs ClearWidgetListener. Both listeners get the same fragment.
 */
package unnamed;

import android.view.View;


public final class ClearProgressClickListener implements View.OnClickListener {
    public final TargetWidgetFragment fragment;

    public ClearProgressClickListener(TargetWidgetFragment targetWidgetFragment) {
        this.fragment = targetWidgetFragment;
    }

    @Override
    public final void onClick(View view) {
        TargetWidgetFragment targetFragment = this.fragment;
        DialogHandle.Builder builder = new DialogHandle.Builder(targetFragment.getActivity());
        DialogHandle.Params alertParams = builder.params;
        // The message warns that cleared data cannot be recovered. The cancel and clear labels
        // below are set alongside their listeners.
        alertParams.mMessage = "清空进度后数据无法恢复，请确认！";
        DismissDialogClickListener dismissDialogClickListener = new DismissDialogClickListener(targetFragment);
        alertParams.mNegativeButtonText = "取消";
        alertParams.mNegativeButtonListener = dismissDialogClickListener;
        ClearWidgetListener clearWidgetListener = new ClearWidgetListener(targetFragment);
        alertParams.mPositiveButtonText = "清空";
        alertParams.mPositiveButtonListener = clearWidgetListener;
        // Nothing is cleared here; the wipe happens only when the positive listener fires.
        builder.show();
    }
}
