/*
 * Gives typed, final references to the views of the study_center_faq_item_ai_reply_success layout.
 * Both inflate overloads inflate the layout and then call bind, and bind can also be called
 * directly on a root that is already inflated. bind looks up each required child by ID, stops at
 * the first one that is absent, and stores the views it found, with the root kept private behind
 * getRoot.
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

import com.zaltenex.newclass.cspro.widget.imagetext.CSProMakeUpImageTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterFaqItemAiReplySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the holder returned by StudyCenterIncludeFaqAiHeadBinding.bind for the included header
   * view, not the raw include view.
   */
  @NonNull
  public final StudyCenterIncludeFaqAiHeadBinding includeAiHead;

  @NonNull
  public final ImageView ivAnswerIcon;

  @NonNull
  public final CSProMakeUpImageTextView tvAiResplyText;

  private StudyCenterFaqItemAiReplySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull StudyCenterIncludeFaqAiHeadBinding includeAiHead,
      @NonNull ImageView ivAnswerIcon, @NonNull CSProMakeUpImageTextView tvAiResplyText) {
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
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterFaqItemAiReplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true the root is added by hand
    // below, so parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.study_center_faq_item_ai_reply_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterFaqItemAiReplySuccessBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in source order, and the labeled block is left at the first miss. For example,
    // if iv_answer_icon is absent, the message ends in ivAnswerIcon and tv_ai_resply_text is never
    // searched.
    missingId: {
      id = R.id.include_ai_head;
      View includeAiHead = rootView.findViewById(id);
      if (includeAiHead == null) {
        missingId = "includeAiHead";
        break missingId;
      }
      StudyCenterIncludeFaqAiHeadBinding binding_includeAiHead = StudyCenterIncludeFaqAiHeadBinding.bind(includeAiHead);

      id = R.id.iv_answer_icon;
      ImageView ivAnswerIcon = (ImageView) rootView.findViewById(id);
      if (ivAnswerIcon == null) {
        missingId = "ivAnswerIcon";
        break missingId;
      }

      id = R.id.tv_ai_resply_text;
      CSProMakeUpImageTextView tvAiResplyText = (CSProMakeUpImageTextView) rootView.findViewById(id);
      if (tvAiResplyText == null) {
        missingId = "tvAiResplyText";
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout or if a found child has a
      // different type than its cast.
      return new StudyCenterFaqItemAiReplySuccessBinding((ConstraintLayout) rootView,
          binding_includeAiHead, ivAnswerIcon, tvAiResplyText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
