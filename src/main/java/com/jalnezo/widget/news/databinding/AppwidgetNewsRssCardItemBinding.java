/*
 * Gives code direct handles to the views of the RSS card item layout. inflate builds the layout,
 * adds it to the parent only when asked, and passes the root to bind. bind looks up the background
 * image and three text views by id and throws as soon as one is absent. A binding keeps no state
 * beyond these references, so one can be made for any view tree that holds the same ids.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout appwidget_news_rss_card_item (also bound on the card's empty layout,
 * which shows the same texts).
 */
public final class AppwidgetNewsRssCardItemBinding implements BindingHolder {
  private final View rootView;

  public final ImageView bgImg;

  public final TextView rssTitle;

  public final TextView rssTitleTv;

  public final TextView pubTimeTv;

  private AppwidgetNewsRssCardItemBinding(View rootView, ImageView bgImg, TextView rssTitle, TextView rssTitleTv, TextView pubTimeTv) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.rssTitle = rssTitle;
    this.rssTitleTv = rssTitleTv;
    this.pubTimeTv = pubTimeTv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AppwidgetNewsRssCardItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetNewsRssCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that it supplies layout params while the
    // caller decides on attaching; asking to attach with a null parent makes the addView call
    // throw.
    View root = inflater.inflate(R.layout.appwidget_news_rss_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetNewsRssCardItemBinding bind(View rootView) {
    int id;
    // Each step stores its id in id before the lookup. A null result breaks out of the labeled
    // block to the error code after it, while finding all four views returns from inside the block
    // and never reaches that code.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.rss_title;
      TextView rssTitle = rootView.findViewById(id);
      if (rssTitle == null) {
        break missingId;
      }

      id = R.id.rss_title_tv;
      TextView rssTitleTv = rootView.findViewById(id);
      if (rssTitleTv == null) {
        break missingId;
      }

      id = R.id.pub_time_tv;
      TextView pubTimeTv = rootView.findViewById(id);
      if (pubTimeTv == null) {
        break missingId;
      }

      return new AppwidgetNewsRssCardItemBinding(rootView, bgImg, rssTitle, rssTitleTv, pubTimeTv);
    }
    // Turns the id that failed into its resource name, so the exception names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
