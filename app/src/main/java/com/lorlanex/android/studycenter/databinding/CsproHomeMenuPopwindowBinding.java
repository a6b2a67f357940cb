/*
 * Binds the views of the home menu pop-up layout to typed fields so callers can reach them without
 * repeated lookups. Both inflate overloads end in bind, and a caller holding an already inflated
 * root can call bind directly. bind looks up thirteen child views by resource ID. If any is absent
 * it throws an exception naming the first absent view. Otherwise it returns a holder whose final
 * fields keep those views and whose getRoot returns the root.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproHomeMenuPopwindowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View feedbackBadger;

  @NonNull
  public final Group groupAddTeacher;

  @NonNull
  public final Group groupAdmissions;

  @NonNull
  public final Group groupEbook;

  @NonNull
  public final ImageView ivAddTeacher;

  @NonNull
  public final ImageView ivAssessment;

  @NonNull
  public final ImageView ivEbook;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final TextView textFeedback;

  @NonNull
  public final TextView tvAddTeacher;

  @NonNull
  public final TextView tvAssessment;

  @NonNull
  public final TextView tvEbook;

  @NonNull
  public final View viewTriangle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field of an existing
   * instance is null.
   */
  private CsproHomeMenuPopwindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View feedbackBadger, @NonNull Group groupAddTeacher,
      @NonNull Group groupAdmissions, @NonNull Group groupEbook, @NonNull ImageView ivAddTeacher,
      @NonNull ImageView ivAssessment, @NonNull ImageView ivEbook, @NonNull ImageView ivFeedback,
      @NonNull TextView textFeedback, @NonNull TextView tvAddTeacher, @NonNull TextView tvAssessment,
      @NonNull TextView tvEbook, @NonNull View viewTriangle) {
    this.rootView = rootView;
    this.feedbackBadger = feedbackBadger;
    this.groupAddTeacher = groupAddTeacher;
    this.groupAdmissions = groupAdmissions;
    this.groupEbook = groupEbook;
    this.ivAddTeacher = ivAddTeacher;
    this.ivAssessment = ivAssessment;
    this.ivEbook = ivEbook;
    this.ivFeedback = ivFeedback;
    this.textFeedback = textFeedback;
    this.tvAddTeacher = tvAddTeacher;
    this.tvAssessment = tvAssessment;
    this.tvEbook = tvEbook;
    this.viewTriangle = viewTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproHomeMenuPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproHomeMenuPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params suited to the
    // parent's type, while adding the view is left to the next step.
    View root = inflater.inflate(R.layout.cspro_home_menu_popwindow, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproHomeMenuPopwindowBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run one after another inside this labeled block. The first one that returns null
    // records its field name and breaks out, so later views are not searched and only one missing
    // view is ever reported.
    missingId: {
      id = R.id.feedback_badger;
      View feedbackBadger = rootView.findViewById(id);
      if (feedbackBadger == null) {
        missingId = "feedbackBadger";
        break missingId;
      }

      id = R.id.group_add_teacher;
      Group groupAddTeacher = rootView.findViewById(id);
      if (groupAddTeacher == null) {
        missingId = "groupAddTeacher";
        break missingId;
      }

      id = R.id.group_admissions;
      Group groupAdmissions = rootView.findViewById(id);
      if (groupAdmissions == null) {
        missingId = "groupAdmissions";
        break missingId;
      }

      id = R.id.group_ebook;
      Group groupEbook = rootView.findViewById(id);
      if (groupEbook == null) {
        missingId = "groupEbook";
        break missingId;
      }

      id = R.id.iv_add_teacher;
      ImageView ivAddTeacher = rootView.findViewById(id);
      if (ivAddTeacher == null) {
        missingId = "ivAddTeacher";
        break missingId;
      }

      id = R.id.iv_assessment;
      ImageView ivAssessment = rootView.findViewById(id);
      if (ivAssessment == null) {
        missingId = "ivAssessment";
        break missingId;
      }

      id = R.id.iv_ebook;
      ImageView ivEbook = rootView.findViewById(id);
      if (ivEbook == null) {
        missingId = "ivEbook";
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = rootView.findViewById(id);
      if (ivFeedback == null) {
        missingId = "ivFeedback";
        break missingId;
      }

      id = R.id.text_feedback;
      TextView textFeedback = rootView.findViewById(id);
      if (textFeedback == null) {
        missingId = "textFeedback";
        break missingId;
      }

      id = R.id.tv_add_teacher;
      TextView tvAddTeacher = rootView.findViewById(id);
      if (tvAddTeacher == null) {
        missingId = "tvAddTeacher";
        break missingId;
      }

      id = R.id.tv_assessment;
      TextView tvAssessment = rootView.findViewById(id);
      if (tvAssessment == null) {
        missingId = "tvAssessment";
        break missingId;
      }

      id = R.id.tv_ebook;
      TextView tvEbook = rootView.findViewById(id);
      if (tvEbook == null) {
        missingId = "tvEbook";
        break missingId;
      }

      id = R.id.view_triangle;
      View viewTriangle = rootView.findViewById(id);
      if (viewTriangle == null) {
        missingId = "viewTriangle";
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new CsproHomeMenuPopwindowBinding((ConstraintLayout) rootView, feedbackBadger,
          groupAddTeacher, groupAdmissions, groupEbook, ivAddTeacher, ivAssessment, ivEbook,
          ivFeedback, textFeedback, tvAddTeacher, tvAssessment, tvEbook, viewTriangle);
    }
    // The message carries the field name, not the resource name, so a layout lacking iv_ebook
    // yields "Missing required view with ID: ivEbook".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
