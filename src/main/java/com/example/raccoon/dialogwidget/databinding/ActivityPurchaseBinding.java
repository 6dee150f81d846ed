/*
 * Wraps the purchase screen's layout so callers reach each of its views through a typed final
 * field instead of looking them up by id. Either inflate overload builds the view tree from
 * R.layout.activity_purchase and hands its root to bind. bind looks up every required id in a
 * fixed order and, only when all are found, passes them to the private constructor. A missing id
 * ends binding with a NullPointerException naming that id, so the layout and this class must stay
 * in step: an id renamed or removed in the layout fails at bind time, not later when the field is
 * used.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.card.MaterialCardView;

import unnamed.BindingHolder;

/**
 * Instances come only from bind, since the constructor is private; each holds the views of one
 * inflated tree and never rebinds, so a new tree needs a new instance.
 */
public final class ActivityPurchaseBinding implements BindingHolder {
  /**
   * Kept private and exposed through getRoot, whose return type is RelativeLayout rather than
   * View; bind casts the incoming root to that type, so the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is assigned once in the constructor and is non-null by construction,
   * because bind checks each lookup before it calls the constructor.
   */
  @NonNull
  public final RadioButton aliBtn;

  @NonNull
  public final TextView aliPayTv;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView curGoodsInfoTv;

  @NonNull
  public final TextView curGoodsOriginPriceTv;

  @NonNull
  public final FrameLayout fits;

  @NonNull
  public final TextView goods1DiscountInfoTv;

  @NonNull
  public final TextView goods1InfoTv;

  @NonNull
  public final TextView goods1OriginPriceTv;

  @NonNull
  public final TextView goods1PriceTv;

  @NonNull
  public final TextView goods1TitleTv;

  @NonNull
  public final TextView goods2DiscountInfoTv;

  @NonNull
  public final TextView goods2InfoTv;

  @NonNull
  public final TextView goods2OriginPriceTv;

  @NonNull
  public final TextView goods2PriceTv;

  @NonNull
  public final TextView goods2TitleTv;

  @NonNull
  public final RelativeLayout goodsLayoutForever;

  @NonNull
  public final RelativeLayout goodsLayoutMonth;

  @NonNull
  public final MaterialCardView headCardView;

  @NonNull
  public final RadioButton huaweiBtn;

  @NonNull
  public final LinearLayout huaweiPayLayout;

  @NonNull
  public final TextView levelTipTv;

  @NonNull
  public final RelativeLayout payLayout;

  @NonNull
  public final RadioGroup payMethodRg;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final ImageView profileHeadImg;

  @NonNull
  public final ImageView profileInsigniaImg;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final TextView profileNameTv;

  @NonNull
  public final TextView readVipFeatDocTv;

  @NonNull
  public final FrameLayout toolbarLayout;

  @NonNull
  public final TextView vipCodeTv;

  @NonNull
  public final RadioButton wxBtn;

  @NonNull
  public final TextView wxPayTv;

