/*
 * Binds the study_center_faq_item_ai_reply_success layout, holding the answer icon, the reply text
 * and a nested binding for the included head section. bind first finds the included head view and
 * hands it to StudyCenterIncludeFaqAiHeadBinding.bind. It then finds the two remaining views, so
 * the head's own checks run before those lookups.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.faq.detail.widget.JumpTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterFaqItemAiReplySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by the nested bind from the view found under include_ai_head; its fields reach the
   * head's avatar, name and reply time views.
   */
  @NonNull
  public final StudyCenterIncludeFaqAiHeadBinding includeAiHead;

  @NonNull
  public final ImageView ivAnswerIcon;

  @NonNull
  public final JumpTextView tvAiResplyText;

  private StudyCenterFaqItemAiReplySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull StudyCenterIncludeFaqAiHeadBinding includeAiHead,
      @NonNull ImageView ivAnswerIcon, @NonNull JumpTextView tvAiResplyText) {
    this.rootView = rootView;
    this.includeAiHead = includeAiHead;
    this.ivAnswerIcon = ivAnswerIcon;
    this.tvAiResplyText = tvAiResplyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterFaqItemAiReplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterFaqItemAiReplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.study_center_faq_item_ai_reply_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterFaqItemAiReplySuccessBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.include_ai_head;
      View includeAiHead = rootView.findViewById(id);
      if (includeAiHead == null) {
        missingId = "includeAiHead";
        break missingId;
      }
      // If the head layout lacks one of its own views, the exception thrown there names the head's
      // field, for example ivFaqAiAvatar. This method's remaining lookups then never run.
      StudyCenterIncludeFaqAiHeadBinding includeAiHeadBinding = StudyCenterIncludeFaqAiHeadBinding.bind(includeAiHead);

      id = R.id.iv_answer_icon;
      ImageView ivAnswerIcon = rootView.findViewById(id);
      if (ivAnswerIcon == null) {
        missingId = "ivAnswerIcon";
        break missingId;
      }

      id = R.id.tv_ai_resply_text;
      JumpTextView tvAiResplyText = rootView.findViewById(id);
      if (tvAiResplyText == null) {
        missingId = "tvAiResplyText";
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new StudyCenterFaqItemAiReplySuccessBinding((ConstraintLayout) rootView,
          includeAiHeadBinding, ivAnswerIcon, tvAiResplyText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
