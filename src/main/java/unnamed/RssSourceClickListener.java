/*
 * On a click, builds an RSS link dialog for the page and prefills its link fields from the saved
 * links. It then sets the title and three button labels and shows the dialog. After that it
 * attaches its own click listeners to the buttons and a dismiss listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import java.util.List;

public final class RssSourceClickListener implements View.OnClickListener {
    public final RssSubscriptionPage page;

    public RssSourceClickListener(RssSubscriptionPage rssSubscriptionPage) {
        this.page = rssSubscriptionPage;
    }

    @Override
    public final void onClick(View view) {
        RssSubscriptionPage rssSubscriptionPage = this.page;
        RssLinkDialog dialog = new RssLinkDialog(rssSubscriptionPage.getHostContext());
        dialog.listener = new CallbackBinder(rssSubscriptionPage);
        EditText[] editors = dialog.linkEts;
        List<String> links = RssSubscriptionPage.loadRssLinks(rssSubscriptionPage.getSettings());
        // Only the shorter of the two lengths is filled: with 5 saved links and 3 editors, the
        // first 3 links are shown; with 1 link, the other editors stay empty.
        int count = Math.min(links.size(), editors.length);
        for (int i = 0; i < count; i++) {
            editors[i].setText(links.get(i));
        }

        DialogHandle.Params params = dialog.params;
        params.mTitle = "设置RSS源地址";
        params.mPositiveButtonText = "订阅";
        params.mPositiveButtonListener = null;
        params.mNegativeButtonText = "取消";
        params.mNegativeButtonListener = null;
        params.mNeutralButtonText = "RSS 源合集";
        params.mNeutralButtonListener = null;

        // getButton is called only after create and show, because an alert dialog's buttons exist
        // only once it has been shown.
        dialog.dialog = dialog.create();
        dialog.dialog.show();

        // The neutral, positive and negative buttons are stored in okBtn, cancelBtn and deleteBtn,
        // in that order.
        dialog.okBtn = dialog.dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        dialog.cancelBtn = dialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        dialog.deleteBtn = dialog.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        // The positive button saves through RssSaveClickListener, the negative one clears through
        // ClearDialogClickListener, and the neutral one goes to RssLinkOkListener.
        dialog.cancelBtn.setOnClickListener(new RssSaveClickListener(dialog));
        dialog.deleteBtn.setOnClickListener(new ClearDialogClickListener(dialog));
        dialog.okBtn.setOnClickListener(new RssLinkOkListener(dialog));
        dialog.dialog.setOnDismissListener(new DismissListener3(dialog));
    }
}
