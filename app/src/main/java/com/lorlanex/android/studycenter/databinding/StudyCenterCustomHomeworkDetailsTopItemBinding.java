/*
 * Binds the homework details header layout, a ConstraintLayout root with fifteen tracked children,
 * to typed fields. The children cover a barrier, a clipped homework container, picture and score
 * containers, a shadow canvas, expand and collapse text and click views, name, description, score
 * and submit count texts, and spacer views. Inflation and binding follow one path: both inflate
 * methods call bind. Bind resolves every id in order and only then builds the instance. Because
 * every field is final and set once, a binding stays tied to the tree it was built from.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterCustomHomeworkDetailsTopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the edge of the views it references, so it
   * moves when those views change size or visibility.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final CanvasClipConst layoutHomework;

  @NonNull
  public final LinearLayout llPicContainer;

  @NonNull
  public final LinearLayout llScoreSubmitCount;

  @NonNull
  public final CanvasView shadow;

  @NonNull
  public final TextView tvCollapse;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final MediumBoldTextView tvHomeworkName;

  @NonNull
  public final TextView tvHtmlDesc;

  @NonNull
  public final TextView tvScore;

  /**
   * Declared as a plain View even though its id begins with tv, because bind looks it up as View.
   */
  @NonNull
  public final View tvScoreDivider;

  @NonNull
  public final TextView tvSubmitCount;

  @NonNull
  public final View viewBottom;

  /**
   * viewCollapseClick and viewExpandClick are plain Views kept separate from tvCollapse and
   * tvExpand. Listeners set on the text views do not cover these click areas, and the reverse
   * holds too.
   */
  @NonNull
  public final View viewCollapseClick;

  @NonNull
  public final View viewExpandClick;

  private StudyCenterCustomHomeworkDetailsTopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull CanvasClipConst layoutHomework,
      @NonNull LinearLayout llPicContainer, @NonNull LinearLayout llScoreSubmitCount,
      @NonNull CanvasView shadow, @NonNull TextView tvCollapse, @NonNull TextView tvExpand,
      @NonNull MediumBoldTextView tvHomeworkName, @NonNull TextView tvHtmlDesc,
      @NonNull TextView tvScore, @NonNull View tvScoreDivider, @NonNull TextView tvSubmitCount,
      @NonNull View viewBottom, @NonNull View viewCollapseClick, @NonNull View viewExpandClick) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.layoutHomework = layoutHomework;
    this.llPicContainer = llPicContainer;
    this.llScoreSubmitCount = llScoreSubmitCount;
    this.shadow = shadow;
    this.tvCollapse = tvCollapse;
    this.tvExpand = tvExpand;
    this.tvHomeworkName = tvHomeworkName;
    this.tvHtmlDesc = tvHtmlDesc;
    this.tvScore = tvScore;
    this.tvScoreDivider = tvScoreDivider;
    this.tvSubmitCount = tvSubmitCount;
    this.viewBottom = viewBottom;
    this.viewCollapseClick = viewCollapseClick;
    this.viewExpandClick = viewExpandClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterCustomHomeworkDetailsTopItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterCustomHomeworkDetailsTopItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than the inflater, so parent must be
    // non-null whenever the flag is true. Otherwise addView throws a NullPointerException before
    // bind runs.
    View root = inflater.inflate(R.layout.study_center_custom_homework_details_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterCustomHomeworkDetailsTopItemBinding bind(@NonNull View rootView) {
    // Each failed lookup records the field name of the missing view and leaves the block.
    int id;
    String missingId;
    missingId: {
      // Fifteen lookups follow in a fixed order. Bind stops at the first absent id, so later
      // children are never searched once one is missing.
      id = R.id.barrier_bottom;
      Barrier barrierBottom = rootView.findViewById(id);
      if (barrierBottom == null) {
        missingId = "barrierBottom";
        break missingId;
      }

      id = R.id.layout_homework;
      CanvasClipConst layoutHomework = rootView.findViewById(id);
      if (layoutHomework == null) {
        missingId = "layoutHomework";
        break missingId;
      }

      id = R.id.ll_pic_container;
      LinearLayout llPicContainer = rootView.findViewById(id);
      if (llPicContainer == null) {
        missingId = "llPicContainer";
        break missingId;
      }

      id = R.id.ll_score_submit_count;
      LinearLayout llScoreSubmitCount = rootView.findViewById(id);
      if (llScoreSubmitCount == null) {
        missingId = "llScoreSubmitCount";
        break missingId;
      }

      id = R.id.shadow;
      CanvasView shadow = rootView.findViewById(id);
      if (shadow == null) {
        missingId = "shadow";
        break missingId;
      }

      // tvCollapse is checked before tvExpand. A tree missing both tv_collapse and tv_expand
      // therefore reports "tvCollapse".
      id = R.id.tv_collapse;
      TextView tvCollapse = rootView.findViewById(id);
      if (tvCollapse == null) {
        missingId = "tvCollapse";
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        missingId = "tvExpand";
        break missingId;
      }

      id = R.id.tv_homework_name;
      MediumBoldTextView tvHomeworkName = rootView.findViewById(id);
      if (tvHomeworkName == null) {
        missingId = "tvHomeworkName";
        break missingId;
      }

      id = R.id.tv_html_desc;
      TextView tvHtmlDesc = rootView.findViewById(id);
      if (tvHtmlDesc == null) {
        missingId = "tvHtmlDesc";
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        missingId = "tvScore";
        break missingId;
      }

      id = R.id.tv_score_divider;
      // Looked up as View, so any view class with this id passes the null check.
      View tvScoreDivider = rootView.findViewById(id);
      if (tvScoreDivider == null) {
        missingId = "tvScoreDivider";
        break missingId;
      }

      id = R.id.tv_submit_count;
      TextView tvSubmitCount = rootView.findViewById(id);
      if (tvSubmitCount == null) {
        missingId = "tvSubmitCount";
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        missingId = "viewBottom";
        break missingId;
      }

      id = R.id.view_collapse_click;
      View viewCollapseClick = rootView.findViewById(id);
      if (viewCollapseClick == null) {
        missingId = "viewCollapseClick";
        break missingId;
      }

      id = R.id.view_expand_click;
      View viewExpandClick = rootView.findViewById(id);
      if (viewExpandClick == null) {
        missingId = "viewExpandClick";
        break missingId;
      }

      // Runs only once all fifteen views were found. The cast fails with ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new StudyCenterCustomHomeworkDetailsTopItemBinding((ConstraintLayout) rootView,
          barrierBottom, layoutHomework, llPicContainer, llScoreSubmitCount, shadow, tvCollapse,
          tvExpand, tvHomeworkName, tvHtmlDesc, tvScore, tvScoreDivider, tvSubmitCount, viewBottom,
          viewCollapseClick, viewExpandClick);
    }
    // Example: a layout without view_expand_click clears the first fourteen checks and throws
    // "Missing required view with ID: viewExpandClick".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
