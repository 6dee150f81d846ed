/*
 * Holds typed references to the list, the side bar and the appid input wrapper of
 * activity_quick_start_fragment_alipay_mini_app. inflate builds the layout and passes the root to
 * bind. bind checks the three ids in order and throws on the first one missing, so a returned
 * binding always has all three views.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.allenliu.sidebar.SideBar;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binds activity_quick_start_fragment_alipay_mini_app.
 */
public final class ActivityQuickStartFragmentAlipayMiniAppBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final LinearLayout wrapInputAppid;

  private ActivityQuickStartFragmentAlipayMiniAppBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SideBar sideBar, @NonNull LinearLayout wrapInputAppid) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.wrapInputAppid = wrapInputAppid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickStartFragmentAlipayMiniAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickStartFragmentAlipayMiniAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching is done by hand below;
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_quick_start_fragment_alipay_mini_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickStartFragmentAlipayMiniAppBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched for. If side_bar is missing, wrap_input_appid is never
    // looked up, and the message names side_bar.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.wrap_input_appid;
      LinearLayout wrapInputAppid = rootView.findViewById(id);
      if (wrapInputAppid == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a LinearLayout.
      return new ActivityQuickStartFragmentAlipayMiniAppBinding((LinearLayout) rootView, recyclerView, sideBar, wrapInputAppid);
    }
    // Converts the int id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
