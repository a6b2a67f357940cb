/*
 * Binds R.layout.activity_faq_commit_other_question: one ImageView, one inner ConstraintLayout and
 * six TextViews are found by id and kept as final fields next to the ConstraintLayout root.
 * Instances come either from inflate, which builds the tree and then binds it, or from bind on an
 * existing tree. ActivityFaqCommitAnswerWithSearchBinding takes the second route for its included
 * sub-layout. bind checks the ids in field order and throws a NullPointerException naming the
 * first absent one.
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

public final class ActivityFaqCommitOtherQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * ActivityFaqCommitAnswerWithSearchBinding binds this layout from its view with id
   * layout_commit_other_question. Since findViewById matches the view it is called on, on that
   * path this field is the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutCommitOtherQuestion;

  @NonNull
  public final TextView tvAddFailed;

  @NonNull
  public final TextView tvAddTeacher;

  @NonNull
  public final TextView tvAskMessage;

  @NonNull
  public final TextView tvAskTitle;

  @NonNull
  public final TextView tvFaqFeedback;

  @NonNull
  public final TextView tvWechatNumber;

  private ActivityFaqCommitOtherQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQrCode, @NonNull ConstraintLayout layoutCommitOtherQuestion,
      @NonNull TextView tvAddFailed, @NonNull TextView tvAddTeacher, @NonNull TextView tvAskMessage,
      @NonNull TextView tvAskTitle, @NonNull TextView tvFaqFeedback,
      @NonNull TextView tvWechatNumber) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.layoutCommitOtherQuestion = layoutCommitOtherQuestion;
    this.tvAddFailed = tvAddFailed;
    this.tvAddTeacher = tvAddTeacher;
    this.tvAskMessage = tvAskMessage;
    this.tvAskTitle = tvAskTitle;
    this.tvFaqFeedback = tvFaqFeedback;
    this.tvWechatNumber = tvWechatNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqCommitOtherQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqCommitOtherQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned view as this layout's root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_faq_commit_other_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree root must be a ConstraintLayout, or the cast at the end throws ClassCastException
   * after all lookups have passed.
   */
  @NonNull
  public static ActivityFaqCommitOtherQuestionBinding bind(@NonNull View rootView) {
    // Tracks the field being looked up, so the throw below can name it after any break.
    String missingId;
    missingIdBlock: {
      missingId = "ivQrCode";
      ImageView ivQrCode = rootView.findViewById(R.id.iv_qr_code);
      if (ivQrCode == null) {
        break missingIdBlock;
      }

      missingId = "layoutCommitOtherQuestion";
      ConstraintLayout layoutCommitOtherQuestion = rootView.findViewById(R.id.layout_commit_other_question);
      if (layoutCommitOtherQuestion == null) {
        break missingIdBlock;
      }

      missingId = "tvAddFailed";
      TextView tvAddFailed = rootView.findViewById(R.id.tv_add_failed);
      if (tvAddFailed == null) {
        break missingIdBlock;
      }

      missingId = "tvAddTeacher";
      TextView tvAddTeacher = rootView.findViewById(R.id.tv_add_teacher);
      if (tvAddTeacher == null) {
        break missingIdBlock;
      }

      missingId = "tvAskMessage";
      TextView tvAskMessage = rootView.findViewById(R.id.tv_ask_message);
      if (tvAskMessage == null) {
        break missingIdBlock;
      }

      missingId = "tvAskTitle";
      TextView tvAskTitle = rootView.findViewById(R.id.tv_ask_title);
      if (tvAskTitle == null) {
        break missingIdBlock;
      }

      missingId = "tvFaqFeedback";
      TextView tvFaqFeedback = rootView.findViewById(R.id.tv_faq_feedback);
      if (tvFaqFeedback == null) {
        break missingIdBlock;
      }

      missingId = "tvWechatNumber";
      TextView tvWechatNumber = rootView.findViewById(R.id.tv_wechat_number);
      if (tvWechatNumber == null) {
        break missingIdBlock;
      }

      // Reached only when all eight lookups succeed, so no field of the new object is null.
      return new ActivityFaqCommitOtherQuestionBinding((ConstraintLayout) rootView, ivQrCode,
          layoutCommitOtherQuestion, tvAddFailed, tvAddTeacher, tvAskMessage, tvAskTitle,
          tvFaqFeedback, tvWechatNumber);
    }
    // Example: if iv_qr_code is absent, the very first lookup breaks out, no other id is checked,
    // and the message ends in "ivQrCode".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
