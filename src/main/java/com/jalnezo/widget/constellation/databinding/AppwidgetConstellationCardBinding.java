/*
 * Holds typed references to the card layout appwidget_constellation_card: a RelativeLayout root, a
 * background image, the sign image, a list, the title and tips texts, and a refresh image. Both
 * inflate overloads build the tree and pass it to bind. bind resolves all six children by id and
 * throws on the first one missing, so a returned holder always has every field set.
 */
package com.jalnezo.widget.constellation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * Binding for appwidget_constellation_card.
 */
public final class AppwidgetConstellationCardBinding implements BindingHolder {
  /**
   * The root type is RelativeLayout, unlike the LinearLayout roots of the other bindings, so
   * bind's cast must match it.
   */
  private final RelativeLayout rootView;

  public final ImageView bgImg;

  public final ImageView constellationImg;

  public final ListView constellationList;

  public final TextView constellationTitle;

  public final ImageView refreshBtn;

  public final TextView tips;

  private AppwidgetConstellationCardBinding(RelativeLayout rootView, ImageView bgImg, ImageView constellationImg, ListView constellationList, TextView constellationTitle, ImageView refreshBtn, TextView tips) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.constellationImg = constellationImg;
    this.constellationList = constellationList;
    this.constellationTitle = constellationTitle;
    this.refreshBtn = refreshBtn;
    this.tips = tips;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetConstellationCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetConstellationCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the flag below decides
    // attachment; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.appwidget_constellation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetConstellationCardBinding bind(View rootView) {
    int id;
    // Lookups go in the order bg_img, constellation_img, constellation_list, constellation_title,
    // refresh_btn, tips, and the first null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.constellation_img;
      ImageView constellationImg = rootView.findViewById(id);
      if (constellationImg == null) {
        break missingId;
      }

      id = R.id.constellation_list;
      ListView constellationList = rootView.findViewById(id);
      if (constellationList == null) {
        break missingId;
      }

      id = R.id.constellation_title;
      TextView constellationTitle = rootView.findViewById(id);
      if (constellationTitle == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageView refreshBtn = rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout, or it throws
      // ClassCastException.
      return new AppwidgetConstellationCardBinding((RelativeLayout) rootView, bgImg, constellationImg, constellationList, constellationTitle, refreshBtn, tips);
    }
    // Converts the failing id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

