/*
 * Holds typed references to the views of the goods-detail comment row layout: an avatar image, a
 * star rating bar and four text views. inflate inflates the layout and passes its root to bind,
 * and bind can also be called directly on a root that is already inflated. bind looks up each
 * child by id in a fixed order. It then either builds the holder or throws, naming the first child
 * it could not find.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.ratingbar.AndRatingBar;

public final class MallGoodsDetailItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommentAvatar;

  @NonNull
  public final AndRatingBar rbCommentStar;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentDaytime;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvThumbUp;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private MallGoodsDetailItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCommentAvatar, @NonNull AndRatingBar rbCommentStar,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentDaytime,
      @NonNull TextView tvCommentName, @NonNull TextView tvThumbUp) {
    this.rootView = rootView;
    this.ivCommentAvatar = ivCommentAvatar;
    this.rbCommentStar = rbCommentStar;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentDaytime = tvCommentDaytime;
    this.tvCommentName = tvCommentName;
    this.tvThumbUp = tvThumbUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching lets the inflater build layout params from parent
    // while leaving the add to the next step; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemCommentBinding bind(@NonNull View rootView) {
    // missingId is set before each lookup, so a null result that breaks out of the block still
    // names the child that failed; if several children are absent, only the first in this order is
    // reported.
    String missingId;
    missingView: {
      missingId = "ivCommentAvatar";
      ImageView ivCommentAvatar = rootView.findViewById(R.id.iv_comment_avatar);
      if (ivCommentAvatar == null) {
        break missingView;
      }

      missingId = "rbCommentStar";
      AndRatingBar rbCommentStar = rootView.findViewById(R.id.rb_comment_star);
      if (rbCommentStar == null) {
        break missingView;
      }

      missingId = "tvCommentContent";
      TextView tvCommentContent = rootView.findViewById(R.id.tv_comment_content);
      if (tvCommentContent == null) {
        break missingView;
      }

      missingId = "tvCommentDaytime";
      TextView tvCommentDaytime = rootView.findViewById(R.id.tv_comment_daytime);
      if (tvCommentDaytime == null) {
        break missingView;
      }

      missingId = "tvCommentName";
      TextView tvCommentName = rootView.findViewById(R.id.tv_comment_name);
      if (tvCommentName == null) {
        break missingView;
      }

      missingId = "tvThumbUp";
      TextView tvThumbUp = rootView.findViewById(R.id.tv_thumb_up);
      if (tvThumbUp == null) {
        break missingView;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new MallGoodsDetailItemCommentBinding((ConstraintLayout) rootView, ivCommentAvatar,
          rbCommentStar, tvCommentContent, tvCommentDaytime, tvCommentName, tvThumbUp);
    }
    // Reached only through a break: for example, a layout lacking tv_thumb_up passes the first
    // five checks and throws with a message ending in tvThumbUp.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
