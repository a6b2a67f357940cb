/*
 * Binds the comment detail item layout to typed references for eight required child views,
 * including an inner ConstraintLayout with the id root_view. Two ConstraintLayouts are kept: the
 * private rootLayout is the inflated root returned by getRoot, and the public rootView field is
 * the view found by the id root_view. inflate inflates the layout and delegates to bind. bind
 * checks each child in order and throws on the first one missing, so a constructed binding has
 * every field set.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class DiscoverItemLayoutCommentDetailBinding implements ViewBinding {
  /**
   * This private outer root is what getRoot returns. Do not confuse it with the public rootView
   * field below.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconV;

  @NonNull
  public final CircleImageView imageAvator;

  /**
   * This view is found by the id root_view beneath the root. findViewById also matches the view it
   * is called on, so this is the root object itself if the root carries that id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textCommentContent;

  @NonNull
  public final TextView textCommentLikeCount;

  @NonNull
  public final TextView textCommentUser;

  @NonNull
  public final TextView textReplay;

  @NonNull
  public final TextView textTime;

  private DiscoverItemLayoutCommentDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView iconV, @NonNull CircleImageView imageAvator,
      @NonNull ConstraintLayout rootView, @NonNull TextView textCommentContent,
      @NonNull TextView textCommentLikeCount, @NonNull TextView textCommentUser,
      @NonNull TextView textReplay, @NonNull TextView textTime) {
    this.rootLayout = rootLayout;
    this.iconV = iconV;
    this.imageAvator = imageAvator;
    this.rootView = rootView;
    this.textCommentContent = textCommentContent;
    this.textCommentLikeCount = textCommentLikeCount;
    this.textCommentUser = textCommentUser;
    this.textReplay = textReplay;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DiscoverItemLayoutCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemLayoutCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_item_layout_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemLayoutCommentDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    int id;
    String missingId;
    missingId: {
      id = R.id.icon_v;
      missingId = "iconV";
      ImageView iconV = rootView.findViewById(id);
      if (iconV == null) {
        break missingId;
      }

      id = R.id.image_avator;
      missingId = "imageAvator";
      CircleImageView imageAvator = rootView.findViewById(id);
      if (imageAvator == null) {
        break missingId;
      }

      id = R.id.root_view;
      missingId = "rootView";
      // The local is named rootViewLayout because the parameter rootView already holds the
      // inflated root. The two must stay in their separate constructor positions.
      ConstraintLayout rootViewLayout = rootView.findViewById(id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.text_comment_content;
      missingId = "textCommentContent";
      TextView textCommentContent = rootView.findViewById(id);
      if (textCommentContent == null) {
        break missingId;
      }

      id = R.id.text_comment_like_count;
      missingId = "textCommentLikeCount";
      TextView textCommentLikeCount = rootView.findViewById(id);
      if (textCommentLikeCount == null) {
        break missingId;
      }

      id = R.id.text_comment_user;
      missingId = "textCommentUser";
      TextView textCommentUser = rootView.findViewById(id);
      if (textCommentUser == null) {
        break missingId;
      }

      id = R.id.text_replay;
      missingId = "textReplay";
      TextView textReplay = rootView.findViewById(id);
      if (textReplay == null) {
        break missingId;
      }

      id = R.id.text_time;
      missingId = "textTime";
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // The cast root becomes rootLayout, and the looked-up rootViewLayout becomes the public
      // rootView field. A root that is not a ConstraintLayout throws ClassCastException.
      return new DiscoverItemLayoutCommentDetailBinding((ConstraintLayout) rootView, iconV,
          imageAvator, rootViewLayout, textCommentContent, textCommentLikeCount, textCommentUser,
          textReplay, textTime);
    }
    // missingId names the first failed lookup. For example, if the first six views are found but
    // text_replay is absent, the message ends in "textReplay".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
