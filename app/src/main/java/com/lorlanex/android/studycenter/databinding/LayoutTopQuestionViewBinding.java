/*
 * Binds the top question layout, a CustomScrollView root whose twenty children cover the question
 * text, images, options, answer, analysis, FAQ and a knowledge video area. Either inflate overload
 * builds the tree and passes it to bind, which resolves the children one by one in field order. It
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * child it could not find. The binding holds only view references, and getRoot returns the
 * scroll-view root.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.imagetext.ImageTextView;
import com.zaltenex.newclass.studycenter.homework.widget.CustomScrollView;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionAnalyzeView;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionAnswerView;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionFAQView;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionGridImageView;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionKnowledgeVideoView;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionOptionView;
import com.lorlanex.android.studycenter.R;

/**
 * All fields are final and are set only through the private constructor, which bind calls after
 * every lookup has succeeded, so no field of a returned binding is null.
 */
public final class LayoutTopQuestionViewBinding implements ViewBinding {
  @NonNull
  private final CustomScrollView rootView;

  @NonNull
  public final QuestionKnowledgeVideoView analyzeVideoKnowledgeView;

  @NonNull
  public final LinearLayout analyzeVideoParentView;

  @NonNull
  public final FrameLayout analyzeVideoView;

  @NonNull
  public final QuestionAnalyzeView analyzeView;

  /**
   * Typed as a plain View, so any kind of view carrying this id satisfies the lookup; the same
   * holds for questionDivider and vParagraphBottom.
   */
  @NonNull
  public final View answerDivider;

  @NonNull
  public final QuestionAnswerView answerView;

  @NonNull
  public final QuestionFAQView faqView;

  @NonNull
  public final QuestionOptionView optionView;

  /**
   * Shares the root's type but is looked up by id, not taken from the root argument.
   */
  @NonNull
  public final CustomScrollView parentScrollView;

  @NonNull
  public final View questionDivider;

  @NonNull
  public final QuestionGridImageView questionImageView;

  @NonNull
  public final TextView questionIndexView;

  @NonNull
  public final RelativeLayout questionShareCacheView;

  @NonNull
  public final ImageTextView questionText;

  @NonNull
  public final TextView questionTypeView;

  @NonNull
  public final TextView showAnalyzeTv;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final View vParagraphBottom;

  @NonNull
  public final TextView videoNameTv;

  private LayoutTopQuestionViewBinding(@NonNull CustomScrollView rootView,
      @NonNull QuestionKnowledgeVideoView analyzeVideoKnowledgeView,
      @NonNull LinearLayout analyzeVideoParentView, @NonNull FrameLayout analyzeVideoView,
      @NonNull QuestionAnalyzeView analyzeView, @NonNull View answerDivider,
      @NonNull QuestionAnswerView answerView, @NonNull QuestionFAQView faqView,
      @NonNull QuestionOptionView optionView, @NonNull CustomScrollView parentScrollView,
      @NonNull View questionDivider, @NonNull QuestionGridImageView questionImageView,
      @NonNull TextView questionIndexView, @NonNull RelativeLayout questionShareCacheView,
      @NonNull ImageTextView questionText, @NonNull TextView questionTypeView,
      @NonNull TextView showAnalyzeTv, @NonNull FrameLayout titleLayout,
      @NonNull View vParagraphBottom, @NonNull TextView videoNameTv) {
    this.rootView = rootView;
    this.analyzeVideoKnowledgeView = analyzeVideoKnowledgeView;
    this.analyzeVideoParentView = analyzeVideoParentView;
    this.analyzeVideoView = analyzeVideoView;
    this.analyzeView = analyzeView;
    this.answerDivider = answerDivider;
    this.answerView = answerView;
    this.faqView = faqView;
    this.optionView = optionView;
    this.parentScrollView = parentScrollView;
    this.questionDivider = questionDivider;
    this.questionImageView = questionImageView;
    this.questionIndexView = questionIndexView;
    this.questionShareCacheView = questionShareCacheView;
    this.questionText = questionText;
    this.questionTypeView = questionTypeView;
    this.showAnalyzeTv = showAnalyzeTv;
    this.titleLayout = titleLayout;
    this.vParagraphBottom = vParagraphBottom;
    this.videoNameTv = videoNameTv;
  }

