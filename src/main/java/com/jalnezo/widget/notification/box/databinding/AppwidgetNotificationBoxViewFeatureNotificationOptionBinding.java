/*
 * Gives code handles to the notification option panel's title text and its two buttons. inflate
 * builds the layout, adds it to the parent only when asked, and wraps the root, which must be a
 * LinearLayout. No bind method exists, and no view's presence is checked.
 */
package com.jalnezo.widget.notification.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View binding for R.layout.appwidget_notification_box_view_feature_notification_option.
 */
public final class AppwidgetNotificationBoxViewFeatureNotificationOptionBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final Button entryNotificationBtn;

  public final Button clearBtn;

  /**
   * Each lookup runs straight into its field, so an id missing from the layout leaves that field
   * null instead of throwing.
   */
  private AppwidgetNotificationBoxViewFeatureNotificationOptionBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.featureTitleTv = rootView.findViewById(R.id.feature_title_tv);
    this.entryNotificationBtn = rootView.findViewById(R.id.entry_notification_btn);
    this.clearBtn = rootView.findViewById(R.id.clear_btn);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetNotificationBoxViewFeatureNotificationOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetNotificationBoxViewFeatureNotificationOptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_notification_box_view_feature_notification_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new AppwidgetNotificationBoxViewFeatureNotificationOptionBinding((LinearLayout) root);
  }
}
