/*
 * Copies each RemoteInput's fields into a plain Bundle, one per input in the same order. A reader
 * must use the keys resultKey, label, choices, allowFreeFormInput and extras.
 */
package unnamed;

import android.app.RemoteInput;
import android.os.Bundle;

/**
 * 通知按钮的输入框(RemoteInput)存入 Bundle（车机扩展的隐藏按钮用）
 */
public final class RemoteInputHelper {

    public static Bundle[] toBundles(RemoteInput[] remoteInputs) {
        // A null array maps to null; an empty array gives an empty array.
        if (remoteInputs == null) {
            return null;
        }
        Bundle[] bundles = new Bundle[remoteInputs.length];
        for (int i = 0; i < remoteInputs.length; i++) {
            RemoteInput input = remoteInputs[i];
            Bundle bundle = new Bundle();
            bundle.putString("resultKey", input.getResultKey());
            bundle.putCharSequence("label", input.getLabel());
            bundle.putCharSequenceArray("choices", input.getChoices());
            bundle.putBoolean("allowFreeFormInput", input.getAllowFreeFormInput());
            bundle.putBundle("extras", input.getExtras());
            bundles[i] = bundle;
        }
        return bundles;
    }
}
