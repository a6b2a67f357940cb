/*
 * Collects eleven views of the cspro_dialog_right_more layout into final fields: six TextViews and
 * five plain Views. Callers reach them without their own lookups. inflate creates the tree from
 * the layout resource and always ends in bind, which looks up the ids one by one in a fixed order.
 * bind builds the holder only when all eleven are found; otherwise it throws, naming the first
 * missing field. getRoot returns the ConstraintLayout passed to bind, so the top-level view of the
 * layout must be of that type.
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

public final class CsproDialogRightMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRightMoreAddClass;

  @NonNull
  public final TextView tvRightMoreAdmissionsEvaluation;

  @NonNull
  public final TextView tvRightMoreCancel;

  @NonNull
  public final TextView tvRightMoreCourseService;

  /**
   * Typed as plain View, so the layout may use any view class for this id; only the id has to
   * match.
   */
  @NonNull
  public final View tvRightMoreCourseServiceLine;

  @NonNull
  public final TextView tvRightMoreEbook;

  @NonNull
  public final View tvRightMoreEbookLine;

  @NonNull
  public final TextView tvRightMoreFeedback;

  @NonNull
  public final View tvRightMoreTvRightMoreFeedbackLine;

  @NonNull
  public final View vRightMoreAddClassLine;

  @NonNull
  public final View vRightMoreAdmissionsEvaluationLine;

  /**
   * Private, so instances come only from bind, after every view has been found; no field is ever
   * null.
   */
  private CsproDialogRightMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRightMoreAddClass, @NonNull TextView tvRightMoreAdmissionsEvaluation,
      @NonNull TextView tvRightMoreCancel, @NonNull TextView tvRightMoreCourseService,
      @NonNull View tvRightMoreCourseServiceLine, @NonNull TextView tvRightMoreEbook,
      @NonNull View tvRightMoreEbookLine, @NonNull TextView tvRightMoreFeedback,
      @NonNull View tvRightMoreTvRightMoreFeedbackLine, @NonNull View vRightMoreAddClassLine,
      @NonNull View vRightMoreAdmissionsEvaluationLine) {
    this.rootView = rootView;
    this.tvRightMoreAddClass = tvRightMoreAddClass;
    this.tvRightMoreAdmissionsEvaluation = tvRightMoreAdmissionsEvaluation;
    this.tvRightMoreCancel = tvRightMoreCancel;
    this.tvRightMoreCourseService = tvRightMoreCourseService;
    this.tvRightMoreCourseServiceLine = tvRightMoreCourseServiceLine;
    this.tvRightMoreEbook = tvRightMoreEbook;
    this.tvRightMoreEbookLine = tvRightMoreEbookLine;
    this.tvRightMoreFeedback = tvRightMoreFeedback;
    this.tvRightMoreTvRightMoreFeedbackLine = tvRightMoreTvRightMoreFeedbackLine;
    this.vRightMoreAddClassLine = vRightMoreAddClassLine;
    this.vRightMoreAdmissionsEvaluationLine = vRightMoreAdmissionsEvaluationLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproDialogRightMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproDialogRightMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params type while the inflater leaves the view detached.
    // Attachment happens only through the addView call below, which needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cspro_dialog_right_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproDialogRightMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "tvRightMoreAddClass";
      // Eleven lookups follow in declaration order. If, for example, tv_right_more_ebook and
      // tv_right_more_feedback are both absent, the message names tvRightMoreEbook, because it is
      // checked first.
      TextView tvRightMoreAddClass = rootView.findViewById(R.id.tv_right_more_add_class);
      if (tvRightMoreAddClass == null) {
        break missingId;
      }

      missingId = "tvRightMoreAdmissionsEvaluation";
      TextView tvRightMoreAdmissionsEvaluation = rootView.findViewById(R.id.tv_right_more_admissions_evaluation);
      if (tvRightMoreAdmissionsEvaluation == null) {
        break missingId;
      }

      missingId = "tvRightMoreCancel";
      TextView tvRightMoreCancel = rootView.findViewById(R.id.tv_right_more_cancel);
      if (tvRightMoreCancel == null) {
        break missingId;
      }

      missingId = "tvRightMoreCourseService";
      TextView tvRightMoreCourseService = rootView.findViewById(R.id.tv_right_more_course_service);
      if (tvRightMoreCourseService == null) {
        break missingId;
      }

      missingId = "tvRightMoreCourseServiceLine";
      // Assigned to View, so no view class can mismatch for this lookup; only an absent id stops
      // the bind.
      View tvRightMoreCourseServiceLine = rootView.findViewById(R.id.tv_right_more_course_service_line);
      if (tvRightMoreCourseServiceLine == null) {
        break missingId;
      }

      missingId = "tvRightMoreEbook";
      TextView tvRightMoreEbook = rootView.findViewById(R.id.tv_right_more_ebook);
      if (tvRightMoreEbook == null) {
        break missingId;
      }

      missingId = "tvRightMoreEbookLine";
      View tvRightMoreEbookLine = rootView.findViewById(R.id.tv_right_more_ebook_line);
      if (tvRightMoreEbookLine == null) {
        break missingId;
      }

      missingId = "tvRightMoreFeedback";
      TextView tvRightMoreFeedback = rootView.findViewById(R.id.tv_right_more_feedback);
      if (tvRightMoreFeedback == null) {
        break missingId;
      }

      missingId = "tvRightMoreTvRightMoreFeedbackLine";
      // The reported name is the field name exactly as written; a missing view here gives "Missing
      // required view with ID: tvRightMoreTvRightMoreFeedbackLine".
      View tvRightMoreTvRightMoreFeedbackLine = rootView.findViewById(R.id.tv_right_more_tv_right_more_feedback_line);
      if (tvRightMoreTvRightMoreFeedbackLine == null) {
        break missingId;
      }

      missingId = "vRightMoreAddClassLine";
      View vRightMoreAddClassLine = rootView.findViewById(R.id.v_right_more_add_class_line);
      if (vRightMoreAddClassLine == null) {
        break missingId;
      }

      missingId = "vRightMoreAdmissionsEvaluationLine";
      View vRightMoreAdmissionsEvaluationLine = rootView.findViewById(R.id.v_right_more_admissions_evaluation_line);
      if (vRightMoreAdmissionsEvaluationLine == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share the type TextView
      // or View, so a swap would still compile but would bind the wrong field.
      return new CsproDialogRightMoreBinding((ConstraintLayout) rootView, tvRightMoreAddClass,
          tvRightMoreAdmissionsEvaluation, tvRightMoreCancel, tvRightMoreCourseService,
          tvRightMoreCourseServiceLine, tvRightMoreEbook, tvRightMoreEbookLine, tvRightMoreFeedback,
          tvRightMoreTvRightMoreFeedbackLine, vRightMoreAddClassLine,
          vRightMoreAdmissionsEvaluationLine);
    }
    // Reached only through a break, with missingId holding the name set just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
