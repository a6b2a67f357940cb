package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * A view binding class for the view "view_study_schedule_choose_categroy.xml".
 *
 * Includes a static {@link #inflate} method and a {@link #getRoot} method to access
 * the root view in your code.
 *
 * In addition, it contains direct references to all views with IDs.
 */
public final class ViewStudyScheduleChooseCategroyBinding implements ViewBinding {
  /**
   * The root view of this binding class.
   */
  @NonNull
  private final View rootView;

  /**
   * The view with ID iv_line.
   */
  @NonNull
  public final ImageView ivLine;

  /**
   * The view with ID tv_category_name.
   */
  @NonNull
  public final TextView tvCategoryName;

  /**
   * The view with ID tv_daily_study_length.
   */
  @NonNull
  public final TextView tvDailyStudyLength;

  /**
   * The root is typed as plain View because it is the caller's parent, not a view from the layout.
   */
  private ViewStudyScheduleChooseCategroyBinding(@NonNull View rootView,
      @NonNull ImageView ivLine, @NonNull TextView tvCategoryName,
      @NonNull TextView tvDailyStudyLength) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.tvCategoryName = tvCategoryName;
    this.tvDailyStudyLength = tvDailyStudyLength;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link ViewStudyScheduleChooseCategroyBinding}.
   */
  @NonNull
  public static ViewStudyScheduleChooseCategroyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime as well, since the annotation alone does not stop a null. The children go
    // straight into parent, so there is nothing to bind without it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent; calling this again on the same
    // parent adds a second copy.
    inflater.inflate(R.layout.view_study_schedule_choose_categroy, parent);
    // Binds from parent, so lookups cover all of parent's descendants and the first match of each
    // ID wins.
    return bind(parent);
  }

  /**
   * Binds an inflated instance of {@link ViewStudyScheduleChooseCategroyBinding}.
   */
  @NonNull
  public static ViewStudyScheduleChooseCategroyBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivLine";
      ImageView ivLine = rootView.findViewById(R.id.iv_line);
      if (ivLine == null) {
        break missingId;
      }

      missingId = "tvCategoryName";
      TextView tvCategoryName = rootView.findViewById(R.id.tv_category_name);
      if (tvCategoryName == null) {
        break missingId;
      }

      missingId = "tvDailyStudyLength";
      TextView tvDailyStudyLength = rootView.findViewById(R.id.tv_daily_study_length);
      if (tvDailyStudyLength == null) {
        break missingId;
      }

      return new ViewStudyScheduleChooseCategroyBinding(rootView, ivLine, tvCategoryName,
          tvDailyStudyLength);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
