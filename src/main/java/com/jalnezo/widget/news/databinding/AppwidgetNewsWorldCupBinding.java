/*
 * Binds a widget layout with sixteen view references under a FrameLayout root: images, scores and
 * names for a left and a right side, three TextView-typed buttons, an ImageView refresh control,
 * and status, time and title texts. Both inflate overloads end in bind. bind performs fifteen id
 * lookups in a fixed order and treats the root itself as parentLayout. The holder is built only
 * when all lookups succeed. The first null lookup stops the sequence and causes a
 * NullPointerException naming that id's resource. All fields are final and set once in the private
 * constructor, so a holder never changes which views it points to.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

public final class AppwidgetNewsWorldCupBinding implements BindingHolder {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView leftScoreTv;

  @NonNull
  public final ImageView leftTeamImg;

  @NonNull
  public final TextView leftTeamNameTv;

  @NonNull
  public final TextView lineClampTv;

  /**
   * liveBtn, matchBtn and newsBtn are typed TextView, so only TextView members are reachable
   * through these fields without a cast.
   */
  @NonNull
  public final TextView liveBtn;

  @NonNull
  public final TextView matchBtn;

  @NonNull
  public final TextView newsBtn;

  /**
   * The root itself, not a child, so it is the same view that getRoot returns.
   */
  @NonNull
  public final FrameLayout parentLayout;

  /**
   * Typed ImageView; because findViewById's generic result is cast on assignment in bind, a
   * refresh_btn of an incompatible view type fails there with ClassCastException.
   */
  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final TextView rightScoreTv;

  @NonNull
  public final ImageView rightTeamImg;

  @NonNull
  public final TextView rightTeamNameTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView worldCupNameTv;

  private AppwidgetNewsWorldCupBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgImg,
      @NonNull TextView leftScoreTv, @NonNull ImageView leftTeamImg,
      @NonNull TextView leftTeamNameTv, @NonNull TextView lineClampTv, @NonNull TextView liveBtn,
      @NonNull TextView matchBtn, @NonNull TextView newsBtn, @NonNull FrameLayout parentLayout,
      @NonNull ImageView refreshBtn, @NonNull TextView rightScoreTv,
      @NonNull ImageView rightTeamImg, @NonNull TextView rightTeamNameTv,
      @NonNull TextView statusTv, @NonNull TextView timeTv, @NonNull TextView worldCupNameTv) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.leftScoreTv = leftScoreTv;
    this.leftTeamImg = leftTeamImg;
    this.leftTeamNameTv = leftTeamNameTv;
    this.lineClampTv = lineClampTv;
    this.liveBtn = liveBtn;
    this.matchBtn = matchBtn;
    this.newsBtn = newsBtn;
    this.parentLayout = parentLayout;
    this.refreshBtn = refreshBtn;
    this.rightScoreTv = rightScoreTv;
    this.rightTeamImg = rightTeamImg;
    this.rightTeamNameTv = rightTeamNameTv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.worldCupNameTv = worldCupNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetNewsWorldCupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetNewsWorldCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachment happens afterwards
    // through addView and only if attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_news_world_cup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetNewsWorldCupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.left_score_tv;
      TextView leftScoreTv = rootView.findViewById(id);
      if (leftScoreTv == null) {
        break missingId;
      }

      id = R.id.left_team_img;
      ImageView leftTeamImg = rootView.findViewById(id);
      if (leftTeamImg == null) {
        break missingId;
      }

      id = R.id.left_team_name_tv;
      TextView leftTeamNameTv = rootView.findViewById(id);
      if (leftTeamNameTv == null) {
        break missingId;
      }

      id = R.id.line_clamp_tv;
      TextView lineClampTv = rootView.findViewById(id);
      if (lineClampTv == null) {
        break missingId;
      }

      id = R.id.live_btn;
      TextView liveBtn = rootView.findViewById(id);
      if (liveBtn == null) {
        break missingId;
      }

      id = R.id.match_btn;
      TextView matchBtn = rootView.findViewById(id);
      if (matchBtn == null) {
        break missingId;
      }

      id = R.id.news_btn;
      TextView newsBtn = rootView.findViewById(id);
      if (newsBtn == null) {
        break missingId;
      }

      // The cast runs after eight lookups and before the remaining seven, so a root that is not a
      // FrameLayout throws ClassCastException even when a later view is missing.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.refresh_btn;
      ImageView refreshBtn = rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.right_score_tv;
      TextView rightScoreTv = rootView.findViewById(id);
      if (rightScoreTv == null) {
        break missingId;
      }

      id = R.id.right_team_img;
      ImageView rightTeamImg = rootView.findViewById(id);
      if (rightTeamImg == null) {
        break missingId;
      }

      id = R.id.right_team_name_tv;
      TextView rightTeamNameTv = rootView.findViewById(id);
      if (rightTeamNameTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.world_cup_name_tv;
      TextView worldCupNameTv = rootView.findViewById(id);
      if (worldCupNameTv == null) {
        break missingId;
      }

      // All sixteen references plus rootView go to the constructor; parentLayout and rootView are
      // the same object.
      return new AppwidgetNewsWorldCupBinding((FrameLayout) rootView, bgImg, leftScoreTv,
          leftTeamImg, leftTeamNameTv, lineClampTv, liveBtn, matchBtn, newsBtn, parentLayout,
          refreshBtn, rightScoreTv, rightTeamImg, rightTeamNameTv, statusTv, timeTv,
          worldCupNameTv);
    }
    // For example, if right_team_img and time_tv are both absent, the first ten lookups succeed,
    // the break at right_team_img is taken, and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
