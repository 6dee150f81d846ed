/*
 * Holds typed references to the views of the activity_about_app layout so callers avoid repeated
 * lookups. The inflate overloads inflate that layout and pass its root to bind, which looks up
 * each required view by id and hands all of them to the private constructor. If any id is not
 * found, bind stops at the first missing one and throws a NullPointerException naming that
 * resource, so a returned binding never has a null field.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class ActivityAboutAppBinding implements BindingHolder {
  /**
   * This is the layout root returned by getRoot. bind casts the given view to LinearLayout, so a
   * root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView appIcon1Layout;

  @NonNull
  public final CardView appIcon2Layout;

  @NonNull
  public final TextView appTitle1Tv;

  @NonNull
  public final TextView appTitle2Tv;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout checkUpdateLayout;

  @NonNull
  public final FrameLayout openSourceLayout;

  @NonNull
  public final TextView ourStoryTv;

  @NonNull
  public final FrameLayout privacyPolicyLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final FrameLayout userAgreementLayout;

  @NonNull
  public final TextView versionInfoTv;

  private ActivityAboutAppBinding(@NonNull LinearLayout rootView, @NonNull CardView appIcon1Layout,
      @NonNull CardView appIcon2Layout, @NonNull TextView appTitle1Tv,
      @NonNull TextView appTitle2Tv, @NonNull ImageView backImg,
      @NonNull LinearLayout checkUpdateLayout, @NonNull FrameLayout openSourceLayout,
      @NonNull TextView ourStoryTv, @NonNull FrameLayout privacyPolicyLayout,
      @NonNull LinearLayout topLayout, @NonNull FrameLayout userAgreementLayout,
      @NonNull TextView versionInfoTv) {
    this.rootView = rootView;
    this.appIcon1Layout = appIcon1Layout;
    this.appIcon2Layout = appIcon2Layout;
    this.appTitle1Tv = appTitle1Tv;
    this.appTitle2Tv = appTitle2Tv;
    this.backImg = backImg;
    this.checkUpdateLayout = checkUpdateLayout;
    this.openSourceLayout = openSourceLayout;
    this.ourStoryTv = ourStoryTv;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.topLayout = topLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.versionInfoTv = versionInfoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // returned view is the inflated root rather than the parent. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    // Passing true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was
    // missing, which the error message below uses.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break,
    // skipping the remaining lookups and the return.
    missingId: {
      id = R.id.app_icon_1_layout;
      CardView appIcon1Layout = rootView.findViewById(id);
      if (appIcon1Layout == null) {
        break missingId;
      }

      id = R.id.app_icon_2_layout;
      CardView appIcon2Layout = rootView.findViewById(id);
      if (appIcon2Layout == null) {
        break missingId;
      }

      id = R.id.app_title_1_tv;
      TextView appTitle1Tv = rootView.findViewById(id);
      if (appTitle1Tv == null) {
        break missingId;
      }

      id = R.id.app_title_2_tv;
      TextView appTitle2Tv = rootView.findViewById(id);
      if (appTitle2Tv == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.check_update_layout;
      LinearLayout checkUpdateLayout = rootView.findViewById(id);
      if (checkUpdateLayout == null) {
        break missingId;
      }

      id = R.id.open_source_layout;
      FrameLayout openSourceLayout = rootView.findViewById(id);
      if (openSourceLayout == null) {
        break missingId;
      }

      id = R.id.our_story_tv;
      TextView ourStoryTv = rootView.findViewById(id);
      if (ourStoryTv == null) {
        break missingId;
      }

      id = R.id.privacy_policy_layout;
      FrameLayout privacyPolicyLayout = rootView.findViewById(id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.user_agreement_layout;
      FrameLayout userAgreementLayout = rootView.findViewById(id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      id = R.id.version_info_tv;
      TextView versionInfoTv = rootView.findViewById(id);
      if (versionInfoTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new ActivityAboutAppBinding((LinearLayout) rootView, appIcon1Layout, appIcon2Layout,
          appTitle1Tv, appTitle2Tv, backImg, checkUpdateLayout, openSourceLayout, ourStoryTv,
          privacyPolicyLayout, topLayout, userAgreementLayout, versionInfoTv);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // a missing back_img is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