  /**
   * Only copies references. Many parameters share a type, TextView above all, so two of them
   * passed in swapped order would still compile; the call in bind must list the views in exactly
   * this parameter order.
   */
  private ActivityPurchaseBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton aliBtn,
      @NonNull TextView aliPayTv, @NonNull ImageView backImg, @NonNull TextView curGoodsInfoTv,
      @NonNull TextView curGoodsOriginPriceTv, @NonNull FrameLayout fits,
      @NonNull TextView goods1DiscountInfoTv, @NonNull TextView goods1InfoTv,
      @NonNull TextView goods1OriginPriceTv, @NonNull TextView goods1PriceTv,
      @NonNull TextView goods1TitleTv, @NonNull TextView goods2DiscountInfoTv,
      @NonNull TextView goods2InfoTv, @NonNull TextView goods2OriginPriceTv,
      @NonNull TextView goods2PriceTv, @NonNull TextView goods2TitleTv,
      @NonNull RelativeLayout goodsLayoutForever, @NonNull RelativeLayout goodsLayoutMonth,
      @NonNull MaterialCardView headCardView, @NonNull RadioButton huaweiBtn,
      @NonNull LinearLayout huaweiPayLayout, @NonNull TextView levelTipTv,
      @NonNull RelativeLayout payLayout, @NonNull RadioGroup payMethodRg, @NonNull TextView payTv,
      @NonNull ImageView profileHeadImg, @NonNull ImageView profileInsigniaImg,
      @NonNull LinearLayout profileLayout, @NonNull TextView profileNameTv,
      @NonNull TextView readVipFeatDocTv, @NonNull FrameLayout toolbarLayout,
      @NonNull TextView vipCodeTv, @NonNull RadioButton wxBtn, @NonNull TextView wxPayTv) {
    this.rootView = rootView;
    this.aliBtn = aliBtn;
    this.aliPayTv = aliPayTv;
    this.backImg = backImg;
    this.curGoodsInfoTv = curGoodsInfoTv;
    this.curGoodsOriginPriceTv = curGoodsOriginPriceTv;
    this.fits = fits;
    this.goods1DiscountInfoTv = goods1DiscountInfoTv;
    this.goods1InfoTv = goods1InfoTv;
    this.goods1OriginPriceTv = goods1OriginPriceTv;
    this.goods1PriceTv = goods1PriceTv;
    this.goods1TitleTv = goods1TitleTv;
    this.goods2DiscountInfoTv = goods2DiscountInfoTv;
    this.goods2InfoTv = goods2InfoTv;
    this.goods2OriginPriceTv = goods2OriginPriceTv;
    this.goods2PriceTv = goods2PriceTv;
    this.goods2TitleTv = goods2TitleTv;
    this.goodsLayoutForever = goodsLayoutForever;
    this.goodsLayoutMonth = goodsLayoutMonth;
    this.headCardView = headCardView;
    this.huaweiBtn = huaweiBtn;
    this.huaweiPayLayout = huaweiPayLayout;
    this.levelTipTv = levelTipTv;
    this.payLayout = payLayout;
    this.payMethodRg = payMethodRg;
    this.payTv = payTv;
    this.profileHeadImg = profileHeadImg;
    this.profileInsigniaImg = profileInsigniaImg;
    this.profileLayout = profileLayout;
    this.profileNameTv = profileNameTv;
    this.readVipFeatDocTv = readVipFeatDocTv;
    this.toolbarLayout = toolbarLayout;
    this.vipCodeTv = vipCodeTv;
    this.wxBtn = wxBtn;
    this.wxPayTv = wxPayTv;
  }

  /**
   * Returns the same root view bind received, already narrowed to RelativeLayout, so callers can
   * use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater does not apply the root element's layout_
   * attributes and the returned tree is unattached; a caller that adds it later supplies its own
   * layout parameters.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls parent.addView directly and would throw NullPointerException on a null parent.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout_ attributes are resolved against it, but always with
    // false, so the returned view is the layout root and attaching is done below by hand.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every id listed below, whether it came from inflate or
   * elsewhere; findViewById searches rootView itself and its descendants. Each result is cast to
   * the declared local type on assignment, so an id bound to a view of another class throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // The block ends in a return, so the code after it runs only through a break. Checks stop at
    // the first null, so only the earliest missing view is reported: with both back_img and
    // wx_pay_tv absent, id still holds back_img's value when the break fires.
    missingId: {
      id = R.id.ali_btn;
      RadioButton aliBtn = rootView.findViewById(id);
      if (aliBtn == null) {
        break missingId;
      }

      id = R.id.ali_pay_tv;
      TextView aliPayTv = rootView.findViewById(id);
      if (aliPayTv == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.cur_goods_info_tv;
      TextView curGoodsInfoTv = rootView.findViewById(id);
      if (curGoodsInfoTv == null) {
        break missingId;
      }

      id = R.id.cur_goods_origin_price_tv;
      TextView curGoodsOriginPriceTv = rootView.findViewById(id);
      if (curGoodsOriginPriceTv == null) {
        break missingId;
      }

      id = R.id.fits;
      FrameLayout fits = rootView.findViewById(id);
      if (fits == null) {
        break missingId;
      }

      id = R.id.goods_1_discount_info_tv;
      TextView goods1DiscountInfoTv = rootView.findViewById(id);
      if (goods1DiscountInfoTv == null) {
        break missingId;
      }

      id = R.id.goods_1_info_tv;
      TextView goods1InfoTv = rootView.findViewById(id);
      if (goods1InfoTv == null) {
        break missingId;
      }

      id = R.id.goods_1_origin_price_tv;
      TextView goods1OriginPriceTv = rootView.findViewById(id);
      if (goods1OriginPriceTv == null) {
        break missingId;
      }

      id = R.id.goods_1_price_tv;
      TextView goods1PriceTv = rootView.findViewById(id);
      if (goods1PriceTv == null) {
        break missingId;
      }

      id = R.id.goods_1_title_tv;
      TextView goods1TitleTv = rootView.findViewById(id);
      if (goods1TitleTv == null) {
        break missingId;
      }

      id = R.id.goods_2_discount_info_tv;
      TextView goods2DiscountInfoTv = rootView.findViewById(id);
      if (goods2DiscountInfoTv == null) {
        break missingId;
      }

      id = R.id.goods_2_info_tv;
      TextView goods2InfoTv = rootView.findViewById(id);
      if (goods2InfoTv == null) {
        break missingId;
      }

      id = R.id.goods_2_origin_price_tv;
      TextView goods2OriginPriceTv = rootView.findViewById(id);
      if (goods2OriginPriceTv == null) {
        break missingId;
      }

      id = R.id.goods_2_price_tv;
      TextView goods2PriceTv = rootView.findViewById(id);
      if (goods2PriceTv == null) {
        break missingId;
      }

      id = R.id.goods_2_title_tv;
      TextView goods2TitleTv = rootView.findViewById(id);
      if (goods2TitleTv == null) {
        break missingId;
      }

      id = R.id.goods_layout_forever;
      RelativeLayout goodsLayoutForever = rootView.findViewById(id);
      if (goodsLayoutForever == null) {
        break missingId;
      }

      id = R.id.goods_layout_month;
      RelativeLayout goodsLayoutMonth = rootView.findViewById(id);
      if (goodsLayoutMonth == null) {
        break missingId;
      }

      id = R.id.head_card_view;
      MaterialCardView headCardView = rootView.findViewById(id);
      if (headCardView == null) {
        break missingId;
      }

      id = R.id.huawei_btn;
      RadioButton huaweiBtn = rootView.findViewById(id);
      if (huaweiBtn == null) {
        break missingId;
      }

      id = R.id.huawei_pay_layout;
      LinearLayout huaweiPayLayout = rootView.findViewById(id);
      if (huaweiPayLayout == null) {
        break missingId;
      }

      id = R.id.level_tip_tv;
      TextView levelTipTv = rootView.findViewById(id);
      if (levelTipTv == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      RelativeLayout payLayout = rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.pay_method_rg;
      RadioGroup payMethodRg = rootView.findViewById(id);
      if (payMethodRg == null) {
        break missingId;
      }

      id = R.id.pay_tv;
      TextView payTv = rootView.findViewById(id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.profile_head_img;
      ImageView profileHeadImg = rootView.findViewById(id);
      if (profileHeadImg == null) {
        break missingId;
      }

      id = R.id.profile_insignia_img;
      ImageView profileInsigniaImg = rootView.findViewById(id);
      if (profileInsigniaImg == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      LinearLayout profileLayout = rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profile_name_tv;
      TextView profileNameTv = rootView.findViewById(id);
      if (profileNameTv == null) {
        break missingId;
      }

      id = R.id.read_vip_feat_doc_tv;
      TextView readVipFeatDocTv = rootView.findViewById(id);
      if (readVipFeatDocTv == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      FrameLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.vip_code_tv;
      TextView vipCodeTv = rootView.findViewById(id);
      if (vipCodeTv == null) {
        break missingId;
      }

      id = R.id.wx_btn;
      RadioButton wxBtn = rootView.findViewById(id);
      if (wxBtn == null) {
        break missingId;
      }

      id = R.id.wx_pay_tv;
      TextView wxPayTv = rootView.findViewById(id);
      if (wxPayTv == null) {
        break missingId;
      }

      // Reached only when all thirty-four child lookups succeeded; the root cast then throws
      // ClassCastException if the bound view is not a RelativeLayout.
      return new ActivityPurchaseBinding((RelativeLayout) rootView, aliBtn, aliPayTv, backImg,
          curGoodsInfoTv, curGoodsOriginPriceTv, fits, goods1DiscountInfoTv, goods1InfoTv,
          goods1OriginPriceTv, goods1PriceTv, goods1TitleTv, goods2DiscountInfoTv, goods2InfoTv,
          goods2OriginPriceTv, goods2PriceTv, goods2TitleTv, goodsLayoutForever, goodsLayoutMonth,
          headCardView, huaweiBtn, huaweiPayLayout, levelTipTv, payLayout, payMethodRg, payTv,
          profileHeadImg, profileInsigniaImg, profileLayout, profileNameTv, readVipFeatDocTv,
          toolbarLayout, vipCodeTv, wxBtn, wxPayTv);
    }
    // id holds the value assigned just before the failed lookup. getResourceName returns the
    // package-qualified form, so a missing ali_btn gives a message ending in <package>:id/ali_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked exception, so neither bind nor the inflate overloads declare it,
    // and an inflate call on a layout lacking an id fails the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
