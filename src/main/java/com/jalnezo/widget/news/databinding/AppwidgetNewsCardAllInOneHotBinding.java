/*
 * View binding for the appwidget_news_card_all_in_one_hot layout. inflate builds the layout and
 * hands its root to bind, which looks up each child view by ID and keeps it in a final field, so
 * callers get typed references without repeated findViewById calls. bind checks the views in a
 * fixed order and stops at the first missing one, throwing NullPointerException with that view's
 * resource name. The root must be a RelativeLayout, and it is exposed both through getRoot and as
 * parentLayout.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetNewsCardAllInOneHotBinding implements BindingHolder {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final ImageView baiduIconImg;

  @NonNull
  public final FrameLayout baiduIconIndicatorLayout;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView biliIconImg;

  @NonNull
  public final FrameLayout biliIconIndicatorLayout;

  @NonNull
  public final FrameLayout dividingLine;

  @NonNull
  public final ImageView douyinIconImg;

  @NonNull
  public final FrameLayout douyinIconIndicatorLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ListView list;

  /**
   * Not looked up by ID: bind stores the root view itself here.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageButton refreshDataBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout weibiIconIndicatorLayout;

  @NonNull
  public final ImageView weiboIconImg;

  @NonNull
  public final ImageView zhihuIconImg;

  @NonNull
  public final FrameLayout zhihuIconIndicatorLayout;

  /**
   * Private, so instances come only from bind, which has already checked every view against null.
   */
  private AppwidgetNewsCardAllInOneHotBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionLayout, @NonNull ImageView baiduIconImg,
      @NonNull FrameLayout baiduIconIndicatorLayout, @NonNull ImageView bgImg,
      @NonNull ImageView biliIconImg, @NonNull FrameLayout biliIconIndicatorLayout,
      @NonNull FrameLayout dividingLine, @NonNull ImageView douyinIconImg,
      @NonNull FrameLayout douyinIconIndicatorLayout, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyTv, @NonNull ListView list, @NonNull RelativeLayout parentLayout,
      @NonNull ImageButton refreshDataBtn, @NonNull TextView titleTv,
      @NonNull FrameLayout weibiIconIndicatorLayout, @NonNull ImageView weiboIconImg,
      @NonNull ImageView zhihuIconImg, @NonNull FrameLayout zhihuIconIndicatorLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.baiduIconImg = baiduIconImg;
    this.baiduIconIndicatorLayout = baiduIconIndicatorLayout;
    this.bgImg = bgImg;
    this.biliIconImg = biliIconImg;
    this.biliIconIndicatorLayout = biliIconIndicatorLayout;
    this.dividingLine = dividingLine;
    this.douyinIconImg = douyinIconImg;
    this.douyinIconIndicatorLayout = douyinIconIndicatorLayout;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.list = list;
    this.parentLayout = parentLayout;
    this.refreshDataBtn = refreshDataBtn;
    this.titleTv = titleTv;
    this.weibiIconIndicatorLayout = weibiIconIndicatorLayout;
    this.weiboIconImg = weiboIconImg;
    this.zhihuIconImg = zhihuIconImg;
    this.zhihuIconIndicatorLayout = zhihuIconIndicatorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetNewsCardAllInOneHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetNewsCardAllInOneHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root by hand when asked. That way bind
    // receives the layout's own root rather than the parent, which inflate would return when
    // attaching.
    View root = inflater.inflate(R.layout.appwidget_news_card_all_in_one_hot, parent, false);
    // A caller passing attachToParent true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetNewsCardAllInOneHotBinding bind(@NonNull View rootView) {
    // Holds the ID tried last, so after a break it names the view that was not found.
    int id;
    // Labelled block: each failed lookup breaks out to the single error path below instead of
    // repeating the throw.
    missingId: {
      id = R.id.action_layout;
      RelativeLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.baidu_icon_img;
      ImageView baiduIconImg = rootView.findViewById(id);
      if (baiduIconImg == null) {
        break missingId;
      }

      id = R.id.baidu_icon_indicator_layout;
      FrameLayout baiduIconIndicatorLayout = rootView.findViewById(id);
      if (baiduIconIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bili_icon_img;
      ImageView biliIconImg = rootView.findViewById(id);
      if (biliIconImg == null) {
        break missingId;
      }

      id = R.id.bili_icon_indicator_layout;
      FrameLayout biliIconIndicatorLayout = rootView.findViewById(id);
      if (biliIconIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      FrameLayout dividingLine = rootView.findViewById(id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.douyin_icon_img;
      ImageView douyinIconImg = rootView.findViewById(id);
      if (douyinIconImg == null) {
        break missingId;
      }

      id = R.id.douyin_icon_indicator_layout;
      FrameLayout douyinIconIndicatorLayout = rootView.findViewById(id);
      if (douyinIconIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // Taken by casting the root instead of searching, so a root that is not a RelativeLayout
      // fails here with ClassCastException rather than the missing-view error.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.refresh_data_btn;
      ImageButton refreshDataBtn = rootView.findViewById(id);
      if (refreshDataBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.weibi_icon_indicator_layout;
      FrameLayout weibiIconIndicatorLayout = rootView.findViewById(id);
      if (weibiIconIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.weibo_icon_img;
      ImageView weiboIconImg = rootView.findViewById(id);
      if (weiboIconImg == null) {
        break missingId;
      }

      id = R.id.zhihu_icon_img;
      ImageView zhihuIconImg = rootView.findViewById(id);
      if (zhihuIconImg == null) {
        break missingId;
      }

      id = R.id.zhihu_icon_indicator_layout;
      FrameLayout zhihuIconIndicatorLayout = rootView.findViewById(id);
      if (zhihuIconIndicatorLayout == null) {
        break missingId;
      }

      // Reached only after all nineteen ID lookups succeed; the root is passed twice, as rootView
      // and as parentLayout.
      return new AppwidgetNewsCardAllInOneHotBinding((RelativeLayout) rootView, actionLayout,
          baiduIconImg, baiduIconIndicatorLayout, bgImg, biliIconImg, biliIconIndicatorLayout,
          dividingLine, douyinIconImg, douyinIconIndicatorLayout, emptyLayout, emptyTv, list,
          parentLayout, refreshDataBtn, titleTv, weibiIconIndicatorLayout, weiboIconImg,
          zhihuIconImg, zhihuIconIndicatorLayout);
    }
    // Turns the numeric ID into its resource name, in the form "package:id/entry", so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
