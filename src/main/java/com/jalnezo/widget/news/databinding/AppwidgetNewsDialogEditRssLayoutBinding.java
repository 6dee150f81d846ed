/*
 * Binds a dialog layout holding three text-entry fields and exposes them as typed fields of one
 * holder. Both inflate overloads go through bind, which checks the three inputs in the order 1, 2,
 * 3. It then either builds the holder or throws, naming the first input it could not find.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetNewsDialogEditRssLayoutBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText rssLink1Et;

  @NonNull
  public final EditText rssLink2Et;

  @NonNull
  public final EditText rssLink3Et;

  private AppwidgetNewsDialogEditRssLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText rssLink1Et, @NonNull EditText rssLink2Et, @NonNull EditText rssLink3Et) {
    // Kept private and returned by getRoot as a LinearLayout; it is the view passed to bind, not a
    // looked-up child.
    this.rootView = rootView;
    this.rssLink1Et = rssLink1Et;
    this.rssLink2Et = rssLink2Et;
    this.rssLink3Et = rssLink3Et;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetNewsDialogEditRssLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetNewsDialogEditRssLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps the parent's layout params while leaving the
    // attach decision to attachToParent.
    View root = inflater.inflate(R.layout.appwidget_news_dialog_edit_rss_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetNewsDialogEditRssLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.rss_link_1_et;
      EditText rssLink1Et = rootView.findViewById(id);
      if (rssLink1Et == null) {
        break missingId;
      }

      id = R.id.rss_link_2_et;
      EditText rssLink2Et = rootView.findViewById(id);
      if (rssLink2Et == null) {
        break missingId;
      }

      id = R.id.rss_link_3_et;
      EditText rssLink3Et = rootView.findViewById(id);
      if (rssLink3Et == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups, so a root of another
      // type fails with a ClassCastException even when every field was found.
      return new AppwidgetNewsDialogEditRssLayoutBinding((LinearLayout) rootView, rssLink1Et,
          rssLink2Et, rssLink3Et);
    }
    // If both rss_link_2_et and rss_link_3_et are absent, only the first break is taken, so the
    // message names rss_link_2_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
