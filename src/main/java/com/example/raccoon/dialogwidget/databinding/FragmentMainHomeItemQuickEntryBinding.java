/*
 * Keeps the LinearLayout root of the fragment_main_home_item_quick_entry layout together with four
 * nested LinearLayouts for the feedback, question, study and subscribe entries. bind looks the
 * four IDs up in that order and stops at the first one absent. inflate only prepares the tree for
 * bind.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;

/**
 * View references for layout fragment_main_home_item_quick_entry.
 */
public final class FragmentMainHomeItemQuickEntryBinding implements BindingHolder {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four entry fields share the LinearLayout type, so a view of another class under any of
   * their IDs fails at the assignment in bind.
   */
  @NonNull
  public final LinearLayout quickEntryFeedback;

  @NonNull
  public final LinearLayout quickEntryQuestion;

  @NonNull
  public final LinearLayout quickEntryStudy;

  @NonNull
  public final LinearLayout quickEntrySubscribe;

  private FragmentMainHomeItemQuickEntryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout quickEntryFeedback, @NonNull LinearLayout quickEntryQuestion, @NonNull LinearLayout quickEntryStudy, @NonNull LinearLayout quickEntrySubscribe) {
    this.rootView = rootView;
    this.quickEntryFeedback = quickEntryFeedback;
    this.quickEntryQuestion = quickEntryQuestion;
    this.quickEntryStudy = quickEntryStudy;
    this.quickEntrySubscribe = quickEntrySubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeItemQuickEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeItemQuickEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_home_item_quick_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeItemQuickEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is overwritten before every lookup, a break at any of the four checks leaves
      // the matching ID for the message. With only quick_entry_study absent, the error names
      // quick_entry_study.
      id = R.id.quick_entry_feedback;
      LinearLayout quickEntryFeedback = rootView.findViewById(id);
      if (quickEntryFeedback == null) {
        break missingId;
      }

      id = R.id.quick_entry_question;
      LinearLayout quickEntryQuestion = rootView.findViewById(id);
      if (quickEntryQuestion == null) {
        break missingId;
      }

      id = R.id.quick_entry_study;
      LinearLayout quickEntryStudy = rootView.findViewById(id);
      if (quickEntryStudy == null) {
        break missingId;
      }

      id = R.id.quick_entry_subscribe;
      LinearLayout quickEntrySubscribe = rootView.findViewById(id);
      if (quickEntrySubscribe == null) {
        break missingId;
      }

      // All four entries were found. The root is cast to LinearLayout, which getRoot then returns.
      return new FragmentMainHomeItemQuickEntryBinding((LinearLayout) rootView, quickEntryFeedback, quickEntryQuestion, quickEntryStudy, quickEntrySubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
