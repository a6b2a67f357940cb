/*
 * Wraps the view_course_details_evaluate layout in an object holding its root CanvasClipConst and
 * five child views. Callers get an instance either through an inflate overload, which inflates the
 * layout and passes the result to bind, or by calling bind on an existing tree. bind finds each
 * child by id and throws NullPointerException naming the first one that is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.ratingbar.AndRatingBar;
import com.lorlanex.android.studycenter.R;

public final class ViewCourseDetailsEvaluateBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final ImageView ivEvaluateClose;

  @NonNull
  public final AndRatingBar ratingbarCourseEvaluate;

  /**
   * Same type as the root; since findViewById also checks the view it is called on, this may be
   * the root object itself if the root carries the sc_evalute_bg id.
   */
  @NonNull
  public final CanvasClipConst scEvaluteBg;

  @NonNull
  public final TextView tvCourseEvaluateDesc;

  @NonNull
  public final TextView tvRatingbarText;

  private ViewCourseDetailsEvaluateBinding(@NonNull CanvasClipConst rootView,
      @NonNull ImageView ivEvaluateClose,
      @NonNull AndRatingBar ratingbarCourseEvaluate, @NonNull CanvasClipConst scEvaluteBg,
      @NonNull TextView tvCourseEvaluateDesc, @NonNull TextView tvRatingbarText) {
    this.rootView = rootView;
    this.ivEvaluateClose = ivEvaluateClose;
    this.ratingbarCourseEvaluate = ratingbarCourseEvaluate;
    this.scEvaluteBg = scEvaluteBg;
    this.tvCourseEvaluateDesc = tvCourseEvaluateDesc;
    this.tvRatingbarText = tvRatingbarText;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseDetailsEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseDetailsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs;
    // parent must be non-null when attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_course_details_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseDetailsEvaluateBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingView: {
      id = R.id.iv_evaluate_close;
      ImageView ivEvaluateClose = rootView.findViewById(id);
      if (ivEvaluateClose == null) {
        missingId = "ivEvaluateClose";
        break missingView;
      }

      id = R.id.ratingbar_course_evaluate;
      AndRatingBar ratingbarCourseEvaluate = rootView.findViewById(id);
      if (ratingbarCourseEvaluate == null) {
        missingId = "ratingbarCourseEvaluate";
        break missingView;
      }

      id = R.id.sc_evalute_bg;
      CanvasClipConst scEvaluteBg = rootView.findViewById(id);
      if (scEvaluteBg == null) {
        missingId = "scEvaluteBg";
        break missingView;
      }

      id = R.id.tv_course_evaluate_desc;
      TextView tvCourseEvaluateDesc = rootView.findViewById(id);
      if (tvCourseEvaluateDesc == null) {
        missingId = "tvCourseEvaluateDesc";
        break missingView;
      }

      id = R.id.tv_ratingbar_text;
      TextView tvRatingbarText = rootView.findViewById(id);
      if (tvRatingbarText == null) {
        missingId = "tvRatingbarText";
        break missingView;
      }

      // The root cast succeeds only if the view given to bind is a CanvasClipConst or a subclass;
      // otherwise ClassCastException follows even though all five lookups passed.
      return new ViewCourseDetailsEvaluateBinding((CanvasClipConst) rootView, ivEvaluateClose,
          ratingbarCourseEvaluate, scEvaluteBg, tvCourseEvaluateDesc, tvRatingbarText);
    }
    // For example, a tree lacking ratingbar_course_evaluate passes the first lookup and ends here
    // with "Missing required view with ID: ratingbarCourseEvaluate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
