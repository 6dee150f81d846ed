/*
 * Feature row that only shows text: bind renders tip through Html.fromHtml and ignores the store,
 * so nothing is read or saved.
 */
package unnamed;

import android.text.Html;

import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTipBinding;

/**
 * 说明: a fixed tip about the widget (may hold simple html such as line breaks).
 */
public class ExpressTip extends BaseFeature2<CommViewFeatureTipBinding> {
    public final String tip;

    public ExpressTip(String tip) {
        this.tip = tip;
    }

    @Override
    public void bind(PrefStore store) {
        binding.tipTv.setText(Html.fromHtml(tip));
    }
}
