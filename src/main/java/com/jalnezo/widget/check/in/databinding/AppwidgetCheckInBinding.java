/*
 * Holds typed references to the views of the appwidget_check_in layout. inflate builds the layout
 * and passes it to bind, which looks up each required view by id. bind either returns a binding or
 * throws, naming the first id it could not find. getRoot and parentLayout both return the inflated
 * root itself.
 */
package com.jalnezo.widget.check.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetCheckInBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageButton checkInAddBtn;

  @NonNull
  public final ImageView checkInImg;

  @NonNull
  public final ListView checkInList;

  @NonNull
  public final ImageButton checkInSyncBtn;

  @NonNull
  public final TextView checkInTv;

  @NonNull
  public final FrameLayout dividingLine;

  @NonNull
  public final RelativeLayout parentLayout;

  private AppwidgetCheckInBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionLayout, @NonNull ImageView bgImg,
      @NonNull ImageButton checkInAddBtn, @NonNull ImageView checkInImg,
      @NonNull ListView checkInList, @NonNull ImageButton checkInSyncBtn,
      @NonNull TextView checkInTv, @NonNull FrameLayout dividingLine,
      @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.bgImg = bgImg;
    this.checkInAddBtn = checkInAddBtn;
    this.checkInImg = checkInImg;
    this.checkInList = checkInList;
    this.checkInSyncBtn = checkInSyncBtn;
    this.checkInTv = checkInTv;
    this.dividingLine = dividingLine;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root take layout parameters from it, while attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.appwidget_check_in, parent, false);
    // parent must be non-null when attachToParent is true. The single-argument overload passes a
    // null parent but always with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetCheckInBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup just attempted, so after a break it names the missing
    // view. For example, if check_in_img is absent, the block stops at that lookup and the error
    // message carries that resource name.
    int id;
    // Each missing view breaks out of this labeled block to the error path. Because the block ends
    // in a return, the code after it runs only when a view is missing.
    missingId: {
      id = R.id.action_layout;
      RelativeLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.check_in_add_btn;
      ImageButton checkInAddBtn = rootView.findViewById(id);
      if (checkInAddBtn == null) {
        break missingId;
      }

      id = R.id.check_in_img;
      ImageView checkInImg = rootView.findViewById(id);
      if (checkInImg == null) {
        break missingId;
      }

      id = R.id.check_in_list;
      ListView checkInList = rootView.findViewById(id);
      if (checkInList == null) {
        break missingId;
      }

      id = R.id.check_in_sync_btn;
      ImageButton checkInSyncBtn = rootView.findViewById(id);
      if (checkInSyncBtn == null) {
        break missingId;
      }

      id = R.id.check_in_tv;
      TextView checkInTv = rootView.findViewById(id);
      if (checkInTv == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      FrameLayout dividingLine = rootView.findViewById(id);
      if (dividingLine == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-id error.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new AppwidgetCheckInBinding((RelativeLayout) rootView, actionLayout, bgImg,
          checkInAddBtn, checkInImg, checkInList, checkInSyncBtn, checkInTv, dividingLine,
          parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A partial binding is never returned, so every public field is non-null once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
