/*
 * Maps the checked button of a radio group on the author-show page to the boolean "author_show"
 * setting, writing it through the page's setSetting.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;

import java.util.Objects;

public final class AuthorShowCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final AuthorShowPage host;

    public AuthorShowCheckListener(AuthorShowPage authorShowPage) {
        this.host = authorShowPage;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        AuthorShowPage authorShowPage = this.host;
        Objects.requireNonNull(authorShowPage);
        // Only the show and hide ids change the setting; any other checked id, including -1 when
        // the group is cleared, leaves it as it was.
        if (checkedId == R.id.show) {
            authorShowPage.setSetting("author_show", Boolean.TRUE);
        } else if (checkedId == R.id.hide) {
            authorShowPage.setSetting("author_show", Boolean.FALSE);
        }
    }
}
