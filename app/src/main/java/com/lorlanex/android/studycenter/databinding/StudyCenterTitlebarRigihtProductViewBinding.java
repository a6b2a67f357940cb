/*
 * Binds the study_center_titlebar_rigiht_product_view layout, whose root must be a LinearLayout,
 * to four typed fields: a FrameLayout and three TextViews. Inflation always ends in bind, which
 * looks up the children in a fixed order and throws on the first one that is absent, so a
 * constructed binding never holds a missing view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyCenterTitlebarRigihtProductViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout moreView;

  @NonNull
  public final TextView tvAddTeacher;

  @NonNull
  public final TextView tvExamDay;

  @NonNull
  public final TextView tvMoreCount;

  /**
   * Private so that every instance comes through bind, after all four lookups have succeeded.
   */
  private StudyCenterTitlebarRigihtProductViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout moreView, @NonNull TextView tvAddTeacher, @NonNull TextView tvExamDay,
      @NonNull TextView tvMoreCount) {
    this.rootView = rootView;
    this.moreView = moreView;
    this.tvAddTeacher = tvAddTeacher;
    this.tvExamDay = tvExamDay;
    this.tvMoreCount = tvMoreCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterTitlebarRigihtProductViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterTitlebarRigihtProductViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here; when it is requested, the root is added to parent below
    // instead, so parent must then be non-null.
    View root = inflater.inflate(R.layout.study_center_titlebar_rigiht_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterTitlebarRigihtProductViewBinding bind(@NonNull View rootView) {
    // Each lookup first records the name of the view it expects, for the error message.
    String missingId;
    // Lookup order decides which name is reported when several views are absent: with both
    // more_view and tv_exam_day missing, the first break fires and the message names "moreView".
    missingId: {
      missingId = "moreView";
      // findViewById checks rootView and its descendants; a view under this id that is not a
      // FrameLayout fails with ClassCastException, not with the missing-view message.
      FrameLayout moreView = (FrameLayout) rootView.findViewById(R.id.more_view);
      if (moreView == null) {
        break missingId;
      }

      missingId = "tvAddTeacher";
      TextView tvAddTeacher = (TextView) rootView.findViewById(R.id.tv_add_teacher);
      if (tvAddTeacher == null) {
        break missingId;
      }

      missingId = "tvExamDay";
      TextView tvExamDay = (TextView) rootView.findViewById(R.id.tv_exam_day);
      if (tvExamDay == null) {
        break missingId;
      }

      missingId = "tvMoreCount";
      TextView tvMoreCount = (TextView) rootView.findViewById(R.id.tv_more_count);
      if (tvMoreCount == null) {
        break missingId;
      }

      return new StudyCenterTitlebarRigihtProductViewBinding((LinearLayout) rootView, moreView,
          tvAddTeacher, tvExamDay, tvMoreCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
