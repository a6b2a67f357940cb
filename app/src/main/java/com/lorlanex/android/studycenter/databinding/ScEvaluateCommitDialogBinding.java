/*
 * Binds the evaluation dialog's layout to typed view references. inflate builds the view tree from
 * R.layout.sc_evaluate_commit_dialog and passes its root to bind. bind looks up each of the
 * thirteen child views by ID and hands them, with the root, to the private constructor. The
 * resulting object holds only final references, so every lookup happens once, at bind time. After
 * that, callers read the public fields directly instead of searching the tree again.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.ratingbar.AndRatingBar;
import com.lorlanex.android.platform.widgets.text.editText.MaxCountLimitEditText;
import com.lorlanex.android.studycenter.R;

/**
 * 评价弹窗
 */
public final class ScEvaluateCommitDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts the view it receives to
   * CanvasClipConst, so the layout's top element must be of that type.
   */
  @NonNull
  private final CanvasClipConst rootView;

  /**
   * Each public view field is set once by the constructor and never reassigned. bind has already
   * checked every value against null before it calls the constructor.
   */
  @NonNull
  public final CanvasClipConst ccEvaluateContent;

  @NonNull
  public final ConstraintLayout ccInputContainer;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final MaxCountLimitEditText etEvaluateContent;

  @NonNull
  public final View lineView;

  @NonNull
  public final AndRatingBar rbCourseEvaluate;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCourseEvaluateDesc;

  @NonNull
  public final TextView tvCourseEvaluateScore;

  @NonNull
  public final TextView tvEvaluateContentLimit;

  @NonNull
  public final TextView tvHeaderTitle;

  private ScEvaluateCommitDialogBinding(@NonNull CanvasClipConst rootView,
      @NonNull CanvasClipConst ccEvaluateContent, @NonNull ConstraintLayout ccInputContainer,
      @NonNull ImageView closeView, @NonNull MaxCountLimitEditText etEvaluateContent,
      @NonNull View lineView, @NonNull AndRatingBar rbCourseEvaluate,
      @NonNull ScrollView scrollView, @NonNull LoadingDataStatusView statusView,
      @NonNull TextView tvCommit, @NonNull TextView tvCourseEvaluateDesc,
      @NonNull TextView tvCourseEvaluateScore, @NonNull TextView tvEvaluateContentLimit,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.ccEvaluateContent = ccEvaluateContent;
    this.ccInputContainer = ccInputContainer;
    this.closeView = closeView;
    this.etEvaluateContent = etEvaluateContent;
    this.lineView = lineView;
    this.rbCourseEvaluate = rbCourseEvaluate;
    this.scrollView = scrollView;
    this.statusView = statusView;
    this.tvCommit = tvCommit;
    this.tvCourseEvaluateDesc = tvCourseEvaluateDesc;
    this.tvCourseEvaluateScore = tvCourseEvaluateScore;
    this.tvEvaluateContentLimit = tvEvaluateContentLimit;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  /**
   * Returns the same view object that was passed to bind, so callers can add it to a window or
   * parent themselves.
   */
  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root then gets no layout params from a parent and is attached
   * nowhere, so the caller must add getRoot() itself.
   */
  @NonNull
  public static ScEvaluateCommitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScEvaluateCommitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root, and false is always
    // given to the inflater. Attaching to the inflater's parent would make inflate return the
    // parent, so attachment is done separately with addView and bind still receives the layout
    // root.
    View root = inflater.inflate(R.layout.sc_evaluate_commit_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order, and the first ID not found stops the search and is
   * reported. For example, a layout lacking both tvCommit and tvHeaderTitle fails with a message
   * naming tvCommit.
   */
  @NonNull
  public static ScEvaluateCommitDialogBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress, so after a break it names exactly the view
    // that was absent.
    String missingId;
    // In this labeled block, a break skips the return and falls through to the throw. Control
    // reaches the constructor only when all thirteen lookups succeed.
    missingId: {
      missingId = "ccEvaluateContent";
      CanvasClipConst ccEvaluateContent = rootView.findViewById(R.id.cc_evaluate_content);
      if (ccEvaluateContent == null) {
        break missingId;
      }

      missingId = "ccInputContainer";
      ConstraintLayout ccInputContainer = rootView.findViewById(R.id.cc_input_container);
      if (ccInputContainer == null) {
        break missingId;
      }

      missingId = "closeView";
      ImageView closeView = rootView.findViewById(R.id.close_view);
      if (closeView == null) {
        break missingId;
      }

      missingId = "etEvaluateContent";
      // findViewById casts to the declared type, so the view with this ID must be a
      // MaxCountLimitEditText or a ClassCastException is thrown here.
      MaxCountLimitEditText etEvaluateContent = rootView.findViewById(R.id.et_evaluate_content);
      if (etEvaluateContent == null) {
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

      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "tvCommit";
      TextView tvCommit = rootView.findViewById(R.id.tv_commit);
      if (tvCommit == null) {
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

      missingId = "tvEvaluateContentLimit";
      TextView tvEvaluateContentLimit = rootView.findViewById(R.id.tv_evaluate_content_limit);
      if (tvEvaluateContentLimit == null) {
        break missingId;
      }

      missingId = "tvHeaderTitle";
      TextView tvHeaderTitle = rootView.findViewById(R.id.tv_header_title);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view whose class is not
      // CanvasClipConst.
      return new ScEvaluateCommitDialogBinding((CanvasClipConst) rootView, ccEvaluateContent,
          ccInputContainer, closeView, etEvaluateContent, lineView, rbCourseEvaluate, scrollView,
          statusView, tvCommit, tvCourseEvaluateDesc, tvCourseEvaluateScore, tvEvaluateContentLimit,
          tvHeaderTitle);
    }
    // Reached only through a break. The message uses the field name, not the resource name, e.g.
    // "Missing required view with ID: closeView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
