/*
 * Binds one cspro_home_living_room_item row: a ConstraintLayout root with a course title, update,
 * playback and finished count texts, a divider and three further views. The inflate overloads
 * create the row and feed it to bind, or a caller can pass an existing row to bind directly. bind
 * resolves the eight children in a fixed order and throws on the first one it cannot find. It does
 * not reuse an older binding, so each call performs all eight lookups again.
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

public final class CsproHomeLivingRoomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The divider, textView25 and textView27 are typed as plain View, so callers get only View
   * methods on them unless they cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final View textView25;

  @NonNull
  public final View textView27;

  @NonNull
  public final TextView tvFinishedCount;

  @NonNull
  public final TextView tvLivingCourseTitle;

  @NonNull
  public final TextView tvPlaybackCount;

  @NonNull
  public final TextView tvUpdateCount;

  private CsproHomeLivingRoomItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView textView23, @NonNull View textView25, @NonNull View textView27,
      @NonNull TextView tvFinishedCount, @NonNull TextView tvLivingCourseTitle,
      @NonNull TextView tvPlaybackCount, @NonNull TextView tvUpdateCount) {
    this.rootView = rootView;
    this.divider = divider;
    this.textView23 = textView23;
    this.textView25 = textView25;
    this.textView27 = textView27;
    this.tvFinishedCount = tvFinishedCount;
    this.tvLivingCourseTitle = tvLivingCourseTitle;
    this.tvPlaybackCount = tvPlaybackCount;
    this.tvUpdateCount = tvUpdateCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproHomeLivingRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproHomeLivingRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Keeping attach false makes the returned view the
    // row root, which is what bind needs.
    View root = inflater.inflate(R.layout.cspro_home_living_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproHomeLivingRoomItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Trace: with the first three views present and textView27 absent, missingId ends as
    // "textView27", the remaining four lookups are skipped, and the throw below names textView27.
    missingId: {
      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "textView23";
      // Assigning to TextView casts the found view, so an ID bound to a non-TextView throws
      // ClassCastException here instead of the missing-view exception.
      TextView textView23 = rootView.findViewById(R.id.textView23);
      if (textView23 == null) {
        break missingId;
      }

      missingId = "textView25";
      // Assigned to View, so any view class with this ID is accepted; only absence stops the bind.
      View textView25 = rootView.findViewById(R.id.textView25);
      if (textView25 == null) {
        break missingId;
      }

      missingId = "textView27";
      View textView27 = rootView.findViewById(R.id.textView27);
      if (textView27 == null) {
        break missingId;
      }

      missingId = "tvFinishedCount";
      TextView tvFinishedCount = rootView.findViewById(R.id.tv_finished_count);
      if (tvFinishedCount == null) {
        break missingId;
      }

      missingId = "tvLivingCourseTitle";
      TextView tvLivingCourseTitle = rootView.findViewById(R.id.tv_living_course_title);
      if (tvLivingCourseTitle == null) {
        break missingId;
      }

      missingId = "tvPlaybackCount";
      TextView tvPlaybackCount = rootView.findViewById(R.id.tv_playback_count);
      if (tvPlaybackCount == null) {
        break missingId;
      }

      missingId = "tvUpdateCount";
      TextView tvUpdateCount = rootView.findViewById(R.id.tv_update_count);
      if (tvUpdateCount == null) {
        break missingId;
      }

      // All eight references are non-null at this point. The root must be a ConstraintLayout, or
      // this cast throws.
      return new CsproHomeLivingRoomItemBinding((ConstraintLayout) rootView, divider, textView23,
          textView25, textView27, tvFinishedCount, tvLivingCourseTitle, tvPlaybackCount,
          tvUpdateCount);
    }
    // Only reached by a break, giving a message such as "Missing required view with ID:
    // tvUpdateCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
