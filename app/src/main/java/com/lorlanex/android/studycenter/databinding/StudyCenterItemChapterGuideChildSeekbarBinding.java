/*
 * Holds typed references to the views of the study_center_item_chapter_guide_child_seekbar layout:
 * a ConstraintLayout root with two ImageViews, a LinearLayout, a QuestionSetSeekBar, a TextView, a
 * CanvasClipTextView and a plain View. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass a view they have already inflated straight to
 * bind. bind looks up each child by ID once and stores it in a final field, so later code reads
 * the fields instead of repeating findViewById.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.questionset.widget.seekbar.QuestionSetSeekBar;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterItemChapterGuideChildSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final LinearLayout llTipsProgress;

  @NonNull
  public final QuestionSetSeekBar seekbar;

  @NonNull
  public final TextView textQnumDesc;

  @NonNull
  public final CanvasClipTextView tvSeekbarProgressTips;

  @NonNull
  public final View viewSeekbarProgressTriangle;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private StudyCenterItemChapterGuideChildSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivRightIcon,
      @NonNull LinearLayout llTipsProgress, @NonNull QuestionSetSeekBar seekbar,
      @NonNull TextView textQnumDesc, @NonNull CanvasClipTextView tvSeekbarProgressTips,
      @NonNull View viewSeekbarProgressTriangle) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.llTipsProgress = llTipsProgress;
    this.seekbar = seekbar;
    this.textQnumDesc = textQnumDesc;
    this.tvSeekbarProgressTips = tvSeekbarProgressTips;
    this.viewSeekbarProgressTriangle = viewSeekbarProgressTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterItemChapterGuideChildSeekbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterItemChapterGuideChildSeekbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent only supplies layout params here
    // and the view is added by hand below; a true attachToParent with a null parent throws at
    // parent.addView.
    View root = inflater.inflate(R.layout.study_center_item_chapter_guide_child_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterItemChapterGuideChildSeekbarBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its field name in missingId, so a break carries the name of the
    // first view not found; if seekbar and textQnumDesc were both absent, the message would name
    // seekbar, since it is checked first.
    missingId: {
      missingId = "ivLeftIcon";
      ImageView ivLeftIcon = rootView.findViewById(R.id.iv_left_icon);
      if (ivLeftIcon == null) {
        break missingId;
      }

      missingId = "ivRightIcon";
      ImageView ivRightIcon = rootView.findViewById(R.id.iv_right_icon);
      if (ivRightIcon == null) {
        break missingId;
      }

      missingId = "llTipsProgress";
      LinearLayout llTipsProgress = rootView.findViewById(R.id.ll_tips_progress);
      if (llTipsProgress == null) {
        break missingId;
      }

      missingId = "seekbar";
      QuestionSetSeekBar seekbar = rootView.findViewById(R.id.seekbar);
      if (seekbar == null) {
        break missingId;
      }

      missingId = "textQnumDesc";
      TextView textQnumDesc = rootView.findViewById(R.id.text_qnum_desc);
      if (textQnumDesc == null) {
        break missingId;
      }

      missingId = "tvSeekbarProgressTips";
      CanvasClipTextView tvSeekbarProgressTips = rootView.findViewById(R.id.tv_seekbar_progress_tips);
      if (tvSeekbarProgressTips == null) {
        break missingId;
      }

      missingId = "viewSeekbarProgressTriangle";
      View viewSeekbarProgressTriangle = rootView.findViewById(R.id.view_seekbar_progress_triangle);
      if (viewSeekbarProgressTriangle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new StudyCenterItemChapterGuideChildSeekbarBinding((ConstraintLayout) rootView,
          ivLeftIcon, ivRightIcon, llTipsProgress, seekbar, textQnumDesc, tvSeekbarProgressTips,
          viewSeekbarProgressTriangle);
    }
    // Reached only through a break out of the labelled block, so missingId always holds a field
    // name here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
