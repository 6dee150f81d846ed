/*
 * Gives typed references to the views of the appwidget_calendar_lunar_2x2_item_yiji layout.
 * inflate passes the inflated root to bind, which finds five text views by id in order. bind
 * throws a NullPointerException naming the first one missing and otherwise builds the instance.
 */
package com.jalnezo.widget.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Typed view references for appwidget_calendar_lunar_2x2_item_yiji.
 */
public final class AppwidgetCalendarLunar2x2ItemYijiBinding implements BindingHolder {
  private final LinearLayout rootView;

  public final TextView jiTitleTv;

  public final TextView jiTv;

  /**
   * Same object as rootView; bind stores the root itself rather than a child.
   */
  public final LinearLayout lunarInfoLayout;

  public final TextView lunarTv;

  public final TextView yiTitleTv;

  public final TextView yiTv;

  private AppwidgetCalendarLunar2x2ItemYijiBinding(LinearLayout rootView, TextView jiTitleTv, TextView jiTv, LinearLayout lunarInfoLayout, TextView lunarTv, TextView yiTitleTv, TextView yiTv) {
    this.rootView = rootView;
    this.jiTitleTv = jiTitleTv;
    this.jiTv = jiTv;
    this.lunarInfoLayout = lunarInfoLayout;
    this.lunarTv = lunarTv;
    this.yiTitleTv = yiTitleTv;
    this.yiTv = yiTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCalendarLunar2x2ItemYijiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetCalendarLunar2x2ItemYijiBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. Attaching, when
    // asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_calendar_lunar_2x2_item_yiji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetCalendarLunar2x2ItemYijiBinding bind(View rootView) {
    int id;
    // A break leaves id holding the id that failed; only a complete set of lookups reaches the
    // return inside the block.
    missingId: {
      id = R.id.ji_title_tv;
      TextView jiTitleTv = rootView.findViewById(id);
      if (jiTitleTv == null) {
        break missingId;
      }

      id = R.id.ji_tv;
      TextView jiTv = rootView.findViewById(id);
      if (jiTv == null) {
        break missingId;
      }

      // The cast happens between the ji and lunar lookups, so a root that is not a LinearLayout
      // throws ClassCastException before lunar_tv, yi_title_tv and yi_tv are checked.
      LinearLayout lunarInfoLayout = (LinearLayout) rootView;

      id = R.id.lunar_tv;
      TextView lunarTv = rootView.findViewById(id);
      if (lunarTv == null) {
        break missingId;
      }

      id = R.id.yi_title_tv;
      TextView yiTitleTv = rootView.findViewById(id);
      if (yiTitleTv == null) {
        break missingId;
      }

      id = R.id.yi_tv;
      TextView yiTv = rootView.findViewById(id);
      if (yiTv == null) {
        break missingId;
      }

      return new AppwidgetCalendarLunar2x2ItemYijiBinding((LinearLayout) rootView, jiTitleTv, jiTv, lunarInfoLayout, lunarTv, yiTitleTv, yiTv);
    }
    // The readable name of the id that failed, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
