/*
 * Collects typed references to the twelve child views of a ConstraintLayout row, so callers reach
 * them without repeated lookups. A new tree from inflate, or an existing one passed to bind, is
 * searched by id in field order. The binding, whose fields are all final, is built only if each
 * lookup succeeds; otherwise a NullPointerException names the first field whose view is absent.
 * getRoot returns the outer row.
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

public final class ScItemLiveCalendarListModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCalendarContent;

  /**
   * Typed as TextView despite its prefix, matching the lookup in bind; findViewById's generic
   * return is cast on assignment, so a widget of another type at that id would throw
   * ClassCastException during the lookup.
   */
  @NonNull
  public final TextView ivCalendarPlay;

  @NonNull
  public final ConstraintLayout liveInfo;

  /**
   * A plain View, so only View-level properties apply without a cast; vScLiveTimeCenterLine is
   * typed the same way.
   */
  @NonNull
  public final View scLiveTopLine;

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
  public final TextView tvScLiveEndTime;

  @NonNull
  public final TextView tvScLiveStartTime;

  @NonNull
  public final View vScLiveTimeCenterLine;

  /**
   * Arguments arrive from bind in field order, each already checked for null, with the cast root
   * first.
   */
  private ScItemLiveCalendarListModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCalendarContent, @NonNull TextView ivCalendarPlay,
      @NonNull ConstraintLayout liveInfo, @NonNull View scLiveTopLine,
      @NonNull TextView tvCalendarFrom, @NonNull TextView tvCalendarName,
      @NonNull TextView tvCalendarStudyStatus, @NonNull TextView tvCalendarTeacher,
      @NonNull TextView tvCalendarTime, @NonNull TextView tvScLiveEndTime,
      @NonNull TextView tvScLiveStartTime, @NonNull View vScLiveTimeCenterLine) {
    this.rootView = rootView;
    this.clCalendarContent = clCalendarContent;
    this.ivCalendarPlay = ivCalendarPlay;
    this.liveInfo = liveInfo;
    this.scLiveTopLine = scLiveTopLine;
    this.tvCalendarFrom = tvCalendarFrom;
    this.tvCalendarName = tvCalendarName;
    this.tvCalendarStudyStatus = tvCalendarStudyStatus;
    this.tvCalendarTeacher = tvCalendarTeacher;
    this.tvCalendarTime = tvCalendarTime;
    this.tvScLiveEndTime = tvScLiveEndTime;
    this.tvScLiveStartTime = tvScLiveStartTime;
    this.vScLiveTimeCenterLine = vScLiveTimeCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root element's layout_ attributes are not
   * converted to layout params and the caller adds the view itself.
   */
  @NonNull
  public static ScItemLiveCalendarListModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ScItemLiveCalendarListModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the item root rather than the parent,
    // letting bind receive the item view in both cases.
    View root = inflater.inflate(R.layout.sc_item_live_calendar_list_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemLiveCalendarListModelBinding bind(@NonNull View rootView) {
    // missingId holds the binding field name of the first view that is not found
    String missingId;
    // A break from any check below lands on the throw with missingId already naming the failed
    // field; only finding all twelve views reaches the return.
    missingId: {
      missingId = "clCalendarContent";
      ConstraintLayout clCalendarContent = rootView.findViewById(R.id.cl_calendar_content);
      if (clCalendarContent == null) {
        break missingId;
      }

      missingId = "ivCalendarPlay";
      TextView ivCalendarPlay = rootView.findViewById(R.id.iv_calendar_play);
      if (ivCalendarPlay == null) {
        break missingId;
      }

      missingId = "liveInfo";
      ConstraintLayout liveInfo = rootView.findViewById(R.id.live_info);
      if (liveInfo == null) {
        break missingId;
      }

      missingId = "scLiveTopLine";
      View scLiveTopLine = rootView.findViewById(R.id.sc_live_top_line);
      if (scLiveTopLine == null) {
        break missingId;
      }

      missingId = "tvCalendarFrom";
      TextView tvCalendarFrom = rootView.findViewById(R.id.tv_calendar_from);
      if (tvCalendarFrom == null) {
        break missingId;
      }

      missingId = "tvCalendarName";
      TextView tvCalendarName = rootView.findViewById(R.id.tv_calendar_name);
      if (tvCalendarName == null) {
        break missingId;
      }

      missingId = "tvCalendarStudyStatus";
      TextView tvCalendarStudyStatus = rootView.findViewById(R.id.tv_calendar_study_status);
      if (tvCalendarStudyStatus == null) {
        break missingId;
      }

      missingId = "tvCalendarTeacher";
      TextView tvCalendarTeacher = rootView.findViewById(R.id.tv_calendar_teacher);
      if (tvCalendarTeacher == null) {
        break missingId;
      }

      missingId = "tvCalendarTime";
      TextView tvCalendarTime = rootView.findViewById(R.id.tv_calendar_time);
      if (tvCalendarTime == null) {
        break missingId;
      }

      missingId = "tvScLiveEndTime";
      TextView tvScLiveEndTime = rootView.findViewById(R.id.tv_sc_live_end_time);
      if (tvScLiveEndTime == null) {
        break missingId;
      }

      missingId = "tvScLiveStartTime";
      TextView tvScLiveStartTime = rootView.findViewById(R.id.tv_sc_live_start_time);
      if (tvScLiveStartTime == null) {
        break missingId;
      }

      // This is the last lookup, so a message ending in "vScLiveTimeCenterLine" means the previous
      // eleven ids were all found.
      missingId = "vScLiveTimeCenterLine";
      View vScLiveTimeCenterLine = rootView.findViewById(R.id.v_sc_live_time_center_line);
      if (vScLiveTimeCenterLine == null) {
        break missingId;
      }

      // The root cast runs only after every lookup, so a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new ScItemLiveCalendarListModelBinding((ConstraintLayout) rootView, clCalendarContent,
          ivCalendarPlay, liveInfo, scLiveTopLine, tvCalendarFrom, tvCalendarName,
          tvCalendarStudyStatus, tvCalendarTeacher, tvCalendarTime, tvScLiveEndTime,
          tvScLiveStartTime, vScLiveTimeCenterLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
