/*
 * Wraps one inflated comment-item layout, a ConstraintLayout, and exposes its seventeen child
 * views as public final fields so callers can fill them without repeated lookups. Both inflate
 * overloads inflate the layout resource unattached, optionally add it to a parent, and hand the
 * root to bind. bind resolves each child by ID, and only then calls the private constructor. A
 * binding exists only when every child was found, and it keeps no state beyond these view
 * references.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private; each field is assigned once,
 * so one binding stays tied to one view tree.
 */
public final class DiscoverItemLayoutArticleCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomMarginView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconV;

  /**
   * Typed as CircleImageView rather than ImageView, so bind's lookup of image_avator throws a
   * ClassCastException if the layout places a different view class at that ID.
   */
  @NonNull
  public final CircleImageView imageAvator;

  @NonNull
  public final TextView textCommentContent;

  @NonNull
  public final TextView textCommentLikeCount;

  @NonNull
  public final TextView textCommentUser;

  @NonNull
  public final TextView textReplay;

  /**
   * textSecondComment1 to textSecondComment3 are three separate TextViews with three distinct IDs
   * and no collection over them, so adding a fourth needs a new field, constructor parameter and
   * lookup.
   */
  @NonNull
  public final TextView textSecondComment1;

  @NonNull
  public final TextView textSecondComment2;

  @NonNull
  public final TextView textSecondComment3;

  @NonNull
  public final TextView textSeeMoreComment;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final LinearLayout viewAllShowTips;

  @NonNull
  public final TextView viewCommentTips;

  @NonNull
  public final LinearLayout viewSecondComment;

  @NonNull
  public final ImageView viewTriangle;

  /**
   * Stores the references exactly as bind resolved them and checks nothing itself, which is why
   * bind must stay the only caller.
   */
  private DiscoverItemLayoutArticleCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomMarginView, @NonNull View divider, @NonNull ImageView iconV,
      @NonNull CircleImageView imageAvator, @NonNull TextView textCommentContent,
      @NonNull TextView textCommentLikeCount, @NonNull TextView textCommentUser,
      @NonNull TextView textReplay, @NonNull TextView textSecondComment1,
      @NonNull TextView textSecondComment2, @NonNull TextView textSecondComment3,
      @NonNull TextView textSeeMoreComment, @NonNull TextView textTime,
      @NonNull LinearLayout viewAllShowTips, @NonNull TextView viewCommentTips,
      @NonNull LinearLayout viewSecondComment, @NonNull ImageView viewTriangle) {
    this.rootView = rootView;
    this.bottomMarginView = bottomMarginView;
    this.divider = divider;
    this.iconV = iconV;
    this.imageAvator = imageAvator;
    this.textCommentContent = textCommentContent;
    this.textCommentLikeCount = textCommentLikeCount;
    this.textCommentUser = textCommentUser;
    this.textReplay = textReplay;
    this.textSecondComment1 = textSecondComment1;
    this.textSecondComment2 = textSecondComment2;
    this.textSecondComment3 = textSecondComment3;
    this.textSeeMoreComment = textSeeMoreComment;
    this.textTime = textTime;
    this.viewAllShowTips = viewAllShowTips;
    this.viewCommentTips = viewCommentTips;
    this.viewSecondComment = viewSecondComment;
    this.viewTriangle = viewTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes are not turned into LayoutParams until
   * something adds the view to a container.
   */
  @NonNull
  public static DiscoverItemLayoutArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemLayoutArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent, which bind needs
    // for its root cast; a non-null parent still supplies LayoutParams. When attachToParent is
    // true, parent must be non-null, since addView below dereferences it.
    View root = inflater.inflate(R.layout.discover_item_layout_article_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null: it builds a binding with all seventeen children or throws. Lookup order
   * decides the message; for example, if both text_time and view_triangle are absent, text_time is
   * checked first, so the exception names textTime.
   */
  @NonNull
  public static DiscoverItemLayoutArticleCommentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its field name.
    String missingId;
    // Every break leaves this labelled block with missingId assigned and skips the return, so the
    // throw below runs only after a failed lookup.
    missingId: {
      View bottomMarginView = rootView.findViewById(R.id.bottom_margin_view);
      if (bottomMarginView == null) {
        missingId = "bottomMarginView";
        break missingId;
      }

      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }

      ImageView iconV = rootView.findViewById(R.id.icon_v);
      if (iconV == null) {
        missingId = "iconV";
        break missingId;
      }

      CircleImageView imageAvator = rootView.findViewById(R.id.image_avator);
      if (imageAvator == null) {
        missingId = "imageAvator";
        break missingId;
      }

      TextView textCommentContent = rootView.findViewById(R.id.text_comment_content);
      if (textCommentContent == null) {
        missingId = "textCommentContent";
        break missingId;
      }

      TextView textCommentLikeCount = rootView.findViewById(R.id.text_comment_like_count);
      if (textCommentLikeCount == null) {
        missingId = "textCommentLikeCount";
        break missingId;
      }

      TextView textCommentUser = rootView.findViewById(R.id.text_comment_user);
      if (textCommentUser == null) {
        missingId = "textCommentUser";
        break missingId;
      }

      TextView textReplay = rootView.findViewById(R.id.text_replay);
      if (textReplay == null) {
        missingId = "textReplay";
        break missingId;
      }

      TextView textSecondComment1 = rootView.findViewById(R.id.text_second_comment_1);
      if (textSecondComment1 == null) {
        missingId = "textSecondComment1";
        break missingId;
      }

      TextView textSecondComment2 = rootView.findViewById(R.id.text_second_comment_2);
      if (textSecondComment2 == null) {
        missingId = "textSecondComment2";
        break missingId;
      }

      TextView textSecondComment3 = rootView.findViewById(R.id.text_second_comment_3);
      if (textSecondComment3 == null) {
        missingId = "textSecondComment3";
        break missingId;
      }

      TextView textSeeMoreComment = rootView.findViewById(R.id.text_see_more_comment);
      if (textSeeMoreComment == null) {
        missingId = "textSeeMoreComment";
        break missingId;
      }

      TextView textTime = rootView.findViewById(R.id.text_time);
      if (textTime == null) {
        missingId = "textTime";
        break missingId;
      }

      LinearLayout viewAllShowTips = rootView.findViewById(R.id.view_all_show_tips);
      if (viewAllShowTips == null) {
        missingId = "viewAllShowTips";
        break missingId;
      }

      TextView viewCommentTips = rootView.findViewById(R.id.view_comment_tips);
      if (viewCommentTips == null) {
        missingId = "viewCommentTips";
        break missingId;
      }

      LinearLayout viewSecondComment = rootView.findViewById(R.id.view_second_comment);
      if (viewSecondComment == null) {
        missingId = "viewSecondComment";
        break missingId;
      }

      ImageView viewTriangle = rootView.findViewById(R.id.view_triangle);
      if (viewTriangle == null) {
        missingId = "viewTriangle";
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if rootView is
      // not a ConstraintLayout, for instance when bind is handed an inner view instead of the
      // layout root.
      return new DiscoverItemLayoutArticleCommentBinding((ConstraintLayout) rootView,
          bottomMarginView, divider, iconV, imageAvator, textCommentContent, textCommentLikeCount,
          textCommentUser, textReplay, textSecondComment1, textSecondComment2, textSecondComment3,
          textSeeMoreComment, textTime, viewAllShowTips, viewCommentTips, viewSecondComment,
          viewTriangle);
    }
    // The message is the fixed prefix plus the recorded name, e.g. "Missing required view with ID:
    // divider".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
