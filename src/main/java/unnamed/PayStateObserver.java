/*
 * Fills the purchase screen's two goods cards from the server's goods list and wires their taps.
 * onChanged fills the month card from the first goods, fills the lifetime card from the second or
 * hides it, then selects the first goods. showGoods fills one card, and select passes the chosen
 * goods to activity.showGoodsInfo.
 */
package unnamed;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.PurchaseActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityPurchaseBinding;
import com.jalnezo.comm.widget.global.app.bean.GoodsListRespBody;

import java.util.List;
import java.util.Locale;

/**
 * Shows the goods list on the purchase screen: the first goods in the month card, the second in
 * the lifetime card. Tapping a card makes it the goods to pay; the first is chosen at the start.
 */
public class PayStateObserver implements Observer<GoodsListRespBody> {
    public final PurchaseActivity activity;

    public PayStateObserver(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(GoodsListRespBody body) {
        // A null body, null data or empty list leaves the cards as they are and selects nothing.
        if (body == null || body.getData() == null || body.getData().isEmpty()) {
            return;
        }
        ActivityPurchaseBinding binding = activity.binding;
        List<GoodsListRespBody.GoodsBean> goodsList = body.getData();
        showGoods(goodsList.get(0), binding.goodsLayoutMonth, binding.goods1TitleTv, binding.goods1InfoTv,
                binding.goods1DiscountInfoTv, binding.goods1PriceTv, binding.goods1OriginPriceTv);
        // With one goods only the lifetime card is hidden; with three or more, the goods after the
        // second are not shown.
        if (goodsList.size() > 1) {
            showGoods(goodsList.get(1), binding.goodsLayoutForever, binding.goods2TitleTv, binding.goods2InfoTv,
                    binding.goods2DiscountInfoTv, binding.goods2PriceTv, binding.goods2OriginPriceTv);
        } else {
            binding.goodsLayoutForever.setVisibility(View.GONE);
        }
        // The first goods is selected by default, so the activity has a goods to pay before any
        // card is tapped.
        select(goodsList.get(0));
    }

    private void showGoods(final GoodsListRespBody.GoodsBean goods, View layout, TextView titleTv, TextView infoTv,
                           TextView discountInfoTv, TextView priceTv, TextView originPriceTv) {
        // The card is made visible again here, because an earlier list with one goods may have
        // hidden the lifetime card.
        layout.setVisibility(View.VISIBLE);
        titleTv.setText(goods.getTitle());
        infoTv.setText(goods.getInfo());
        discountInfoTv.setText(goods.getDiscountInfo());
        // Both prices are formatted with goods_price_format in the default locale.
        priceTv.setText(String.format(Locale.getDefault(), activity.getString(R.string.goods_price_format), goods.getAmount()));
        originPriceTv.setText(String.format(Locale.getDefault(), activity.getString(R.string.goods_price_format), goods.getOriginAmount()));
        // The original price is struck through.
        originPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The listener captures this goods, so a tap selects the goods the card was last filled
        // with.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(goods);
            }
        });
    }

    private void select(GoodsListRespBody.GoodsBean goods) {
        // The product name, amount, original amount and id are what the activity keeps for the
        // payment.
        activity.showGoodsInfo(goods.getProductName(), goods.getAmount(), goods.getOriginAmount(), goods.getId());
    }
}