  @Override
  @NonNull
  public CustomScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: with no parent, the root gets no container layout params, and the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. parent only supplies layout params for the root, and
    // the attaching is done on the next line. Passing attachToParent as true requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_top_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopQuestionViewBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Every failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw while missingId still holds that lookup's field name. The twenty lookups run in field
    // order, so only the first missing view is named.
    missingId: {
      missingId = "analyzeVideoKnowledgeView";
      // findViewById is generic, so the declared type of the local is checked when the result is
      // assigned. A view with this id but of another class fails here with a ClassCastException,
      // not with the missing-view exception at the end.
      QuestionKnowledgeVideoView analyzeVideoKnowledgeView = rootView.findViewById(R.id.analyze_video_knowledge_view);
      if (analyzeVideoKnowledgeView == null) {
        break missingId;
      }

      missingId = "analyzeVideoParentView";
      LinearLayout analyzeVideoParentView = rootView.findViewById(R.id.analyze_video_parent_view);
      if (analyzeVideoParentView == null) {
        break missingId;
      }

      missingId = "analyzeVideoView";
      FrameLayout analyzeVideoView = rootView.findViewById(R.id.analyze_video_view);
      if (analyzeVideoView == null) {
        break missingId;
      }

      missingId = "analyzeView";
      QuestionAnalyzeView analyzeView = rootView.findViewById(R.id.analyze_view);
      if (analyzeView == null) {
        break missingId;
      }

      missingId = "answerDivider";
      View answerDivider = rootView.findViewById(R.id.answer_divider);
      if (answerDivider == null) {
        break missingId;
      }

      missingId = "answerView";
      QuestionAnswerView answerView = rootView.findViewById(R.id.answer_view);
      if (answerView == null) {
        break missingId;
      }

      missingId = "faqView";
      QuestionFAQView faqView = rootView.findViewById(R.id.faq_view);
      if (faqView == null) {
        break missingId;
      }

      missingId = "optionView";
      QuestionOptionView optionView = rootView.findViewById(R.id.option_view);
      if (optionView == null) {
        break missingId;
      }

      missingId = "parentScrollView";
      // findViewById also matches the view it is called on, so this lookup succeeds whether
      // parent_scroll_view is the root's own id or a descendant's.
      CustomScrollView parentScrollView = rootView.findViewById(R.id.parent_scroll_view);
      if (parentScrollView == null) {
        break missingId;
      }

      missingId = "questionDivider";
      View questionDivider = rootView.findViewById(R.id.question_divider);
      if (questionDivider == null) {
        break missingId;
      }

      missingId = "questionImageView";
      QuestionGridImageView questionImageView = rootView.findViewById(R.id.question_image_view);
      if (questionImageView == null) {
        break missingId;
      }

      missingId = "questionIndexView";
      TextView questionIndexView = rootView.findViewById(R.id.question_index_view);
      if (questionIndexView == null) {
        break missingId;
      }

      missingId = "questionShareCacheView";
      RelativeLayout questionShareCacheView = rootView.findViewById(R.id.question_share_cache_view);
      if (questionShareCacheView == null) {
        break missingId;
      }

      missingId = "questionText";
      ImageTextView questionText = rootView.findViewById(R.id.question_text);
      if (questionText == null) {
        break missingId;
      }

      missingId = "questionTypeView";
      TextView questionTypeView = rootView.findViewById(R.id.question_type_view);
      if (questionTypeView == null) {
        break missingId;
      }

      missingId = "showAnalyzeTv";
      TextView showAnalyzeTv = rootView.findViewById(R.id.show_analyze_tv);
      if (showAnalyzeTv == null) {
        break missingId;
      }

      missingId = "titleLayout";
      FrameLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      missingId = "vParagraphBottom";
      View vParagraphBottom = rootView.findViewById(R.id.v_paragraph_bottom);
      if (vParagraphBottom == null) {
        break missingId;
      }

      missingId = "videoNameTv";
      TextView videoNameTv = rootView.findViewById(R.id.video_name_tv);
      if (videoNameTv == null) {
        break missingId;
      }

      // Reached only after all twenty lookups have succeeded; the cast requires the supplied root
      // to be a CustomScrollView, otherwise a ClassCastException is thrown.
      return new LayoutTopQuestionViewBinding((CustomScrollView) rootView,
          analyzeVideoKnowledgeView, analyzeVideoParentView, analyzeVideoView, analyzeView,
          answerDivider, answerView, faqView, optionView, parentScrollView, questionDivider,
          questionImageView, questionIndexView, questionShareCacheView, questionText,
          questionTypeView, showAnalyzeTv, titleLayout, vParagraphBottom, videoNameTv);
    }
    // Example: a tree lacking show_analyze_tv passes the first fifteen lookups and breaks just
    // after missingId becomes "showAnalyzeTv", so the message reads "Missing required view with
    // ID: showAnalyzeTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
