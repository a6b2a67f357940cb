/*
 * Binds the cspro_home_study_toolbar layout, a ConstraintLayout holding five ConstraintLayout
 * sections and two TextViews, to typed fields. inflate creates the layout, optionally attaches it
 * to a parent, and passes its root to bind. bind looks up the seven children in a fixed order and
 * returns a binding only when every one is found; otherwise it throws, naming the first absent
 * view.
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

public final class CsproHomeStudyToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The cl-prefixed fields and viewReview are ConstraintLayout containers, so callers get the
   * whole group, not single widgets.
   */
  @NonNull
  public final ConstraintLayout clStudyToolbarQa;

  @NonNull
  public final ConstraintLayout clStudyToolbarQuestionSet;

  @NonNull
  public final ConstraintLayout clStudyToolbarReview;

  @NonNull
  public final ConstraintLayout clStudyToolbarStudyLog;

  @NonNull
  public final TextView textReview;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout viewReview;

  private CsproHomeStudyToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStudyToolbarQa,
      @NonNull ConstraintLayout clStudyToolbarQuestionSet,
      @NonNull ConstraintLayout clStudyToolbarReview,
      @NonNull ConstraintLayout clStudyToolbarStudyLog, @NonNull TextView textReview,
      @NonNull TextView title, @NonNull ConstraintLayout viewReview) {
    this.rootView = rootView;
    this.clStudyToolbarQa = clStudyToolbarQa;
    this.clStudyToolbarQuestionSet = clStudyToolbarQuestionSet;
    this.clStudyToolbarReview = clStudyToolbarReview;
    this.clStudyToolbarStudyLog = clStudyToolbarStudyLog;
    this.textReview = textReview;
    this.title = title;
    this.viewReview = viewReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproHomeStudyToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and stays detached until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproHomeStudyToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false builds layout params from the parent.
    // Attachment is left to the flag, so the view is added at most once.
    View root = inflater.inflate(R.layout.cspro_home_study_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproHomeStudyToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    // Each failed lookup breaks to the throw after the block. The return inside the block is
    // reached only when all seven lookups succeed.
    missingId: {
      missingId = "clStudyToolbarQa";
      // The generic findViewById casts on assignment; a view with this id that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view error.
      ConstraintLayout clStudyToolbarQa = rootView.findViewById(R.id.cl_study_toolbar_qa);
      if (clStudyToolbarQa == null) {
        break missingId;
      }

      missingId = "clStudyToolbarQuestionSet";
      ConstraintLayout clStudyToolbarQuestionSet = rootView.findViewById(R.id.cl_study_toolbar_question_set);
      if (clStudyToolbarQuestionSet == null) {
        break missingId;
      }

      missingId = "clStudyToolbarReview";
      ConstraintLayout clStudyToolbarReview = rootView.findViewById(R.id.cl_study_toolbar_review);
      if (clStudyToolbarReview == null) {
        break missingId;
      }

      missingId = "clStudyToolbarStudyLog";
      ConstraintLayout clStudyToolbarStudyLog = rootView.findViewById(R.id.cl_study_toolbar_study_log);
      if (clStudyToolbarStudyLog == null) {
        break missingId;
      }

      missingId = "textReview";
      TextView textReview = rootView.findViewById(R.id.text_review);
      if (textReview == null) {
        break missingId;
      }

      missingId = "title";
      // findViewById searches rootView and its descendants and returns the first view with this
      // id.
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "viewReview";
      ConstraintLayout viewReview = rootView.findViewById(R.id.view_review);
      if (viewReview == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, matching the
      // getRoot() return type.
      return new CsproHomeStudyToolbarBinding((ConstraintLayout) rootView, clStudyToolbarQa,
          clStudyToolbarQuestionSet, clStudyToolbarReview, clStudyToolbarStudyLog, textReview, title,
          viewReview);
    }
    // Lookups stop at the first null, so with both text_review and title absent the message ends
    // in "textReview", the earlier of the two in the order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
