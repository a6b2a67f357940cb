/*
 * Wraps the study_center_faq_item_ai_reply_failed layout, which embeds another layout under the ID
 * include_ai_head. bind finds that embedded view, turns it into a
 * StudyCenterIncludeFaqAiHeadBinding, and then looks up an image view and a text view. Lookups run
 * in a fixed order, and the first absent view aborts with a NullPointerException naming it. The
 * root must be a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyCenterFaqItemAiReplyFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view found under include_ai_head. The raw view itself
   * is not kept as a field.
   */
  @NonNull
  public final StudyCenterIncludeFaqAiHeadBinding includeAiHead;

  @NonNull
  public final ImageView ivAnswerIcon;

  @NonNull
  public final TextView tvAiReplyFailedText;

  private StudyCenterFaqItemAiReplyFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull StudyCenterIncludeFaqAiHeadBinding includeAiHead,
      @NonNull ImageView ivAnswerIcon, @NonNull TextView tvAiReplyFailedText) {
    this.rootView = rootView;
    this.includeAiHead = includeAiHead;
    this.ivAnswerIcon = ivAnswerIcon;
    this.tvAiReplyFailedText = tvAiReplyFailedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterFaqItemAiReplyFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterFaqItemAiReplyFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects, and any
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.study_center_faq_item_ai_reply_failed, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterFaqItemAiReplyFailedBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "includeAiHead";
      // Looked up as a plain View because only the nested binding's bind uses it.
      View includeAiHead = rootView.findViewById(R.id.include_ai_head);
      if (includeAiHead == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If this call throws, the exception leaves the method
      // before ivAnswerIcon or tvAiReplyFailedText is checked.
      StudyCenterIncludeFaqAiHeadBinding binding_includeAiHead = StudyCenterIncludeFaqAiHeadBinding.bind(includeAiHead);

      missingId = "ivAnswerIcon";
      ImageView ivAnswerIcon = rootView.findViewById(R.id.iv_answer_icon);
      if (ivAnswerIcon == null) {
        break missingId;
      }

      missingId = "tvAiReplyFailedText";
      TextView tvAiReplyFailedText = rootView.findViewById(R.id.tv_ai_reply_failed_text);
      if (tvAiReplyFailedText == null) {
        break missingId;
      }

      // Reached only after the nested binding is built and both later lookups succeed. The cast
      // fails with ClassCastException if the root is not a ConstraintLayout.
      return new StudyCenterFaqItemAiReplyFailedBinding((ConstraintLayout) rootView,
          binding_includeAiHead, ivAnswerIcon, tvAiReplyFailedText);
    }
    // Example: a tree without tv_ai_reply_failed_text yields "Missing required view with ID:
    // tvAiReplyFailedText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
