/*
 * Binds the course-evaluation dialog layout to typed view references. Both inflate overloads turn
 * the layout resource into a view tree and pass it to bind. bind looks up each required child by
 * ID and calls the private constructor only when every child is present, so a binding never exists
 * with a missing view. bind can also wrap a tree inflated elsewhere, as long as its root is a
 * ConstraintLayout. The fields are final, so callers read them directly for the life of the view
 * tree.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.ratingbar.AndRatingBar;
import com.lorlanex.android.platform.widgets.text.editText.MaxCountLimitEditText;
import com.lorlanex.android.studycenter.R;

public final class DialogCourseScheduleEvaluateCommitBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind looks this Barrier up first, so a layout missing it reports barrierBottom even if other
   * views are also missing.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ImageView closeView;

  /**
   * Typed as MaxCountLimitEditText, so a layout that declares a different class at this ID fails
   * in bind with a ClassCastException, not a null check.
   */
  @NonNull
  public final MaxCountLimitEditText etEvaluteContent;

  @NonNull
  public final View lineView;

  /**
   * The two rating bars are separate instances, and bind resolves the course one before the
   * lecturer one.
   */
  @NonNull
  public final AndRatingBar rbCourseEvaluate;

  @NonNull
  public final AndRatingBar rbLecturerEvaluate;

  @NonNull
  public final TextView tvCourseEvaluateDesc;

  @NonNull
  public final TextView tvCourseEvaluateScore;

  @NonNull
  public final TextView tvEvaluteContentLimit;

  @NonNull
  public final TextView tvLecturerEvaluateDesc;

  @NonNull
  public final TextView tvLecturerEvaluateScore;

  @NonNull
  public final CanvasClipTextView tvOperate;

  /**
   * Private, so only bind creates instances, and only after every lookup succeeded; the parameters
   * come in the same order bind resolves them.
   */
  private DialogCourseScheduleEvaluateCommitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull ImageView closeView,
      @NonNull MaxCountLimitEditText etEvaluteContent, @NonNull View lineView,
      @NonNull AndRatingBar rbCourseEvaluate, @NonNull AndRatingBar rbLecturerEvaluate,
      @NonNull TextView tvCourseEvaluateDesc, @NonNull TextView tvCourseEvaluateScore,
      @NonNull TextView tvEvaluteContentLimit, @NonNull TextView tvLecturerEvaluateDesc,
      @NonNull TextView tvLecturerEvaluateScore, @NonNull CanvasClipTextView tvOperate) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.closeView = closeView;
    this.etEvaluteContent = etEvaluteContent;
    this.lineView = lineView;
    this.rbCourseEvaluate = rbCourseEvaluate;
    this.rbLecturerEvaluate = rbLecturerEvaluate;
    this.tvCourseEvaluateDesc = tvCourseEvaluateDesc;
    this.tvCourseEvaluateScore = tvCourseEvaluateScore;
    this.tvEvaluteContentLimit = tvEvaluteContentLimit;
    this.tvLecturerEvaluateDesc = tvLecturerEvaluateDesc;
    this.tvLecturerEvaluateScore = tvLecturerEvaluateScore;
    this.tvOperate = tvOperate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static DialogCourseScheduleEvaluateCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static DialogCourseScheduleEvaluateCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets LayoutInflater build matching layout params
    // without attaching; the view is attached by hand below, and bind runs afterward, so its
    // lookups see the same tree either way.
    View root = inflater.inflate(R.layout.dialog_course_schedule_evaluate_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all twelve child IDs with findViewById, which searches rootView and its descendants,
   * and returns a binding only when none comes back null.
   */
  @NonNull
  public static DialogCourseScheduleEvaluateCommitBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set to the field name just before each lookup, so at a break it names the view
    // that came back null; the labeled block lets one throw below serve all twelve checks.
    missingId: {
      missingId = "barrierBottom";
      Barrier barrierBottom = rootView.findViewById(R.id.barrier_bottom);
      if (barrierBottom == null) {
        break missingId;
      }

      missingId = "closeView";
      ImageView closeView = rootView.findViewById(R.id.close_view);
      if (closeView == null) {
        break missingId;
      }

      missingId = "etEvaluteContent";
      MaxCountLimitEditText etEvaluteContent = rootView.findViewById(R.id.et_evalute_content);
      if (etEvaluteContent == null) {
        break missingId;
      }

      missingId = "lineView";
      View lineView = rootView.findViewById(R.id.line_view);
      if (lineView == null) {
        break missingId;
      }

      missingId = "rbCourseEvaluate";
      AndRatingBar rbCourseEvaluate = rootView.findViewById(R.id.rb_course_evaluate);
      if (rbCourseEvaluate == null) {
        break missingId;
      }

      missingId = "rbLecturerEvaluate";
      AndRatingBar rbLecturerEvaluate = rootView.findViewById(R.id.rb_lecturer_evaluate);
      if (rbLecturerEvaluate == null) {
        break missingId;
      }

      missingId = "tvCourseEvaluateDesc";
      TextView tvCourseEvaluateDesc = rootView.findViewById(R.id.tv_course_evaluate_desc);
      if (tvCourseEvaluateDesc == null) {
        break missingId;
      }

      missingId = "tvCourseEvaluateScore";
      TextView tvCourseEvaluateScore = rootView.findViewById(R.id.tv_course_evaluate_score);
      if (tvCourseEvaluateScore == null) {
        break missingId;
      }

      missingId = "tvEvaluteContentLimit";
      TextView tvEvaluteContentLimit = rootView.findViewById(R.id.tv_evalute_content_limit);
      if (tvEvaluteContentLimit == null) {
        break missingId;
      }

      missingId = "tvLecturerEvaluateDesc";
      TextView tvLecturerEvaluateDesc = rootView.findViewById(R.id.tv_lecturer_evaluate_desc);
      if (tvLecturerEvaluateDesc == null) {
        break missingId;
      }

      missingId = "tvLecturerEvaluateScore";
      TextView tvLecturerEvaluateScore = rootView.findViewById(R.id.tv_lecturer_evaluate_score);
      if (tvLecturerEvaluateScore == null) {
        break missingId;
      }

      missingId = "tvOperate";
      CanvasClipTextView tvOperate = rootView.findViewById(R.id.tv_operate);
      if (tvOperate == null) {
        break missingId;
      }

      // Reached only when every lookup was non-null; the cast throws ClassCastException if the
      // bound tree's root is not a ConstraintLayout.
      return new DialogCourseScheduleEvaluateCommitBinding((ConstraintLayout) rootView,
          barrierBottom, closeView, etEvaluteContent, lineView, rbCourseEvaluate, rbLecturerEvaluate,
          tvCourseEvaluateDesc, tvCourseEvaluateScore, tvEvaluteContentLimit,
          tvLecturerEvaluateDesc, tvLecturerEvaluateScore, tvOperate);
    }
    // Reached only through a break. For example, a tree that has the other eleven views but lacks
    // tv_operate produces "Missing required view with ID: tvOperate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
