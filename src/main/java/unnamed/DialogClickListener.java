package unnamed;

import android.view.View;

import java.util.Objects;

public final class DialogClickListener implements View.OnClickListener {
    public final FontLeftColorItem presenter;

    public DialogClickListener(FontLeftColorItem presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(presenter);
        // A new BottomDialog is built on every click; the picked value goes to setColor.
        new BottomDialog(presenter.getHostContext(), value -> presenter.setColor(value)).show();
    }
}
