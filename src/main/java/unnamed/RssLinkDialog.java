/*
 * Dialog builder whose content view holds three RSS link input fields. The constructor inflates
 * the layout, stores the three EditTexts in linkEts in the order 1, 2, 3, and passes the inflated
 * view to the builder's params.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;

public class RssLinkDialog extends DialogHandle.Builder {
    public final EditText[] linkEts = new EditText[3];
    public DialogHandle dialog;
    public Button okBtn;
    public Button cancelBtn;
    public Button deleteBtn;
    public Callback listener;

    public interface Callback {

    }

    public RssLinkDialog(Context context) {
        super(context);
        RssLinkDialog rssLinkDialog = this;
        View mContentView = View.inflate(context, R.layout.appwidget_news_dialog_edit_rss_layout, null);
        rssLinkDialog.linkEts[0] = mContentView.findViewById(R.id.rss_link_1_et);
        rssLinkDialog.linkEts[1] = mContentView.findViewById(R.id.rss_link_2_et);
        rssLinkDialog.linkEts[2] = mContentView.findViewById(R.id.rss_link_3_et);
        // Putting the view into params.mView is what makes the built dialog show these fields.
        params.mView = mContentView;
    }
}
