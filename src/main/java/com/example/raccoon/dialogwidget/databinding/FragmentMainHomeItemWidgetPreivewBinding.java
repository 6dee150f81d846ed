/*
 * Binds R.layout.fragment_main_home_item_widget_preivew, rooted in a RelativeLayout, to six typed
 * children, among them a HomeWidgetViewer and a MaterialCardView. inflate builds and optionally
 * attaches the tree. bind looks the children up by ID in a fixed order and either constructs the
 * binding or throws naming the first missing ID. getRoot returns the root.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.HomeWidgetViewer;
import com.google.android.material.card.MaterialCardView;

import unnamed.BindingHolder;

public final class FragmentMainHomeItemWidgetPreivewBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button clickLayout;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final ImageView vipMark;

  @NonNull
  public final TextView widgetName;

  /**
   * R.id.widget_viewer is the same ID the discover item binding reads as a DiscoverWidgetViewer;
   * in this layout the element with that ID must be a HomeWidgetViewer.
   */
  @NonNull
  public final HomeWidgetViewer widgetViewer;

  @NonNull
  public final MaterialCardView widgetWrapWrap;

  private FragmentMainHomeItemWidgetPreivewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button clickLayout, @NonNull ImageView shape, @NonNull ImageView vipMark,
      @NonNull TextView widgetName, @NonNull HomeWidgetViewer widgetViewer,
      @NonNull MaterialCardView widgetWrapWrap) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.shape = shape;
    this.vipMark = vipMark;
    this.widgetName = widgetName;
    this.widgetViewer = widgetViewer;
    this.widgetWrapWrap = widgetWrapWrap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeItemWidgetPreivewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes layout params during inflation. The root is attached by addView, and only
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentMainHomeItemWidgetPreivewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_home_item_widget_preivew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeItemWidgetPreivewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failing check breaks out with id naming the view that was looked for, so the code after
    // the block can report it.
    missingId: {
      id = R.id.click_layout;
      Button clickLayout = rootView.findViewById(id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = rootView.findViewById(id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.vip_mark;
      ImageView vipMark = rootView.findViewById(id);
      if (vipMark == null) {
        break missingId;
      }

      id = R.id.widget_name;
      TextView widgetName = rootView.findViewById(id);
      if (widgetName == null) {
        break missingId;
      }

      id = R.id.widget_viewer;
      HomeWidgetViewer widgetViewer = rootView.findViewById(id);
      if (widgetViewer == null) {
        break missingId;
      }

      id = R.id.widget_wrap_wrap;
      MaterialCardView widgetWrapWrap = rootView.findViewById(id);
      if (widgetWrapWrap == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast requires the layout's root element to be a
      // RelativeLayout.
      return new FragmentMainHomeItemWidgetPreivewBinding((RelativeLayout) rootView, clickLayout,
          shape, vipMark, widgetName, widgetViewer, widgetWrapWrap);
    }
    // For example, if widget_wrap_wrap is missing, the five earlier checks pass, the last one
    // breaks out, and the message ends in id/widget_wrap_wrap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
