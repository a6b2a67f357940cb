/*
 * Binds the sc_item_class_record layout, exposing two ConstraintLayouts, a plain View and five
 * TextViews along with the root. inflate builds the tree without attaching it, optionally adds it
 * to the parent, and then calls bind, which resolves all eight ids in field order. Every field is
 * set once in the private constructor, so a binding exists only when each view was found.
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

public final class ScItemClassRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCalendarContent;

  @NonNull
  public final ConstraintLayout liveInfo;

  /**
   * Declared as a plain View, so any view type at sc_live_top_line satisfies the lookup, unlike
   * the TextView fields, which must match their type.
   */
  @NonNull
  public final View scLiveTopLine;

  @NonNull
  public final TextView tvCalendarFrom;

  @NonNull
  public final TextView tvCalendarName;

  @NonNull
  public final TextView tvCalendarTeacher;

  @NonNull
  public final TextView tvCalendarTime;

  @NonNull
  public final TextView tvScLiveStartTime;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ScItemClassRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCalendarContent, @NonNull ConstraintLayout liveInfo,
      @NonNull View scLiveTopLine, @NonNull TextView tvCalendarFrom,
      @NonNull TextView tvCalendarName, @NonNull TextView tvCalendarTeacher,
      @NonNull TextView tvCalendarTime, @NonNull TextView tvScLiveStartTime) {
    this.rootView = rootView;
    this.clCalendarContent = clCalendarContent;
    this.liveInfo = liveInfo;
    this.scLiveTopLine = scLiveTopLine;
    this.tvCalendarFrom = tvCalendarFrom;
    this.tvCalendarName = tvCalendarName;
    this.tvCalendarTeacher = tvCalendarTeacher;
    this.tvCalendarTime = tvCalendarTime;
    this.tvScLiveStartTime = tvScLiveStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemClassRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScItemClassRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument lets the inflater derive layout params while attachToParent stays false.
    // Attaching happens next via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sc_item_class_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemClassRecordBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records the field name before calling findViewById, so the exception reports the
    // first missing id in this order. With cl_calendar_content and live_info present but
    // sc_live_top_line absent, the message ends in scLiveTopLine and later ids are never looked
    // up.
    missingId: {
      missingId = "clCalendarContent";
      ConstraintLayout clCalendarContent = rootView.findViewById(R.id.cl_calendar_content);
      if (clCalendarContent == null) {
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

      missingId = "tvScLiveStartTime";
      TextView tvScLiveStartTime = rootView.findViewById(R.id.tv_sc_live_start_time);
      if (tvScLiveStartTime == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. The cast requires the root
      // itself to be a ConstraintLayout.
      return new ScItemClassRecordBinding((ConstraintLayout) rootView, clCalendarContent, liveInfo,
          scLiveTopLine, tvCalendarFrom, tvCalendarName, tvCalendarTeacher, tvCalendarTime,
          tvScLiveStartTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
