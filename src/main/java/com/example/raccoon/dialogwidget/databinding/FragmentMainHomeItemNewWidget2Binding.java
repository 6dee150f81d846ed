/*
 * Wraps the fragment_main_home_item_new_widget2 layout, whose root is a RelativeLayout rather than
 * a LinearLayout, holding a FrameLayout, two ImageViews and a TextView. bind checks click_layout,
 * shape, widget_img and widget_name in that order. inflate produces the tree and passes it to
 * bind.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout fragment_main_home_item_new_widget2.
 */
public final class FragmentMainHomeItemNewWidget2Binding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout clickLayout;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final ImageView widgetImg;

  @NonNull
  public final TextView widgetName;

  private FragmentMainHomeItemNewWidget2Binding(@NonNull RelativeLayout rootView, @NonNull FrameLayout clickLayout, @NonNull ImageView shape, @NonNull ImageView widgetImg, @NonNull TextView widgetName) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.shape = shape;
    this.widgetImg = widgetImg;
    this.widgetName = widgetName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeItemNewWidget2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeItemNewWidget2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_home_item_new_widget2, parent, false);
    // When attachToParent is true, the view is added as the parent's last child through
    // addView(View).
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeItemNewWidget2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing click_layout reports that ID even if later views are
      // also absent.
      id = R.id.click_layout;
      FrameLayout clickLayout = rootView.findViewById(id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = rootView.findViewById(id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.widget_img;
      ImageView widgetImg = rootView.findViewById(id);
      if (widgetImg == null) {
        break missingId;
      }

      id = R.id.widget_name;
      TextView widgetName = rootView.findViewById(id);
      if (widgetName == null) {
        break missingId;
      }

      // The cast here is to RelativeLayout. If the layout's root element changes type, this line
      // throws ClassCastException.
      return new FragmentMainHomeItemNewWidget2Binding((RelativeLayout) rootView, clickLayout, shape, widgetImg, widgetName);
    }
    // The message carries the full resource name of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
