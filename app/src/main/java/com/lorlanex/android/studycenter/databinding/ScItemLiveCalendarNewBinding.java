/*
 * Gives typed access to the views of the sc_item_live_calendar_new layout: a ConstraintLayout root
 * and eleven children held in final fields. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up every child by ID in a fixed order, then either hands all of
 * them to the private constructor or throws at the first one that is absent. Instances hold no
 * other state, so once built their fields can be read directly instead of repeating findViewById.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * <p>
 * binding for sc_item_live_calendar_new
 */
public final class ScItemLiveCalendarNewBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once from a lookup in bind that did not return null, so none is null
   * on a built instance.
   */
  @NonNull
  public final ConstraintLayout clCalendarContent;

  @NonNull
  public final TextView ivCalendarPlay;

  @NonNull
  public final ConstraintLayout liveInfo;

  @NonNull
  public final TextView tvCalendarFrom;

  @NonNull
  public final TextView tvCalendarName;

  @NonNull
  public final TextView tvCalendarStudyStatus;

  @NonNull
  public final TextView tvCalendarTeacher;

  @NonNull
  public final TextView tvCalendarTime;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vCalendarTip;

  @NonNull
  public final View vTopLine;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private ScItemLiveCalendarNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCalendarContent, @NonNull TextView ivCalendarPlay,
      @NonNull ConstraintLayout liveInfo, @NonNull TextView tvCalendarFrom,
      @NonNull TextView tvCalendarName, @NonNull TextView tvCalendarStudyStatus,
      @NonNull TextView tvCalendarTeacher, @NonNull TextView tvCalendarTime,
      @NonNull View vBottomLine, @NonNull View vCalendarTip, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.clCalendarContent = clCalendarContent;
    this.ivCalendarPlay = ivCalendarPlay;
    this.liveInfo = liveInfo;
    this.tvCalendarFrom = tvCalendarFrom;
    this.tvCalendarName = tvCalendarName;
    this.tvCalendarStudyStatus = tvCalendarStudyStatus;
    this.tvCalendarTeacher = tvCalendarTeacher;
    this.tvCalendarTime = tvCalendarTime;
    this.vBottomLine = vBottomLine;
    this.vCalendarTip = vCalendarTip;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemLiveCalendarNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attributes on the layout's root element that need a parent's LayoutParams
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScItemLiveCalendarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false because, with true, LayoutInflater returns the parent instead of the inflated
    // root, and bind needs the layout's own root; the parent still supplies the LayoutParams for
    // that root.
    View root = inflater.inflate(R.layout.sc_item_live_calendar_new, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the eleven IDs may sit at any depth
   * below the root.
   */
  @NonNull
  public static ScItemLiveCalendarNewBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the name of the view that was not
    // found.
    String missingId;
    // A break skips the return and lands on the throw. For example, if live_info is absent, only
    // the first two views have been searched, and the message ends in liveInfo.
    missing: {
      missingId = "clCalendarContent";
      ConstraintLayout clCalendarContent = rootView.findViewById(R.id.cl_calendar_content);
      if (clCalendarContent == null) {
        break missing;
      }

      missingId = "ivCalendarPlay";
      TextView ivCalendarPlay = rootView.findViewById(R.id.iv_calendar_play);
      if (ivCalendarPlay == null) {
        break missing;
      }

      missingId = "liveInfo";
      ConstraintLayout liveInfo = rootView.findViewById(R.id.live_info);
      if (liveInfo == null) {
        break missing;
      }

      missingId = "tvCalendarFrom";
      TextView tvCalendarFrom = rootView.findViewById(R.id.tv_calendar_from);
      if (tvCalendarFrom == null) {
        break missing;
      }

      missingId = "tvCalendarName";
      TextView tvCalendarName = rootView.findViewById(R.id.tv_calendar_name);
      if (tvCalendarName == null) {
        break missing;
      }

      missingId = "tvCalendarStudyStatus";
      TextView tvCalendarStudyStatus = rootView.findViewById(R.id.tv_calendar_study_status);
      if (tvCalendarStudyStatus == null) {
        break missing;
      }

      missingId = "tvCalendarTeacher";
      TextView tvCalendarTeacher = rootView.findViewById(R.id.tv_calendar_teacher);
      if (tvCalendarTeacher == null) {
        break missing;
      }

      missingId = "tvCalendarTime";
      TextView tvCalendarTime = rootView.findViewById(R.id.tv_calendar_time);
      if (tvCalendarTime == null) {
        break missing;
      }

      missingId = "vBottomLine";
      View vBottomLine = rootView.findViewById(R.id.v_bottom_line);
      if (vBottomLine == null) {
        break missing;
      }

      missingId = "vCalendarTip";
      View vCalendarTip = rootView.findViewById(R.id.v_calendar_tip);
      if (vCalendarTip == null) {
        break missing;
      }

      missingId = "vTopLine";
      View vTopLine = rootView.findViewById(R.id.v_top_line);
      if (vTopLine == null) {
        break missing;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // eleven children were found.
      return new ScItemLiveCalendarNewBinding((ConstraintLayout) rootView, clCalendarContent,
          ivCalendarPlay, liveInfo, tvCalendarFrom, tvCalendarName, tvCalendarStudyStatus,
          tvCalendarTeacher, tvCalendarTime, vBottomLine, vCalendarTip, vTopLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
