/*
 * Binds the test screen layout to typed fields: a LinearLayout containing a Toolbar, an ImageView
 * and eleven buttons. inflate creates the tree from R.layout.activity_test and hands it to bind.
 * bind looks up the thirteen children in order and constructs the binding only when all are
 * present; getRoot returns the root. A missing ID ends the lookup chain with an exception naming
 * that ID.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class ActivityTestBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button colorPicker;

  @NonNull
  public final Button egl;

  @NonNull
  public final Button exportLog;

  @NonNull
  public final Button gc;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final Button kill;

  @NonNull
  public final Button mdColorPicker;

  @NonNull
  public final Button pickApps;

  @NonNull
  public final Button toast;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the view at
   * R.id.toolbar must be that class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button volumeDown;

  @NonNull
  public final Button volumeUp;

  @NonNull
  public final Button widgetList;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button colorPicker,
      @NonNull Button egl, @NonNull Button exportLog, @NonNull Button gc,
      @NonNull ImageView imgView, @NonNull Button kill, @NonNull Button mdColorPicker,
      @NonNull Button pickApps, @NonNull Button toast, @NonNull Toolbar toolbar,
      @NonNull Button volumeDown, @NonNull Button volumeUp, @NonNull Button widgetList) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.egl = egl;
    this.exportLog = exportLog;
    this.gc = gc;
    this.imgView = imgView;
    this.kill = kill;
    this.mdColorPicker = mdColorPicker;
    this.pickApps = pickApps;
    this.toast = toast;
    this.toolbar = toolbar;
    this.volumeDown = volumeDown;
    this.volumeUp = volumeUp;
    this.widgetList = widgetList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then calls addView itself when attachToParent is true, in which
   * case parent must be non-null. Passing parent still lets the root's layout_ attributes take
   * effect.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the lookup in progress, so when a break leaves the block it names
    // the view that was not found.
    missingId: {
      id = R.id.color_picker;
      // findViewById is generic, so the assignment casts the result. A view of the wrong class at
      // this ID throws ClassCastException instead of being reported as missing.
      Button colorPicker = rootView.findViewById(id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.egl;
      Button egl = rootView.findViewById(id);
      if (egl == null) {
        break missingId;
      }

      id = R.id.export_log;
      Button exportLog = rootView.findViewById(id);
      if (exportLog == null) {
        break missingId;
      }

      id = R.id.gc;
      Button gc = rootView.findViewById(id);
      if (gc == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.kill;
      Button kill = rootView.findViewById(id);
      if (kill == null) {
        break missingId;
      }

      id = R.id.md_color_picker;
      Button mdColorPicker = rootView.findViewById(id);
      if (mdColorPicker == null) {
        break missingId;
      }

      id = R.id.pick_apps;
      Button pickApps = rootView.findViewById(id);
      if (pickApps == null) {
        break missingId;
      }

      id = R.id.toast;
      Button toast = rootView.findViewById(id);
      if (toast == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.volume_down;
      Button volumeDown = rootView.findViewById(id);
      if (volumeDown == null) {
        break missingId;
      }

      id = R.id.volume_up;
      Button volumeUp = rootView.findViewById(id);
      if (volumeUp == null) {
        break missingId;
      }

      id = R.id.widget_list;
      Button widgetList = rootView.findViewById(id);
      if (widgetList == null) {
        break missingId;
      }

      // All thirteen lookups passed; the cast requires the layout's root element to be a
      // LinearLayout.
      return new ActivityTestBinding((LinearLayout) rootView, colorPicker, egl, exportLog, gc,
          imgView, kill, mdColorPicker, pickApps, toast, toolbar, volumeDown, volumeUp, widgetList);
    }
    // For example, if every child is present except volume_up, the check at volume_up breaks out
    // and the message ends in id/volume_up; widget_list is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
