/*
 * Binds a RelativeLayout root with six children found by ID, among them a nested RelativeLayout
 * and a CanvasClipTextView. The inflate overloads inflate the layout and call bind. bind checks
 * each child in field order and throws a NullPointerException naming the first missing one. Only a
 * full set reaches the private constructor, so every field of a returned binding is non-null.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public final class CsproQuestionSetItemTreeviewChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answerBtn;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Looked up by ID like the other children; getRoot, not this field, returns the root the binding
   * was built on.
   */
  @NonNull
  public final RelativeLayout llytItem;

  /**
   * Typed as CanvasClipTextView, so that class's own methods are reachable without a cast.
   */
  @NonNull
  public final CanvasClipTextView questionBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestionCount;

  private CsproQuestionSetItemTreeviewChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView answerBtn, @NonNull ImageView ivIcon, @NonNull RelativeLayout llytItem,
      @NonNull CanvasClipTextView questionBtn, @NonNull TextView tvName,
      @NonNull TextView tvQuestionCount) {
    this.rootView = rootView;
    this.answerBtn = answerBtn;
    this.ivIcon = ivIcon;
    this.llytItem = llytItem;
    this.questionBtn = questionBtn;
    this.tvName = tvName;
    this.tvQuestionCount = tvQuestionCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproQuestionSetItemTreeviewChapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproQuestionSetItemTreeviewChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching is done by the addView call below,
    // which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.cspro_question_set_item_treeview_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproQuestionSetItemTreeviewChapterBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first so a missing view can be reported after the block.
    String missingId;
    // Six lookups run in order. A missing R.id.question_btn, for example, breaks with missingId
    // set to "questionBtn" after answerBtn, ivIcon and llytItem were found, and tvName and
    // tvQuestionCount are never looked up.
    missingId: {
      missingId = "answerBtn";
      TextView answerBtn = rootView.findViewById(R.id.answer_btn);
      if (answerBtn == null) {
        break missingId;
      }

      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "llytItem";
      RelativeLayout llytItem = rootView.findViewById(R.id.llyt_item);
      if (llytItem == null) {
        break missingId;
      }

      missingId = "questionBtn";
      CanvasClipTextView questionBtn = rootView.findViewById(R.id.question_btn);
      if (questionBtn == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvQuestionCount";
      TextView tvQuestionCount = rootView.findViewById(R.id.tv_question_count);
      if (tvQuestionCount == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout.
      return new CsproQuestionSetItemTreeviewChapterBinding((RelativeLayout) rootView, answerBtn,
          ivIcon, llytItem, questionBtn, tvName, tvQuestionCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
