/*
 * Binds the course_schedule_item_stage layout. inflate builds the tree and calls bind, which finds
 * four child views by id in order and passes them with the root to the private constructor, or
 * throws naming the first one that is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CourseScheduleItemStageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView expandIcon;

  /**
   * This field is typed as plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View sign;

  @NonNull
  public final TextView stageName;

  private CourseScheduleItemStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView expandIcon, @NonNull View sign,
      @NonNull TextView stageName) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.expandIcon = expandIcon;
    this.sign = sign;
    this.stageName = stageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseScheduleItemStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseScheduleItemStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done below, and it throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.course_schedule_item_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseScheduleItemStageBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its field name.
    int id;
    String missingId;
    // Each break skips the return and goes to the throw. Example: a layout lacking expand_icon
    // fails with "Missing required view with ID: expandIcon", and sign and stageName are never
    // searched for.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        missingId = "bottomDivider";
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = rootView.findViewById(id);
      if (expandIcon == null) {
        missingId = "expandIcon";
        break missingId;
      }

      id = R.id.sign;
      View sign = rootView.findViewById(id);
      if (sign == null) {
        missingId = "sign";
        break missingId;
      }

      id = R.id.stage_name;
      TextView stageName = rootView.findViewById(id);
      if (stageName == null) {
        missingId = "stageName";
        break missingId;
      }

      // The root cast throws a ClassCastException if the bound view is not a ConstraintLayout.
      return new CourseScheduleItemStageBinding((ConstraintLayout) rootView, bottomDivider,
          expandIcon, sign, stageName);
    }
    // missingId here is the field name, not the resource id name, so a message reads "expandIcon"
    // rather than "expand_icon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
