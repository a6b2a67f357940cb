/*
 * Wraps one inflated course-item layout and exposes its child views as typed fields, so callers
 * skip repeated lookups. Both inflate overloads load the layout and pass the result to bind. bind
 * resolves every child by resource ID in a fixed order, then either builds the binding or throws
 * on the first absent view. The binding only holds references set at construction, while the views
 * stay in the layout hierarchy that the caller attaches or discards.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScChildCourseItemBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; not necessarily the same view as the public rootView
   * field, which bind finds by ID.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * This progress bar, its container and its label come from the cspro_study_progress IDs, and
   * bind requires all three, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final ProgressBar csproStudyProgress;

  @NonNull
  public final LinearLayout csproStudyProgressLayout;

  @NonNull
  public final TextView csproStudyProgressText;

  /**
   * Found by R.id.root_view; since findViewById also checks the view it is called on, this is the
   * top-level view itself only if that view carries the same ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout studyGoodsBeanContentLayout;

  @NonNull
  public final TextView studyGoodsBeanDistanceExamDateView;

  @NonNull
  public final View studyGoodsBeanDivideView;

  @NonNull
  public final TextView studyGoodsBeanGoodsNameView;

  @NonNull
  public final TextView studyGoodsBeanHomeworkProgressView;

  @NonNull
  public final View studyGoodsBeanInfoDivideView;

  @NonNull
  public final TextView studyGoodsBeanLiveProgressView;

  @NonNull
  public final TextView studyGoodsBeanPaperProgressView;

  @NonNull
  public final LinearLayout studyGoodsBeanProgressLayout;

  @NonNull
  public final TextView studyGoodsBeanSecondCategoryView;

  @NonNull
  public final TextView studyGoodsBeanVideoProgressView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ScChildCourseItemBinding(@NonNull ConstraintLayout root,
      @NonNull ProgressBar csproStudyProgress, @NonNull LinearLayout csproStudyProgressLayout,
      @NonNull TextView csproStudyProgressText, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout studyGoodsBeanContentLayout,
      @NonNull TextView studyGoodsBeanDistanceExamDateView, @NonNull View studyGoodsBeanDivideView,
      @NonNull TextView studyGoodsBeanGoodsNameView,
      @NonNull TextView studyGoodsBeanHomeworkProgressView,
      @NonNull View studyGoodsBeanInfoDivideView,
      @NonNull TextView studyGoodsBeanLiveProgressView,
      @NonNull TextView studyGoodsBeanPaperProgressView,
      @NonNull LinearLayout studyGoodsBeanProgressLayout,
      @NonNull TextView studyGoodsBeanSecondCategoryView,
      @NonNull TextView studyGoodsBeanVideoProgressView) {
    this.root = root;
    this.csproStudyProgress = csproStudyProgress;
    this.csproStudyProgressLayout = csproStudyProgressLayout;
    this.csproStudyProgressText = csproStudyProgressText;
    this.rootView = rootView;
    this.studyGoodsBeanContentLayout = studyGoodsBeanContentLayout;
    this.studyGoodsBeanDistanceExamDateView = studyGoodsBeanDistanceExamDateView;
    this.studyGoodsBeanDivideView = studyGoodsBeanDivideView;
    this.studyGoodsBeanGoodsNameView = studyGoodsBeanGoodsNameView;
    this.studyGoodsBeanHomeworkProgressView = studyGoodsBeanHomeworkProgressView;
    this.studyGoodsBeanInfoDivideView = studyGoodsBeanInfoDivideView;
    this.studyGoodsBeanLiveProgressView = studyGoodsBeanLiveProgressView;
    this.studyGoodsBeanPaperProgressView = studyGoodsBeanPaperProgressView;
    this.studyGoodsBeanProgressLayout = studyGoodsBeanProgressLayout;
    this.studyGoodsBeanSecondCategoryView = studyGoodsBeanSecondCategoryView;
    this.studyGoodsBeanVideoProgressView = studyGoodsBeanVideoProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * A null parent means the view comes back unattached and its root layout attributes are not yet
   * turned into layout params.
   */
  @NonNull
  public static ScChildCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScChildCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the inflater returns the layout root rather than the
    // parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.sc_child_course_item, parent, false);
    // Attaching happens here by hand, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any hierarchy that matches the layout, not only on output of inflate; the root must
   * be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ScChildCourseItemBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name, reported if the view is absent.
    String missingId;
    // A failed lookup leaves this labeled block, skipping the constructor and landing on the
    // throw. Lookups run in a fixed order, so if both csproStudyProgressLayout and rootView are
    // absent, the message names csproStudyProgressLayout.
    missingId: {
      missingId = "csproStudyProgress";
      ProgressBar csproStudyProgress = rootView.findViewById(R.id.cspro_study_progress);
      if (csproStudyProgress == null) {
        break missingId;
      }

      missingId = "csproStudyProgressLayout";
      LinearLayout csproStudyProgressLayout = rootView.findViewById(R.id.cspro_study_progress_layout);
      if (csproStudyProgressLayout == null) {
        break missingId;
      }

      missingId = "csproStudyProgressText";
      TextView csproStudyProgressText = rootView.findViewById(R.id.cspro_study_progress_text);
      if (csproStudyProgressText == null) {
        break missingId;
      }

      missingId = "rootView";
      // The trailing underscore keeps this local from shadowing the rootView parameter, which the
      // later lookups and the final cast still use.
      ConstraintLayout rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanContentLayout";
      ConstraintLayout studyGoodsBeanContentLayout = rootView.findViewById(R.id.study_goods_bean_content_layout);
      if (studyGoodsBeanContentLayout == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanDistanceExamDateView";
      TextView studyGoodsBeanDistanceExamDateView = rootView.findViewById(R.id.study_goods_bean_distance_exam_date_view);
      if (studyGoodsBeanDistanceExamDateView == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanDivideView";
      View studyGoodsBeanDivideView = rootView.findViewById(R.id.study_goods_bean_divide_view);
      if (studyGoodsBeanDivideView == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanGoodsNameView";
      TextView studyGoodsBeanGoodsNameView = rootView.findViewById(R.id.study_goods_bean_goods_name_view);
      if (studyGoodsBeanGoodsNameView == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanHomeworkProgressView";
      TextView studyGoodsBeanHomeworkProgressView = rootView.findViewById(R.id.study_goods_bean_homework_progress_view);
      if (studyGoodsBeanHomeworkProgressView == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanInfoDivideView";
      View studyGoodsBeanInfoDivideView = rootView.findViewById(R.id.study_goods_bean_info_divide_view);
      if (studyGoodsBeanInfoDivideView == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanLiveProgressView";
      TextView studyGoodsBeanLiveProgressView = rootView.findViewById(R.id.study_goods_bean_live_progress_view);
      if (studyGoodsBeanLiveProgressView == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanPaperProgressView";
      TextView studyGoodsBeanPaperProgressView = rootView.findViewById(R.id.study_goods_bean_paper_progress_view);
      if (studyGoodsBeanPaperProgressView == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanProgressLayout";
      LinearLayout studyGoodsBeanProgressLayout = rootView.findViewById(R.id.study_goods_bean_progress_layout);
      if (studyGoodsBeanProgressLayout == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanSecondCategoryView";
      TextView studyGoodsBeanSecondCategoryView = rootView.findViewById(R.id.study_goods_bean_second_category_view);
      if (studyGoodsBeanSecondCategoryView == null) {
        break missingId;
      }

      missingId = "studyGoodsBeanVideoProgressView";
      TextView studyGoodsBeanVideoProgressView = rootView.findViewById(R.id.study_goods_bean_video_progress_view);
      if (studyGoodsBeanVideoProgressView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; arguments must follow the constructor's
      // parameter order, and several share the TextView type, so the compiler cannot catch two of
      // them swapped.
      return new ScChildCourseItemBinding((ConstraintLayout) rootView, csproStudyProgress,
          csproStudyProgressLayout, csproStudyProgressText, rootView_, studyGoodsBeanContentLayout,
          studyGoodsBeanDistanceExamDateView, studyGoodsBeanDivideView, studyGoodsBeanGoodsNameView,
          studyGoodsBeanHomeworkProgressView, studyGoodsBeanInfoDivideView,
          studyGoodsBeanLiveProgressView, studyGoodsBeanPaperProgressView,
          studyGoodsBeanProgressLayout, studyGoodsBeanSecondCategoryView,
          studyGoodsBeanVideoProgressView);
    }
    // The message names a binding field, for example "Missing required view with ID:
    // studyGoodsBeanGoodsNameView", not the layout's snake-case ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
