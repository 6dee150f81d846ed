/*
 * Inflates the layout appwidget_usage_stats_109, or takes an already inflated copy of it, and
 * keeps typed references to its child views so callers do not repeat findViewById. Both inflate
 * overloads end in bind. bind resolves 24 IDs in a fixed order and calls the private constructor
 * only when every one is found; otherwise it throws a NullPointerException naming the first
 * missing ID. The root is stored twice, as rootView and as parentLayout. All fields are final, so
 * a holder always points at the views it was built with.
 */
package com.jalnezo.widget.usage.stats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetUsageStats109Binding implements BindingHolder {
  /**
   * Returned by getRoot; bind passes the cast root view here and as parentLayout, so the two
   * fields always refer to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four numbered groups (appImg, appNameTv, appTimeTv, appWrap) are separate fields, each
   * resolved by its own ID in bind. Nothing ties index n across groups except the matching suffix,
   * so changing the count means editing the fields, the constructor and bind together.
   */
  @NonNull
  public final ImageView appImg1;

  @NonNull
  public final ImageView appImg2;

  @NonNull
  public final ImageView appImg3;

  @NonNull
  public final ImageView appImg4;

  @NonNull
  public final TextView appNameTv1;

  @NonNull
  public final TextView appNameTv2;

  @NonNull
  public final TextView appNameTv3;

  @NonNull
  public final TextView appNameTv4;

  @NonNull
  public final TextView appTimeTv1;

  @NonNull
  public final TextView appTimeTv2;

  @NonNull
  public final TextView appTimeTv3;

  @NonNull
  public final TextView appTimeTv4;

  @NonNull
  public final RelativeLayout appWrap1;

  @NonNull
  public final RelativeLayout appWrap2;

  @NonNull
  public final RelativeLayout appWrap3;

  @NonNull
  public final RelativeLayout appWrap4;

  @NonNull
  public final ImageView bar;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView hourNum;

  @NonNull
  public final TextView hourTv;

  @NonNull
  public final TextView minuteNum;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView refreshDataBtn;

  @NonNull
  public final TextView tips;

  /**
   * Private, so instances come only through bind, which has already checked every argument against
   * null; the references are stored as passed.
   */
  private AppwidgetUsageStats109Binding(@NonNull RelativeLayout rootView, @NonNull ImageView appImg1,
      @NonNull ImageView appImg2, @NonNull ImageView appImg3, @NonNull ImageView appImg4,
      @NonNull TextView appNameTv1, @NonNull TextView appNameTv2, @NonNull TextView appNameTv3,
      @NonNull TextView appNameTv4, @NonNull TextView appTimeTv1, @NonNull TextView appTimeTv2,
      @NonNull TextView appTimeTv3, @NonNull TextView appTimeTv4,
      @NonNull RelativeLayout appWrap1, @NonNull RelativeLayout appWrap2,
      @NonNull RelativeLayout appWrap3, @NonNull RelativeLayout appWrap4, @NonNull ImageView bar,
      @NonNull ImageView bgImg, @NonNull TextView hourNum, @NonNull TextView hourTv,
      @NonNull TextView minuteNum, @NonNull TextView minuteTv,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView refreshDataBtn,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.appImg1 = appImg1;
    this.appImg2 = appImg2;
    this.appImg3 = appImg3;
    this.appImg4 = appImg4;
    this.appNameTv1 = appNameTv1;
    this.appNameTv2 = appNameTv2;
    this.appNameTv3 = appNameTv3;
    this.appNameTv4 = appNameTv4;
    this.appTimeTv1 = appTimeTv1;
    this.appTimeTv2 = appTimeTv2;
    this.appTimeTv3 = appTimeTv3;
    this.appTimeTv4 = appTimeTv4;
    this.appWrap1 = appWrap1;
    this.appWrap2 = appWrap2;
    this.appWrap3 = appWrap3;
    this.appWrap4 = appWrap4;
    this.bar = bar;
    this.bgImg = bgImg;
    this.hourNum = hourNum;
    this.hourTv = hourTv;
    this.minuteNum = minuteNum;
    this.minuteTv = minuteTv;
    this.parentLayout = parentLayout;
    this.refreshDataBtn = refreshDataBtn;
    this.tips = tips;
  }

  /**
   * Overrides the BindingHolder method; when the holder came from inflate without attaching, this
   * root has no parent until the caller adds it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * here.
   */
  @NonNull
  public static AppwidgetUsageStats109Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only so the root receives layout params matching that container.
   * Attaching is done separately through addView, so bind always receives the inflated root rather
   * than the parent. parent must be non-null whenever attachToParent is true, because addView is
   * called on it.
   */
  @NonNull
  public static AppwidgetUsageStats109Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_usage_stats_109, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, then breaks out of the labeled block on a null result, so after the
   * block id holds the ID that failed. Lookups stop at the first miss: if app_img_3 is absent,
   * app_img_1 and app_img_2 are found, the break fires, and the message names app_img_3 even if
   * later views are also missing. A view of the wrong class under an ID fails the assignment cast
   * with ClassCastException instead of reaching this path.
   */
  @NonNull
  public static AppwidgetUsageStats109Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can feed the
    // error message.
    int id;
    missingId: {
      id = R.id.app_img_1;
      ImageView appImg1 = rootView.findViewById(id);
      if (appImg1 == null) {
        break missingId;
      }

      id = R.id.app_img_2;
      ImageView appImg2 = rootView.findViewById(id);
      if (appImg2 == null) {
        break missingId;
      }

      id = R.id.app_img_3;
      ImageView appImg3 = rootView.findViewById(id);
      if (appImg3 == null) {
        break missingId;
      }

      id = R.id.app_img_4;
      ImageView appImg4 = rootView.findViewById(id);
      if (appImg4 == null) {
        break missingId;
      }

      id = R.id.app_name_tv_1;
      TextView appNameTv1 = rootView.findViewById(id);
      if (appNameTv1 == null) {
        break missingId;
      }

      id = R.id.app_name_tv_2;
      TextView appNameTv2 = rootView.findViewById(id);
      if (appNameTv2 == null) {
        break missingId;
      }

      id = R.id.app_name_tv_3;
      TextView appNameTv3 = rootView.findViewById(id);
      if (appNameTv3 == null) {
        break missingId;
      }

      id = R.id.app_name_tv_4;
      TextView appNameTv4 = rootView.findViewById(id);
      if (appNameTv4 == null) {
        break missingId;
      }

      id = R.id.app_time_tv_1;
      TextView appTimeTv1 = rootView.findViewById(id);
      if (appTimeTv1 == null) {
        break missingId;
      }

      id = R.id.app_time_tv_2;
      TextView appTimeTv2 = rootView.findViewById(id);
      if (appTimeTv2 == null) {
        break missingId;
      }

      id = R.id.app_time_tv_3;
      TextView appTimeTv3 = rootView.findViewById(id);
      if (appTimeTv3 == null) {
        break missingId;
      }

      id = R.id.app_time_tv_4;
      TextView appTimeTv4 = rootView.findViewById(id);
      if (appTimeTv4 == null) {
        break missingId;
      }

      id = R.id.app_wrap_1;
      RelativeLayout appWrap1 = rootView.findViewById(id);
      if (appWrap1 == null) {
        break missingId;
      }

      id = R.id.app_wrap_2;
      RelativeLayout appWrap2 = rootView.findViewById(id);
      if (appWrap2 == null) {
        break missingId;
      }

      id = R.id.app_wrap_3;
      RelativeLayout appWrap3 = rootView.findViewById(id);
      if (appWrap3 == null) {
        break missingId;
      }

      id = R.id.app_wrap_4;
      RelativeLayout appWrap4 = rootView.findViewById(id);
      if (appWrap4 == null) {
        break missingId;
      }

      id = R.id.bar;
      ImageView bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.hour_num;
      TextView hourNum = rootView.findViewById(id);
      if (hourNum == null) {
        break missingId;
      }

      id = R.id.hour_tv;
      TextView hourTv = rootView.findViewById(id);
      if (hourTv == null) {
        break missingId;
      }

      id = R.id.minute_num;
      TextView minuteNum = rootView.findViewById(id);
      if (minuteNum == null) {
        break missingId;
      }

      id = R.id.minute_tv;
      TextView minuteTv = rootView.findViewById(id);
      if (minuteTv == null) {
        break missingId;
      }

      // parentLayout is not looked up; the root itself is cast, so it never reaches the missing-ID
      // path. A root that is not a RelativeLayout throws ClassCastException here, after the first
      // 22 lookups and before refresh_data_btn and tips are checked.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.refresh_data_btn;
      ImageView refreshDataBtn = rootView.findViewById(id);
      if (refreshDataBtn == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null; the root is cast again for the
      // rootView argument.
      return new AppwidgetUsageStats109Binding((RelativeLayout) rootView, appImg1, appImg2, appImg3,
          appImg4, appNameTv1, appNameTv2, appNameTv3, appNameTv4, appTimeTv1, appTimeTv2,
          appTimeTv3, appTimeTv4, appWrap1, appWrap2, appWrap3, appWrap4, bar, bgImg, hourNum, hourTv,
          minuteNum, minuteTv, parentLayout, refreshDataBtn, tips);
    }
    // getResourceName expands the numeric ID into its package:type/name form, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
