/*
 * Binds R.layout.activity_faq_commit_append_answer: ten child views are found by id and kept as
 * final fields, and the RelativeLayout root is held separately. Two RelativeLayouts are involved
 * and the names cross over. The private rootView_ field is the tree root that getRoot returns,
 * while the public rootView field is the view with id root_view. bind stops at the first id it
 * cannot find and throws a NullPointerException naming that field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.photopicker.GridPhotoView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityFaqCommitAppendAnswerBinding implements ViewBinding {
  /**
   * The tree root, meaning the view bind was called on. getRoot returns this field, not the public
   * rootView.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final EditText commitQuestionDetailText;

  @NonNull
  public final GridPhotoView gridPhotoView;

  @NonNull
  public final TextView questionDescriptionTitle;

  /**
   * The view with id root_view. It is a separate field from rootView_, but it can be the same
   * object if the root itself carries that id, since findViewById matches the view it is called
   * on.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textDetailLimit;

  @NonNull
  public final TextView textImage;

  @NonNull
  public final TextView textImageTips;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View vCommitAppend;

  /**
   * Here the parameters match the fields: rootView_ is the tree root and rootView is the root_view
   * view.
   */
  private ActivityFaqCommitAppendAnswerBinding(@NonNull RelativeLayout rootView_,
      @NonNull TextView commitButton, @NonNull EditText commitQuestionDetailText,
      @NonNull GridPhotoView gridPhotoView, @NonNull TextView questionDescriptionTitle,
      @NonNull RelativeLayout rootView, @NonNull TextView textDetailLimit,
      @NonNull TextView textImage, @NonNull TextView textImageTips, @NonNull TitleBar titleBar,
      @NonNull View vCommitAppend) {
    this.rootView_ = rootView_;
    this.commitButton = commitButton;
    this.commitQuestionDetailText = commitQuestionDetailText;
    this.gridPhotoView = gridPhotoView;
    this.questionDescriptionTitle = questionDescriptionTitle;
    this.rootView = rootView;
    this.textDetailLimit = textDetailLimit;
    this.textImage = textImage;
    this.textImageTips = textImageTips;
    this.titleBar = titleBar;
    this.vCommitAppend = vCommitAppend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityFaqCommitAppendAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqCommitAppendAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. Passing false to the inflater keeps the
    // returned view as the layout root.
    View root = inflater.inflate(R.layout.activity_faq_commit_append_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqCommitAppendAnswerBinding bind(@NonNull View rootView) {
    String missingId;
    missingIdBlock: {
      missingId = "commitButton";
      TextView commitButton = rootView.findViewById(R.id.commit_button);
      if (commitButton == null) {
        break missingIdBlock;
      }

      missingId = "commitQuestionDetailText";
      EditText commitQuestionDetailText = rootView.findViewById(R.id.commit_question_detail_text);
      if (commitQuestionDetailText == null) {
        break missingIdBlock;
      }

      missingId = "gridPhotoView";
      GridPhotoView gridPhotoView = rootView.findViewById(R.id.grid_photo_view);
      if (gridPhotoView == null) {
        break missingIdBlock;
      }

      missingId = "questionDescriptionTitle";
      TextView questionDescriptionTitle = rootView.findViewById(R.id.question_description_title);
      if (questionDescriptionTitle == null) {
        break missingIdBlock;
      }

      // The string is the public field name, so a missing root_view reports "rootView".
      missingId = "rootView";
      RelativeLayout rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingIdBlock;
      }

      missingId = "textDetailLimit";
      TextView textDetailLimit = rootView.findViewById(R.id.text_detail_limit);
      if (textDetailLimit == null) {
        break missingIdBlock;
      }

      missingId = "textImage";
      TextView textImage = rootView.findViewById(R.id.text_image);
      if (textImage == null) {
        break missingIdBlock;
      }

      missingId = "textImageTips";
      TextView textImageTips = rootView.findViewById(R.id.text_image_tips);
      if (textImageTips == null) {
        break missingIdBlock;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingIdBlock;
      }

      missingId = "vCommitAppend";
      View vCommitAppend = rootView.findViewById(R.id.v_commit_append);
      if (vCommitAppend == null) {
        break missingIdBlock;
      }

      // The cast parameter becomes the rootView_ field and the local rootView_ becomes the public
      // rootView field, so the two names swap sides here. A root that is not a RelativeLayout
      // throws ClassCastException.
      return new ActivityFaqCommitAppendAnswerBinding((RelativeLayout) rootView, commitButton,
          commitQuestionDetailText, gridPhotoView, questionDescriptionTitle, rootView_,
          textDetailLimit, textImage, textImageTips, titleBar, vCommitAppend);
    }
    // Example: in a tree with no title_bar, eight lookups succeed, the ninth fails, and the
    // message ends in "titleBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
