/*
 * Binds the layout R.layout.fragment_main_discover_item_preview, rooted in a RelativeLayout, to
 * seven typed children, including a MaterialCardView and the app's DiscoverWidgetViewer. inflate
 * creates the tree and passes it to bind. bind constructs the binding only after every ID lookup
 * succeeds; otherwise it throws with the name of the first missing ID.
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
import com.example.raccoon.dialogwidget.app.view.DiscoverWidgetViewer;
import com.google.android.material.card.MaterialCardView;

import unnamed.BindingHolder;

public final class FragmentMainDiscoverItemPreviewBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Typed as Button, so the element at R.id.click_layout must be a Button or subclass.
   */
  @NonNull
  public final Button clickLayout;

  @NonNull
  public final ImageView previewImg;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final ImageView vipMark;

  @NonNull
  public final TextView widgetName;

  @NonNull
  public final DiscoverWidgetViewer widgetViewer;

  private FragmentMainDiscoverItemPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull Button clickLayout,
      @NonNull ImageView previewImg, @NonNull ImageView shape, @NonNull ImageView vipMark,
      @NonNull TextView widgetName, @NonNull DiscoverWidgetViewer widgetViewer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clickLayout = clickLayout;
    this.previewImg = previewImg;
    this.shape = shape;
    this.vipMark = vipMark;
    this.widgetName = widgetName;
    this.widgetViewer = widgetViewer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDiscoverItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added with addView only when attachToParent is true, so a
   * true flag needs a non-null parent. The parent still supplies layout params during inflation.
   */
  @NonNull
  public static FragmentMainDiscoverItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_discover_item_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDiscoverItemPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves the block with id set to the lookup that returned null, skipping the return
    // and reaching the throw.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.click_layout;
      Button clickLayout = rootView.findViewById(id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.preview_img;
      ImageView previewImg = rootView.findViewById(id);
      if (previewImg == null) {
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
      // DiscoverWidgetViewer is an app view class. The element at R.id.widget_viewer must be that
      // class or a subclass, or the assignment throws ClassCastException.
      DiscoverWidgetViewer widgetViewer = rootView.findViewById(id);
      if (widgetViewer == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the layout's root must be a
      // RelativeLayout for this cast.
      return new FragmentMainDiscoverItemPreviewBinding((RelativeLayout) rootView, cardView,
          clickLayout, previewImg, shape, vipMark, widgetName, widgetViewer);
    }
    // For example, if vip_mark is absent, card_view through shape pass, the vip_mark check breaks
    // out, and the message ends in id/vip_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
