/*
 * Holds the views of the studycenter_view_home_top_operate_btn layout: a ConstraintLayout root,
 * four DrawableTextViews and one CanvasClipTextView. inflate produces the tree without attaching
 * it, optionally adds it to the parent, and calls bind. bind finds the five children in a fixed
 * order and builds the binding only if all of them are present; otherwise it throws.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.bgcanvas.DrawableTextView;
import com.lorlanex.android.studycenter.R;

public final class StudycenterViewHomeTopOperateBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView tvDownloadManager;

  /**
   * Unlike the other four children, this is a CanvasClipTextView, so the view under
   * R.id.tv_has_live must be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CanvasClipTextView tvHasLive;

  @NonNull
  public final DrawableTextView tvLearnRecord;

  @NonNull
  public final DrawableTextView tvLiveCalendar;

  @NonNull
  public final DrawableTextView tvStudyHelp;

  /**
   * Only bind reaches this constructor, and only with all five children found.
   */
  private StudycenterViewHomeTopOperateBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView tvDownloadManager, @NonNull CanvasClipTextView tvHasLive,
      @NonNull DrawableTextView tvLearnRecord, @NonNull DrawableTextView tvLiveCalendar,
      @NonNull DrawableTextView tvStudyHelp) {
    this.rootView = rootView;
    this.tvDownloadManager = tvDownloadManager;
    this.tvHasLive = tvHasLive;
    this.tvLearnRecord = tvLearnRecord;
    this.tvLiveCalendar = tvLiveCalendar;
    this.tvStudyHelp = tvStudyHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudycenterViewHomeTopOperateBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudycenterViewHomeTopOperateBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attachment, if asked for, happens on the next line
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.studycenter_view_home_top_operate_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, download manager first and study help last; the first null stops
   * the rest.
   */
  @NonNull
  public static StudycenterViewHomeTopOperateBtnBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvDownloadManager";
      DrawableTextView tvDownloadManager = rootView.findViewById(R.id.tv_download_manager);
      if (tvDownloadManager == null) {
        break missingId;
      }

      missingId = "tvHasLive";
      CanvasClipTextView tvHasLive = rootView.findViewById(R.id.tv_has_live);
      if (tvHasLive == null) {
        break missingId;
      }

      missingId = "tvLearnRecord";
      DrawableTextView tvLearnRecord = rootView.findViewById(R.id.tv_learn_record);
      if (tvLearnRecord == null) {
        break missingId;
      }

      missingId = "tvLiveCalendar";
      DrawableTextView tvLiveCalendar = rootView.findViewById(R.id.tv_live_calendar);
      if (tvLiveCalendar == null) {
        break missingId;
      }

      missingId = "tvStudyHelp";
      DrawableTextView tvStudyHelp = rootView.findViewById(R.id.tv_study_help);
      if (tvStudyHelp == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new StudycenterViewHomeTopOperateBtnBinding((ConstraintLayout) rootView,
          tvDownloadManager, tvHasLive, tvLearnRecord, tvLiveCalendar, tvStudyHelp);
    }
    // For example, a tree lacking only tv_live_calendar passes three lookups and fails with a
    // message ending in tvLiveCalendar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
