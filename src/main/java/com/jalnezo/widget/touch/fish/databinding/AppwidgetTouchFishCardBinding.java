/*
 * View binding for the touch fish card layout. inflate builds the view tree from
 * R.layout.appwidget_touch_fish_card, and bind looks up the three required child views. If a child
 * is absent, bind throws NullPointerException naming the first missing id. The root must be a
 * RelativeLayout, because it also serves as parentLayout.
 */
package com.jalnezo.widget.touch.fish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetTouchFishCardBinding
implements BindingHolder {
  /**
   * Private and exposed only through getRoot.
   */
  private final RelativeLayout rootView;

  public final ImageView bgImg;

  public final TextView countDownTv;

  public final RelativeLayout parentLayout;

  public final TextView touchFishTextTv;

  private AppwidgetTouchFishCardBinding(RelativeLayout rootView, ImageView bgImg,
      TextView countDownTv, RelativeLayout parentLayout,
      TextView touchFishTextTv) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.countDownTv = countDownTv;
    this.parentLayout = parentLayout;
    this.touchFishTextTv = touchFishTextTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTouchFishCardBinding inflate(LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  public static AppwidgetTouchFishCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the root afterward when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_touch_fish_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTouchFishCardBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.count_down_tv;
      TextView countDownTv = rootView.findViewById(id);
      if (countDownTv == null) {
        break missingId;
      }

      // parentLayout is the root itself rather than a looked-up child, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.touch_fish_text_tv;
      TextView touchFishTextTv = rootView.findViewById(id);
      if (touchFishTextTv == null) {
        break missingId;
      }

      return new AppwidgetTouchFishCardBinding((RelativeLayout) rootView, bgImg, countDownTv,
          parentLayout, touchFishTextTv);
    }
    // Reached only through a break, with id holding the lookup that returned null; for example, a
    // layout without count_down_tv puts that id's full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
