/*
 * Looks up and holds the eight views of layout appwidget_today_on_history_item: the LinearLayout
 * root, the date text, the icon column with its start line, round marker, icon and end line, and
 * the title text. Both inflate overloads end in bind, which checks every view in order and either
 * builds the instance or throws naming the first id it could not find.
 */
package com.jalnezo.widget.today.on.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout appwidget_today_on_history_item.
 */
public final class AppwidgetTodayOnHistoryItemBinding implements BindingHolder {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView historyDateTv;

  public final LinearLayout historyIconLayout;

  public final ImageView lineStartImg;

  public final ImageView roundImg;

  public final ImageView historyIconImg;

  public final ImageView lineEndImg;

  public final TextView historyTitle;

  private AppwidgetTodayOnHistoryItemBinding(LinearLayout rootView, TextView historyDateTv, LinearLayout historyIconLayout, ImageView lineStartImg, ImageView roundImg, ImageView historyIconImg, ImageView lineEndImg, TextView historyTitle) {
    this.rootView = rootView;
    this.historyDateTv = historyDateTv;
    this.historyIconLayout = historyIconLayout;
    this.lineStartImg = lineStartImg;
    this.roundImg = roundImg;
    this.historyIconImg = historyIconImg;
    this.lineEndImg = lineEndImg;
    this.historyTitle = historyTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTodayOnHistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTodayOnHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params while
    // returning the inflated view itself.
    View root = inflater.inflate(R.layout.appwidget_today_on_history_item, parent, false);
    // Attaching is done only on request, after inflation, so bind always sees the item's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in layout order: history_date_tv, history_icon_layout, line_start_img, round_img,
   * history_icon_img, line_end_img, history_title.
   */
  public static AppwidgetTodayOnHistoryItemBinding bind(View rootView) {
    int id;
    // Any null lookup breaks out with id still holding the failing id; if both line images are
    // missing, only line_start_img is reported, since it is checked first.
    missingId: {
      id = R.id.history_date_tv;
      TextView historyDateTv = rootView.findViewById(id);
      if (historyDateTv == null) {
        break missingId;
      }

      id = R.id.history_icon_layout;
      LinearLayout historyIconLayout = rootView.findViewById(id);
      if (historyIconLayout == null) {
        break missingId;
      }

      id = R.id.line_start_img;
      ImageView lineStartImg = rootView.findViewById(id);
      if (lineStartImg == null) {
        break missingId;
      }

      id = R.id.round_img;
      ImageView roundImg = rootView.findViewById(id);
      if (roundImg == null) {
        break missingId;
      }

      id = R.id.history_icon_img;
      ImageView historyIconImg = rootView.findViewById(id);
      if (historyIconImg == null) {
        break missingId;
      }

      id = R.id.line_end_img;
      ImageView lineEndImg = rootView.findViewById(id);
      if (lineEndImg == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = rootView.findViewById(id);
      if (historyTitle == null) {
        break missingId;
      }

      // All seven views are known non-null at this point; the root must itself be a LinearLayout,
      // or the cast throws ClassCastException.
      return new AppwidgetTodayOnHistoryItemBinding((LinearLayout) rootView, historyDateTv, historyIconLayout, lineStartImg, roundImg, historyIconImg, lineEndImg, historyTitle);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
