/*
 * Binds the author comment item layout, rooted in a ConstraintLayout, to typed references for an
 * avatar, a star-count widget, reply, content, user and time texts, and a LinearLayout of tips.
 * inflate inflates the layout resource, optionally adds it to a parent, and delegates to bind.
 * bind checks the seven children one by one in declaration order and throws a NullPointerException
 * naming the first one it cannot find. Because construction happens only after every check passes,
 * all public fields of a binding are non-null.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.EvaluateStarsCountView;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class DiscoverItemLayoutAuthorCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final TextView itemCourseEvaluateReplyView;

  @NonNull
  public final EvaluateStarsCountView itemCourseEvaluateStarsView;

  @NonNull
  public final TextView textCommentContent;

  @NonNull
  public final TextView textCommentUser;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final LinearLayout viewAllShowTips;

  /**
   * The parameters take the found views in the same order bind looks them up. The constructor does
   * no checks of its own, which is why it stays private and is called only from bind.
   */
  private DiscoverItemLayoutAuthorCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageAvatar, @NonNull TextView itemCourseEvaluateReplyView,
      @NonNull EvaluateStarsCountView itemCourseEvaluateStarsView,
      @NonNull TextView textCommentContent, @NonNull TextView textCommentUser,
      @NonNull TextView textTime, @NonNull LinearLayout viewAllShowTips) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.itemCourseEvaluateReplyView = itemCourseEvaluateReplyView;
    this.itemCourseEvaluateStarsView = itemCourseEvaluateStarsView;
    this.textCommentContent = textCommentContent;
    this.textCommentUser = textCommentUser;
    this.textTime = textTime;
    this.viewAllShowTips = viewAllShowTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemLayoutAuthorCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemLayoutAuthorCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but it still uses parent, when one is given, to create
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.discover_item_layout_author_comment, parent, false);
    // This requires a non-null parent whenever attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemLayoutAuthorCommentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    int id;
    String missingId;
    missingId: {
      id = R.id.image_avatar;
      missingId = "imageAvatar";
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.item_course_evaluate_reply_view;
      missingId = "itemCourseEvaluateReplyView";
      TextView itemCourseEvaluateReplyView = rootView.findViewById(id);
      if (itemCourseEvaluateReplyView == null) {
        break missingId;
      }

      id = R.id.item_course_evaluate_stars_view;
      missingId = "itemCourseEvaluateStarsView";
      // Assigning the found view to EvaluateStarsCountView casts it. A view of another class with
      // this id throws ClassCastException rather than reaching the null check.
      EvaluateStarsCountView itemCourseEvaluateStarsView = rootView.findViewById(id);
      if (itemCourseEvaluateStarsView == null) {
        break missingId;
      }

      id = R.id.text_comment_content;
      missingId = "textCommentContent";
      TextView textCommentContent = rootView.findViewById(id);
      if (textCommentContent == null) {
        break missingId;
      }

      id = R.id.text_comment_user;
      missingId = "textCommentUser";
      TextView textCommentUser = rootView.findViewById(id);
      if (textCommentUser == null) {
        break missingId;
      }

      id = R.id.text_time;
      missingId = "textTime";
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // This is the last of seven checks. It is never reached when an earlier view is missing, so
      // the message never reports more than one name.
      id = R.id.view_all_show_tips;
      missingId = "viewAllShowTips";
      LinearLayout viewAllShowTips = rootView.findViewById(id);
      if (viewAllShowTips == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though all
      // children were found.
      return new DiscoverItemLayoutAuthorCommentBinding((ConstraintLayout) rootView, imageAvatar,
          itemCourseEvaluateReplyView, itemCourseEvaluateStarsView, textCommentContent,
          textCommentUser, textTime, viewAllShowTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
