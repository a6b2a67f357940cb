/*
 * Binds the feedback item layout. It covers question type and content texts, a grid photo view, a
 * reply_view container, reply title, sign and content texts, a not-replied text and a triangle
 * view. inflate builds R.layout.cspro_item_feedback and passes the root to bind, which finds all
 * nine children by id and throws on the first missing one. Fields are final and set once, so a
 * binding always points at the views found at bind time.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.CSProGridPhotoView;
import com.lorlanex.android.studycenter.R;

public final class CsproItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CSProGridPhotoView picRecyclerView;

  /**
   * A second ConstraintLayout inside the tree; findViewById searches the whole subtree, so every
   * child is found whatever nesting the layout uses.
   */
  @NonNull
  public final ConstraintLayout replyView;

  @NonNull
  public final TextView textNotReply;

  @NonNull
  public final TextView textQuestionContent;

  @NonNull
  public final TextView textQuestionType;

  @NonNull
  public final TextView textReplyContent;

  @NonNull
  public final TextView textReplySign;

  @NonNull
  public final TextView textReplyTitle;

  /**
   * Found by R.id.view__triangle; renaming that id in the layout means changing the lookup in bind
   * as well.
   */
  @NonNull
  public final View viewTriangle;

  private CsproItemFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CSProGridPhotoView picRecyclerView, @NonNull ConstraintLayout replyView,
      @NonNull TextView textNotReply, @NonNull TextView textQuestionContent,
      @NonNull TextView textQuestionType, @NonNull TextView textReplyContent,
      @NonNull TextView textReplySign, @NonNull TextView textReplyTitle,
      @NonNull View viewTriangle) {
    this.rootView = rootView;
    this.picRecyclerView = picRecyclerView;
    this.replyView = replyView;
    this.textNotReply = textNotReply;
    this.textQuestionContent = textQuestionContent;
    this.textQuestionType = textQuestionType;
    this.textReplyContent = textReplyContent;
    this.textReplySign = textReplySign;
    this.textReplyTitle = textReplyTitle;
    this.viewTriangle = viewTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the item root, not the parent. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cspro_item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemFeedbackBinding bind(@NonNull View rootView) {
    String missingId;
    // Nine lookups run in field order, and each first names itself in missingId. For example, a
    // layout lacking text_reply_sign passes the first six finds, then throws 'Missing required
    // view with ID: textReplySign' without looking up text_reply_title or view__triangle.
    missingId: {
      missingId = "picRecyclerView";
      // The found view is cast to the grid photo type on assignment, so a view with this id of
      // another type throws ClassCastException here.
      CSProGridPhotoView picRecyclerView = rootView.findViewById(R.id.pic_recycler_view);
      if (picRecyclerView == null) {
        break missingId;
      }

      missingId = "replyView";
      ConstraintLayout replyView = rootView.findViewById(R.id.reply_view);
      if (replyView == null) {
        break missingId;
      }

      missingId = "textNotReply";
      TextView textNotReply = rootView.findViewById(R.id.text_not_reply);
      if (textNotReply == null) {
        break missingId;
      }

      missingId = "textQuestionContent";
      TextView textQuestionContent = rootView.findViewById(R.id.text_question_content);
      if (textQuestionContent == null) {
        break missingId;
      }

      missingId = "textQuestionType";
      TextView textQuestionType = rootView.findViewById(R.id.text_question_type);
      if (textQuestionType == null) {
        break missingId;
      }

      missingId = "textReplyContent";
      TextView textReplyContent = rootView.findViewById(R.id.text_reply_content);
      if (textReplyContent == null) {
        break missingId;
      }

      missingId = "textReplySign";
      TextView textReplySign = rootView.findViewById(R.id.text_reply_sign);
      if (textReplySign == null) {
        break missingId;
      }

      missingId = "textReplyTitle";
      TextView textReplyTitle = rootView.findViewById(R.id.text_reply_title);
      if (textReplyTitle == null) {
        break missingId;
      }

      missingId = "viewTriangle";
      View viewTriangle = rootView.findViewById(R.id.view__triangle);
      if (viewTriangle == null) {
        break missingId;
      }

      // The cast applies to the root only; replyView being a ConstraintLayout does not satisfy it.
      return new CsproItemFeedbackBinding((ConstraintLayout) rootView, picRecyclerView, replyView,
          textNotReply, textQuestionContent, textQuestionType, textReplyContent, textReplySign,
          textReplyTitle, viewTriangle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
