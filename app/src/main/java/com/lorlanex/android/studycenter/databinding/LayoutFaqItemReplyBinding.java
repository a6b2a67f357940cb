/*
 * Binds the eleven children of the layout_faq_item_reply layout, several of them custom widget
 * types, to typed final fields. inflate creates the tree and delegates to bind; bind resolves each
 * child by resource ID in a fixed order and throws on the first one that is missing. The instance
 * keeps no other state, and getRoot returns the outer RelativeLayout.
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
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.imagetext.CSProMakeUpImageTextView;
import com.zaltenex.newclass.faq.ui.FAQAudioView;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

public final class LayoutFaqItemReplyBinding implements ViewBinding {
  /**
   * The root keeps its concrete RelativeLayout type here so getRoot can return it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FAQAudioView audioView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final GridView imageGrid;

  @NonNull
  public final ImageView ivAnswerIcon;

  @NonNull
  public final ImageView replyStatus;

  @NonNull
  public final TextView textLikeCount;

  @NonNull
  public final TextView textNoReply;

  @NonNull
  public final CSProMakeUpImageTextView textReplyContent;

  @NonNull
  public final TextView textReplyTime;

  @NonNull
  public final MediumBoldTextView textTeacherName;

  @NonNull
  public final FrameLayout viewNoReply;

  /**
   * The constructor is private, and bind is the only caller, after every lookup has succeeded.
   */
  private LayoutFaqItemReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull FAQAudioView audioView, @NonNull CircleImageView avatar,
      @NonNull GridView imageGrid, @NonNull ImageView ivAnswerIcon,
      @NonNull ImageView replyStatus, @NonNull TextView textLikeCount,
      @NonNull TextView textNoReply, @NonNull CSProMakeUpImageTextView textReplyContent,
      @NonNull TextView textReplyTime, @NonNull MediumBoldTextView textTeacherName,
      @NonNull FrameLayout viewNoReply) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.avatar = avatar;
    this.imageGrid = imageGrid;
    this.ivAnswerIcon = ivAnswerIcon;
    this.replyStatus = replyStatus;
    this.textLikeCount = textLikeCount;
    this.textNoReply = textNoReply;
    this.textReplyContent = textReplyContent;
    this.textReplyTime = textReplyTime;
    this.textTeacherName = textTeacherName;
    this.viewNoReply = viewNoReply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaqItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaqItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the reply root itself rather than the
    // parent, and bind needs exactly that view.
    View root = inflater.inflate(R.layout.layout_faq_item_reply, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaqItemReplyBinding bind(@NonNull View rootView) {
    String missingId;
    // Each check assigns missingId first and then breaks out, so the throw below knows which
    // field's view was absent.
    missingId: {
      missingId = "audioView";
      // The typed assignment casts the result of findViewById. If the view with this ID is not a
      // FAQAudioView, it throws ClassCastException rather than returning null.
      FAQAudioView audioView = rootView.findViewById(R.id.audio_view);
      if (audioView == null) {
        break missingId;
      }

      missingId = "avatar";
      CircleImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      missingId = "imageGrid";
      // This uses the same image_grid ID as the question item. The lookup is scoped to this root,
      // so the two bindings never pick up each other's grid.
      GridView imageGrid = rootView.findViewById(R.id.image_grid);
      if (imageGrid == null) {
        break missingId;
      }

      missingId = "ivAnswerIcon";
      ImageView ivAnswerIcon = rootView.findViewById(R.id.iv_answer_icon);
      if (ivAnswerIcon == null) {
        break missingId;
      }

      missingId = "replyStatus";
      ImageView replyStatus = rootView.findViewById(R.id.reply_status);
      if (replyStatus == null) {
        break missingId;
      }

      missingId = "textLikeCount";
      TextView textLikeCount = rootView.findViewById(R.id.text_like_count);
      if (textLikeCount == null) {
        break missingId;
      }

      missingId = "textNoReply";
      TextView textNoReply = rootView.findViewById(R.id.text_no_reply);
      if (textNoReply == null) {
        break missingId;
      }

      missingId = "textReplyContent";
      CSProMakeUpImageTextView textReplyContent = rootView.findViewById(R.id.text_reply_content);
      if (textReplyContent == null) {
        break missingId;
      }

      missingId = "textReplyTime";
      TextView textReplyTime = rootView.findViewById(R.id.text_reply_time);
      if (textReplyTime == null) {
        break missingId;
      }

      missingId = "textTeacherName";
      MediumBoldTextView textTeacherName = rootView.findViewById(R.id.text_teacher_name);
      if (textTeacherName == null) {
        break missingId;
      }

      missingId = "viewNoReply";
      FrameLayout viewNoReply = rootView.findViewById(R.id.view_no_reply);
      if (viewNoReply == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails.
      return new LayoutFaqItemReplyBinding((RelativeLayout) rootView, audioView, avatar, imageGrid,
          ivAnswerIcon, replyStatus, textLikeCount, textNoReply, textReplyContent, textReplyTime,
          textTeacherName, viewNoReply);
    }
    // Only the first missing view is reported. For example, if avatar and reply_status are both
    // absent, the message names avatar, because avatar is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
