/*
 * Wraps the sc_item_report_recommend_courses layout: a RecyclerView, four TextViews and a
 * ConstraintLayout become typed fields next to the root. Each inflate overload produces a tree and
 * passes it to bind. bind looks up the six ids in a fixed order and throws at the first one it
 * cannot find; only a fully resolved set reaches the private constructor.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScItemReportRecommendCoursesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view reference is held; adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rvTeacherContent;

  @NonNull
  public final ConstraintLayout scClExamDetailsRoot;

  @NonNull
  public final TextView tvRecommendMsg;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvScAudition;

  @NonNull
  public final TextView tvScRecommendFirst;

  /**
   * Private, so every instance comes from bind with all six views present.
   */
  private ScItemReportRecommendCoursesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTeacherContent, @NonNull ConstraintLayout scClExamDetailsRoot,
      @NonNull TextView tvRecommendMsg, @NonNull TextView tvRecommendTitle,
      @NonNull TextView tvScAudition, @NonNull TextView tvScRecommendFirst) {
    this.rootView = rootView;
    this.rvTeacherContent = rvTeacherContent;
    this.scClExamDetailsRoot = scClExamDetailsRoot;
    this.tvRecommendMsg = tvRecommendMsg;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvScAudition = tvScAudition;
    this.tvScRecommendFirst = tvScRecommendFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemReportRecommendCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached, with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ScItemReportRecommendCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root view for bind, and parent, when non-null,
    // supplies LayoutParams; attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.sc_item_report_recommend_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemReportRecommendCoursesBinding bind(@NonNull View rootView) {
    // Each lookup records the field name it needs; the first missing one is reported.
    String missingId;
    // For example, if tv_sc_audition is missing, four lookups succeed, the fifth breaks with
    // missingId "tvScAudition", and tv_sc_recommend_first is never searched.
    missingId: {
      missingId = "rvTeacherContent";
      RecyclerView rvTeacherContent = rootView.findViewById(R.id.rv_teacher_content);
      if (rvTeacherContent == null) {
        break missingId;
      }

      missingId = "scClExamDetailsRoot";
      ConstraintLayout scClExamDetailsRoot = rootView.findViewById(R.id.sc_cl_exam_details_root);
      if (scClExamDetailsRoot == null) {
        break missingId;
      }

      missingId = "tvRecommendMsg";
      TextView tvRecommendMsg = rootView.findViewById(R.id.tv_recommend_msg);
      if (tvRecommendMsg == null) {
        break missingId;
      }

      missingId = "tvRecommendTitle";
      TextView tvRecommendTitle = rootView.findViewById(R.id.tv_recommend_title);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      missingId = "tvScAudition";
      TextView tvScAudition = rootView.findViewById(R.id.tv_sc_audition);
      if (tvScAudition == null) {
        break missingId;
      }

      missingId = "tvScRecommendFirst";
      TextView tvScRecommendFirst = rootView.findViewById(R.id.tv_sc_recommend_first);
      if (tvScRecommendFirst == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. rootView must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new ScItemReportRecommendCoursesBinding((ConstraintLayout) rootView, rvTeacherContent,
          scClExamDetailsRoot, tvRecommendMsg, tvRecommendTitle, tvScAudition, tvScRecommendFirst);
    }
    // The message ends with the Java field name, such as "tvRecommendTitle", rather than the
    // resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
