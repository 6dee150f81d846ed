/*
 * Holds typed references to the dialog_comm_alert_third_party_layout layout: two ImageViews under
 * a LinearLayout root. inflate builds the tree and passes it to bind, which checks both image IDs
 * in field order and throws a NullPointerException naming the first one missing. Fields are final
 * and @NonNull because the constructor is private and reached only after both lookups succeed.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout dialog_comm_alert_third_party_layout.
 */
public final class DialogCommAlertThirdPartyLayoutBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bindHuaweiImg;

  @NonNull
  public final ImageView bindWxImg;

  private DialogCommAlertThirdPartyLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView bindHuaweiImg, @NonNull ImageView bindWxImg) {
    this.rootView = rootView;
    this.bindHuaweiImg = bindHuaweiImg;
    this.bindWxImg = bindWxImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommAlertThirdPartyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach. Attachment happens through addView only when
   * attachToParent is true, so a null parent is allowed only with false.
   */
  @NonNull
  public static DialogCommAlertThirdPartyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comm_alert_third_party_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommAlertThirdPartyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If the first image view is absent, the second is not searched, and the message names the
    // first ID.
    missingId: {
      id = R.id.bind_huawei_img;
      ImageView bindHuaweiImg = rootView.findViewById(id);
      if (bindHuaweiImg == null) {
        break missingId;
      }

      id = R.id.bind_wx_img;
      ImageView bindWxImg = rootView.findViewById(id);
      if (bindWxImg == null) {
        break missingId;
      }

      return new DialogCommAlertThirdPartyLayoutBinding((LinearLayout) rootView, bindHuaweiImg, bindWxImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
