/*
 * Holds direct references to the views of the fragment_main_profile layout so a screen can use
 * them without repeated lookups. A binding is made either by inflate, which inflates the layout
 * and passes its root to bind, or by bind alone on an already inflated root. bind finds every
 * required view by id and throws a NullPointerException naming the first id it cannot find, so a
 * finished binding always has every field set. The root must be a ScrollView, because bind casts
 * it to one.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout fragment_main_profile.
 */
public final class FragmentMainProfileBinding implements BindingHolder {
  /**
   * The layout's top view as passed to bind, where it is cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout bindPhoneLayout;

  @NonNull
  public final LinearLayout debugLogLayout;

  @NonNull
  public final LinearLayout faqLayout;

  @NonNull
  public final LinearLayout feedbackQqGroupLayout;

  @NonNull
  public final LinearLayout forceRefreshLayout;

  @NonNull
  public final ImageView foreverBootCloseImg;

  @NonNull
  public final TextView foreverBootEntryTv;

  @NonNull
  public final LinearLayout foreverBootLayout;

  @NonNull
  public final LinearLayout friendQqGroupLayout;

  @NonNull
  public final TextView goToSeeSeeBtn;

  @NonNull
  public final LinearLayout gradeLayout;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final LinearLayout profileAccountLayout;

  @NonNull
  public final LinearLayout purchaseLayout;

  @NonNull
  public final LinearLayout readVipFeatDocLayout;

  @NonNull
  public final TextView renewalBtn;

  @NonNull
  public final ImageView settingImg;

  @NonNull
  public final LinearLayout shareAppLayout;

  @NonNull
  public final LinearLayout thirdPartyLayout;

  @NonNull
  public final TextView userIdTv;

  @NonNull
  public final TextView vipStateTv;

  @NonNull
  public final LinearLayout wxMpLayout;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor just stores them.
   */
  private FragmentMainProfileBinding(@NonNull ScrollView rootView, @NonNull LinearLayout aboutLayout, @NonNull LinearLayout bindPhoneLayout, @NonNull LinearLayout debugLogLayout, @NonNull LinearLayout faqLayout, @NonNull LinearLayout feedbackQqGroupLayout, @NonNull LinearLayout forceRefreshLayout, @NonNull ImageView foreverBootCloseImg, @NonNull TextView foreverBootEntryTv, @NonNull LinearLayout foreverBootLayout, @NonNull LinearLayout friendQqGroupLayout, @NonNull TextView goToSeeSeeBtn, @NonNull LinearLayout gradeLayout, @NonNull TextView nicknameTv, @NonNull LinearLayout profileAccountLayout, @NonNull LinearLayout purchaseLayout, @NonNull LinearLayout readVipFeatDocLayout, @NonNull TextView renewalBtn, @NonNull ImageView settingImg, @NonNull LinearLayout shareAppLayout, @NonNull LinearLayout thirdPartyLayout, @NonNull TextView userIdTv, @NonNull TextView vipStateTv, @NonNull LinearLayout wxMpLayout) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.bindPhoneLayout = bindPhoneLayout;
    this.debugLogLayout = debugLogLayout;
    this.faqLayout = faqLayout;
    this.feedbackQqGroupLayout = feedbackQqGroupLayout;
    this.forceRefreshLayout = forceRefreshLayout;
    this.foreverBootCloseImg = foreverBootCloseImg;
    this.foreverBootEntryTv = foreverBootEntryTv;
    this.foreverBootLayout = foreverBootLayout;
    this.friendQqGroupLayout = friendQqGroupLayout;
    this.goToSeeSeeBtn = goToSeeSeeBtn;
    this.gradeLayout = gradeLayout;
    this.nicknameTv = nicknameTv;
    this.profileAccountLayout = profileAccountLayout;
    this.purchaseLayout = purchaseLayout;
    this.readVipFeatDocLayout = readVipFeatDocLayout;
    this.renewalBtn = renewalBtn;
    this.settingImg = settingImg;
    this.shareAppLayout = shareAppLayout;
    this.thirdPartyLayout = thirdPartyLayout;
    this.userIdTv = userIdTv;
    this.vipStateTv = vipStateTv;
    this.wxMpLayout = wxMpLayout;
  }

  /**
   * Returns the same root view that bind received.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and its XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own top view
    // rather than parent, which is what bind needs. The parent still supplies layout params, and
    // the attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_main_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainProfileBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Labelled block: each lookup breaks out on null and skips the return, so control reaches the
    // throw below only when some view is absent. Lookups run in field order and stop at the first
    // miss. For example, if about_layout exists but bind_phone_layout does not, id is left as
    // R.id.bind_phone_layout and no later ids are tried.
    missingId: {
      id = R.id.about_layout;
      LinearLayout aboutLayout = rootView.findViewById(id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.bind_phone_layout;
      LinearLayout bindPhoneLayout = rootView.findViewById(id);
      if (bindPhoneLayout == null) {
        break missingId;
      }

      id = R.id.debug_log_layout;
      LinearLayout debugLogLayout = rootView.findViewById(id);
      if (debugLogLayout == null) {
        break missingId;
      }

      id = R.id.faq_layout;
      LinearLayout faqLayout = rootView.findViewById(id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.feedback_qq_group_layout;
      LinearLayout feedbackQqGroupLayout = rootView.findViewById(id);
      if (feedbackQqGroupLayout == null) {
        break missingId;
      }

      id = R.id.force_refresh_layout;
      LinearLayout forceRefreshLayout = rootView.findViewById(id);
      if (forceRefreshLayout == null) {
        break missingId;
      }

      id = R.id.forever_boot_close_img;
      ImageView foreverBootCloseImg = rootView.findViewById(id);
      if (foreverBootCloseImg == null) {
        break missingId;
      }

      id = R.id.forever_boot_entry_tv;
      TextView foreverBootEntryTv = rootView.findViewById(id);
      if (foreverBootEntryTv == null) {
        break missingId;
      }

      id = R.id.forever_boot_layout;
      LinearLayout foreverBootLayout = rootView.findViewById(id);
      if (foreverBootLayout == null) {
        break missingId;
      }

      id = R.id.friend_qq_group_layout;
      LinearLayout friendQqGroupLayout = rootView.findViewById(id);
      if (friendQqGroupLayout == null) {
        break missingId;
      }

      id = R.id.go_to_see_see_btn;
      TextView goToSeeSeeBtn = rootView.findViewById(id);
      if (goToSeeSeeBtn == null) {
        break missingId;
      }

      id = R.id.grade_layout;
      LinearLayout gradeLayout = rootView.findViewById(id);
      if (gradeLayout == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = rootView.findViewById(id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.profile_account_layout;
      LinearLayout profileAccountLayout = rootView.findViewById(id);
      if (profileAccountLayout == null) {
        break missingId;
      }

      id = R.id.purchase_layout;
      LinearLayout purchaseLayout = rootView.findViewById(id);
      if (purchaseLayout == null) {
        break missingId;
      }

      id = R.id.read_vip_feat_doc_layout;
      LinearLayout readVipFeatDocLayout = rootView.findViewById(id);
      if (readVipFeatDocLayout == null) {
        break missingId;
      }

      id = R.id.renewal_btn;
      TextView renewalBtn = rootView.findViewById(id);
      if (renewalBtn == null) {
        break missingId;
      }

      id = R.id.setting_img;
      ImageView settingImg = rootView.findViewById(id);
      if (settingImg == null) {
        break missingId;
      }

      id = R.id.share_app_layout;
      LinearLayout shareAppLayout = rootView.findViewById(id);
      if (shareAppLayout == null) {
        break missingId;
      }

      id = R.id.third_party_layout;
      LinearLayout thirdPartyLayout = rootView.findViewById(id);
      if (thirdPartyLayout == null) {
        break missingId;
      }

      id = R.id.user_id_tv;
      TextView userIdTv = rootView.findViewById(id);
      if (userIdTv == null) {
        break missingId;
      }

      id = R.id.vip_state_tv;
      TextView vipStateTv = rootView.findViewById(id);
      if (vipStateTv == null) {
        break missingId;
      }

      id = R.id.wx_mp_layout;
      LinearLayout wxMpLayout = rootView.findViewById(id);
      if (wxMpLayout == null) {
        break missingId;
      }

      // Reached only when all 23 views were found. The cast throws ClassCastException if the root
      // is not a ScrollView.
      return new FragmentMainProfileBinding((ScrollView) rootView, aboutLayout, bindPhoneLayout, debugLogLayout, faqLayout, feedbackQqGroupLayout, forceRefreshLayout, foreverBootCloseImg, foreverBootEntryTv, foreverBootLayout, friendQqGroupLayout, goToSeeSeeBtn, gradeLayout, nicknameTv, profileAccountLayout, purchaseLayout, readVipFeatDocLayout, renewalBtn, settingImg, shareAppLayout, thirdPartyLayout, userIdTv, vipStateTv, wxMpLayout);
    }
    // getResourceName gives the id in its full package:type/entry form, so the message ends in
    // something like ":id/bind_phone_layout", naming the first view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
