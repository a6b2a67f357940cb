/*
 * Binds the make-up study dialog layout. It holds two background images, a slider image, a nested
 * scroll view and a LinearLayout, a nickname text, join and not-join texts, and a
 * CSProMakeUpImageTextView for the question. inflate creates the tree and hands its root to bind.
 * bind looks up the nine children by ID, returns a new binding when all exist and otherwise throws
 * naming the first missing one. The class keeps only the references, and callers set content and
 * listeners through the public fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.imagetext.CSProMakeUpImageTextView;
import com.lorlanex.android.studycenter.R;

public final class CsproLayoutMakeUpStudyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMakeUpStudyBg;

  @NonNull
  public final ImageView ivMakeUpStudyBottomBg;

  @NonNull
  public final ImageView ivSlider;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView nickNameView;

  /**
   * questionText has a custom view type, so the view at question_text must be of that class or a
   * subclass; findViewById's result is cast on assignment in bind, and a view of another type
   * fails there with ClassCastException.
   */
  @NonNull
  public final CSProMakeUpImageTextView questionText;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvNotJoin;

  private CsproLayoutMakeUpStudyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMakeUpStudyBg, @NonNull ImageView ivMakeUpStudyBottomBg,
      @NonNull ImageView ivSlider, @NonNull LinearLayout llChild,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView nickNameView,
      @NonNull CSProMakeUpImageTextView questionText, @NonNull TextView tvJoin,
      @NonNull TextView tvNotJoin) {
    this.rootView = rootView;
    this.ivMakeUpStudyBg = ivMakeUpStudyBg;
    this.ivMakeUpStudyBottomBg = ivMakeUpStudyBottomBg;
    this.ivSlider = ivSlider;
    this.llChild = llChild;
    this.nestedScrollView = nestedScrollView;
    this.nickNameView = nickNameView;
    this.questionText = questionText;
    this.tvJoin = tvJoin;
    this.tvNotJoin = tvNotJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutMakeUpStudyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutMakeUpStudyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params, yet attachToRoot is
    // false so the layout root comes back instead of the parent; addView attaches it only on
    // request.
    View root = inflater.inflate(R.layout.cspro_layout_make_up_study_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutMakeUpStudyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first missing view.
    String missingId;
    // Lookups run in declaration order and stop at the first absent ID; for example, if both
    // iv_slider and tv_join are missing, the exception names ivSlider and tv_join is never
    // searched.
    missingId: {
      ImageView ivMakeUpStudyBg = rootView.findViewById(R.id.iv_make_up_study_bg);
      if (ivMakeUpStudyBg == null) {
        missingId = "ivMakeUpStudyBg";
        break missingId;
      }

      ImageView ivMakeUpStudyBottomBg = rootView.findViewById(R.id.iv_make_up_study_bottom_bg);
      if (ivMakeUpStudyBottomBg == null) {
        missingId = "ivMakeUpStudyBottomBg";
        break missingId;
      }

      ImageView ivSlider = rootView.findViewById(R.id.iv_slider);
      if (ivSlider == null) {
        missingId = "ivSlider";
        break missingId;
      }

      LinearLayout llChild = rootView.findViewById(R.id.ll_child);
      if (llChild == null) {
        missingId = "llChild";
        break missingId;
      }

      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nested_scroll_view);
      if (nestedScrollView == null) {
        missingId = "nestedScrollView";
        break missingId;
      }

      TextView nickNameView = rootView.findViewById(R.id.nick_name_view);
      if (nickNameView == null) {
        missingId = "nickNameView";
        break missingId;
      }

      CSProMakeUpImageTextView questionText = rootView.findViewById(R.id.question_text);
      if (questionText == null) {
        missingId = "questionText";
        break missingId;
      }

      TextView tvJoin = rootView.findViewById(R.id.tv_join);
      if (tvJoin == null) {
        missingId = "tvJoin";
        break missingId;
      }

      TextView tvNotJoin = rootView.findViewById(R.id.tv_not_join);
      if (tvNotJoin == null) {
        missingId = "tvNotJoin";
        break missingId;
      }

      // Only reached when all nine lookups returned views; the cast additionally requires the view
      // given to bind to be a ConstraintLayout.
      return new CsproLayoutMakeUpStudyDialogBinding((ConstraintLayout) rootView, ivMakeUpStudyBg,
          ivMakeUpStudyBottomBg, ivSlider, llChild, nestedScrollView, nickNameView, questionText,
          tvJoin, tvNotJoin);
    }
    // missingId is set on every path that reaches here, and the message carries the field name,
    // for example "Missing required view with ID: nestedScrollView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
