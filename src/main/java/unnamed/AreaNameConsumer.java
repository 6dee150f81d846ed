/*
 * Takes an area name chosen in the area picker, closes the picker and shows the name in the login
 * home screen's area text view.
 */
package unnamed;

import com.example.raccoon.dialogwidget.databinding.FragmentLoginHomeBinding;

import java.util.Objects;

public final class AreaNameConsumer implements ValueCallback {
    public final LoginHomeFragment fragment;
    public final AreaPickerDialog dialogHost;

    public AreaNameConsumer(LoginHomeFragment fragment, AreaPickerDialog dialogHost) {
        this.fragment = fragment;
        this.dialogHost = dialogHost;
    }

    @Override
    public final void onValue(Object areaName) {
        BaseBindingFragment fragment = this.fragment;
        DialogHandle dialogHost = this.dialogHost;
        // A value that is not a String throws ClassCastException before anything changes.
        String area = (String) areaName;
        // A null fragment fails here, before the dialog is dismissed.
        Objects.requireNonNull(fragment);
        dialogHost.dismiss();
        ((FragmentLoginHomeBinding) fragment.binding).areaTv.setText(area);
    }
}
