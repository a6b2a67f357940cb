/*
 * Holds typed references to the comment section header layout: a "more" text view and a bold
 * section title under a ConstraintLayout root. inflate creates the layout and hands its root to
 * bind. bind finds both children by id and throws, naming the first one that is absent.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class MallGoodsDetailItemCommentTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCommentMore;

  @NonNull
  public final MediumBoldTextView tvCommentSectionTitle;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private MallGoodsDetailItemCommentTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCommentMore, @NonNull MediumBoldTextView tvCommentSectionTitle) {
    this.rootView = rootView;
    this.tvCommentMore = tvCommentMore;
    this.tvCommentSectionTitle = tvCommentSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; attaching, when requested, happens
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_comment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemCommentTitleBinding bind(@NonNull View rootView) {
    // Records the name of the child looked up next, so the throw after the block can report which
    // one was null.
    String missingId;
    missingView: {
      missingId = "tvCommentMore";
      TextView tvCommentMore = rootView.findViewById(R.id.tv_comment_more);
      if (tvCommentMore == null) {
        break missingView;
      }

      missingId = "tvCommentSectionTitle";
      MediumBoldTextView tvCommentSectionTitle = rootView.findViewById(R.id.tv_comment_section_title);
      if (tvCommentSectionTitle == null) {
        break missingView;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new MallGoodsDetailItemCommentTitleBinding((ConstraintLayout) rootView, tvCommentMore,
          tvCommentSectionTitle);
    }
    // For example, a layout with tv_comment_more but no tv_comment_section_title fails the second
    // check and reports tvCommentSectionTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
