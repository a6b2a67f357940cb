/*
 * Binds the children of the layout_faq_item_question layout to typed final fields, so callers
 * reach each view without their own lookups. Either inflate overload builds the view tree and
 * passes it to bind; a caller that already has the tree calls bind directly. bind finds every
 * child by its resource ID and builds the instance through the private constructor only when all
 * thirteen are present. Fields are set once, and getRoot returns the outer RelativeLayout, which
 * is the view a caller attaches.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.faq.ui.FAQQuestionTypeView;
import com.lorlanex.android.studycenter.R;

public final class LayoutFaqItemQuestionBinding implements ViewBinding {
  /**
   * This is the same object that bind received, and it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout faqDetailUser;

  @NonNull
  public final FrameLayout flSeeSourceContainer;

  @NonNull
  public final GridView imageGrid;

  @NonNull
  public final ImageView ivFaqUserHead;

  @NonNull
  public final FAQQuestionTypeView questionType;

  @NonNull
  public final TextView textExamName;

  @NonNull
  public final TextView textExpand;

  @NonNull
  public final TextView textQuestionContent;

  @NonNull
  public final TextView textQuestionKnowledgeName;

  @NonNull
  public final TextView textQuestionOwner;

  @NonNull
  public final TextView textQuestionTime;

  @NonNull
  public final TextView textQuestionTitle;

  @NonNull
  public final TextView textSeeSource;

  /**
   * The constructor is private, so every instance comes from bind, which passes only non-null
   * views.
   */
  private LayoutFaqItemQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout faqDetailUser, @NonNull FrameLayout flSeeSourceContainer,
      @NonNull GridView imageGrid, @NonNull ImageView ivFaqUserHead,
      @NonNull FAQQuestionTypeView questionType, @NonNull TextView textExamName,
      @NonNull TextView textExpand, @NonNull TextView textQuestionContent,
      @NonNull TextView textQuestionKnowledgeName, @NonNull TextView textQuestionOwner,
      @NonNull TextView textQuestionTime, @NonNull TextView textQuestionTitle,
      @NonNull TextView textSeeSource) {
    this.rootView = rootView;
    this.faqDetailUser = faqDetailUser;
    this.flSeeSourceContainer = flSeeSourceContainer;
    this.imageGrid = imageGrid;
    this.ivFaqUserHead = ivFaqUserHead;
    this.questionType = questionType;
    this.textExamName = textExamName;
    this.textExpand = textExpand;
    this.textQuestionContent = textQuestionContent;
    this.textQuestionKnowledgeName = textQuestionKnowledgeName;
    this.textQuestionOwner = textQuestionOwner;
    this.textQuestionTime = textQuestionTime;
    this.textQuestionTitle = textQuestionTitle;
    this.textSeeSource = textSeeSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaqItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and attaching it is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaqItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the
    // parent's type but still return the inflated root. If attachToParent were passed through
    // instead, a true value would make inflate return the parent, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.layout_faq_item_question, parent, false);
    // When attachToParent is true, parent must be non-null. The one-argument overload passes null
    // only together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaqItemQuestionBinding bind(@NonNull View rootView) {
    // The field name is stored before each lookup, so at a break it names the view that failed.
    String missingId;
    // A break from this labeled block skips the return and falls through to the throw, so only the
    // first missing view is reported.
    missingId: {
      missingId = "faqDetailUser";
      // findViewById searches rootView and its descendants, so the views must lie inside this
      // root.
      ConstraintLayout faqDetailUser = rootView.findViewById(R.id.faq_detail_user);
      if (faqDetailUser == null) {
        break missingId;
      }

      missingId = "flSeeSourceContainer";
      FrameLayout flSeeSourceContainer = rootView.findViewById(R.id.fl_see_source_container);
      if (flSeeSourceContainer == null) {
        break missingId;
      }

      missingId = "imageGrid";
      GridView imageGrid = rootView.findViewById(R.id.image_grid);
      if (imageGrid == null) {
        break missingId;
      }

      missingId = "ivFaqUserHead";
      ImageView ivFaqUserHead = rootView.findViewById(R.id.iv_faq_user_head);
      if (ivFaqUserHead == null) {
        break missingId;
      }

      missingId = "questionType";
      FAQQuestionTypeView questionType = rootView.findViewById(R.id.question_type);
      if (questionType == null) {
        break missingId;
      }

      missingId = "textExamName";
      TextView textExamName = rootView.findViewById(R.id.text_exam_name);
      if (textExamName == null) {
        break missingId;
      }

      missingId = "textExpand";
      TextView textExpand = rootView.findViewById(R.id.text_expand);
      if (textExpand == null) {
        break missingId;
      }

      missingId = "textQuestionContent";
      TextView textQuestionContent = rootView.findViewById(R.id.text_question_content);
      if (textQuestionContent == null) {
        break missingId;
      }

      missingId = "textQuestionKnowledgeName";
      TextView textQuestionKnowledgeName = rootView.findViewById(R.id.text_question_knowledge_name);
      if (textQuestionKnowledgeName == null) {
        break missingId;
      }

      missingId = "textQuestionOwner";
      TextView textQuestionOwner = rootView.findViewById(R.id.text_question_owner);
      if (textQuestionOwner == null) {
        break missingId;
      }

      missingId = "textQuestionTime";
      TextView textQuestionTime = rootView.findViewById(R.id.text_question_time);
      if (textQuestionTime == null) {
        break missingId;
      }

      missingId = "textQuestionTitle";
      TextView textQuestionTitle = rootView.findViewById(R.id.text_question_title);
      if (textQuestionTitle == null) {
        break missingId;
      }

      missingId = "textSeeSource";
      TextView textSeeSource = rootView.findViewById(R.id.text_see_source);
      if (textSeeSource == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout. Any other root type throws
      // ClassCastException even when all the children were found.
      return new LayoutFaqItemQuestionBinding((RelativeLayout) rootView, faqDetailUser,
          flSeeSourceContainer, imageGrid, ivFaqUserHead, questionType, textExamName, textExpand,
          textQuestionContent, textQuestionKnowledgeName, textQuestionOwner, textQuestionTime,
          textQuestionTitle, textSeeSource);
    }
    // This line is reached only through a break. The message carries the field name, not the
    // resource name: if text_expand is absent, it reads "Missing required view with ID:
    // textExpand".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
