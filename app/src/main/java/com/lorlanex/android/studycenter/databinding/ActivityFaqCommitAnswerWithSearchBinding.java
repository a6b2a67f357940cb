/*
 * Binds R.layout.activity_faq_commit_answer_with_search, whose RelativeLayout root holds two
 * sub-layouts, each exposed as its own binding object instead of a view. bind finds the view with
 * id content_view and passes it to ActivityFaqCommitAnswerBinding.bind. It then does the same for
 * layout_commit_other_question with ActivityFaqCommitOtherQuestionBinding.bind, so a missing view
 * inside either sub-layout aborts the whole bind.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ActivityFaqCommitAnswerWithSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding. Its widgets are reached through it, for example contentView.etQuestionTitle.
   */
  @NonNull
  public final ActivityFaqCommitAnswerBinding contentView;

  @NonNull
  public final ActivityFaqCommitOtherQuestionBinding layoutCommitOtherQuestion;

  private ActivityFaqCommitAnswerWithSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityFaqCommitAnswerBinding contentView,
      @NonNull ActivityFaqCommitOtherQuestionBinding layoutCommitOtherQuestion) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.layoutCommitOtherQuestion = layoutCommitOtherQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqCommitAnswerWithSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqCommitAnswerWithSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, passing false keeps the inflated root as the returned view. Only
    // the explicit addView attaches it.
    View root = inflater.inflate(R.layout.activity_faq_commit_answer_with_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqCommitAnswerWithSearchBinding bind(@NonNull View rootView) {
    String missingId;
    missingIdBlock: {
      missingId = "contentView";
      View contentView = rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        break missingIdBlock;
      }
      // The nested bind searches from this view, and findViewById also matches the view it is
      // called on, so the nested binding's own contentView field is this same view.
      ActivityFaqCommitAnswerBinding contentViewBinding = ActivityFaqCommitAnswerBinding.bind(contentView);

      missingId = "layoutCommitOtherQuestion";
      View layoutCommitOtherQuestion = rootView.findViewById(R.id.layout_commit_other_question);
      if (layoutCommitOtherQuestion == null) {
        break missingIdBlock;
      }
      ActivityFaqCommitOtherQuestionBinding layoutCommitOtherQuestionBinding = ActivityFaqCommitOtherQuestionBinding.bind(layoutCommitOtherQuestion);

      return new ActivityFaqCommitAnswerWithSearchBinding((RelativeLayout) rootView,
          contentViewBinding, layoutCommitOtherQuestionBinding);
    }
    // The message names an outer field only. A failure inside a nested bind has already thrown
    // with that sub-layout's field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
