/*
 * Binds the common footer layout of a discover item: a spacer-like plain view, three
 * ImageCountFuncView buttons, a LinearLayout container and a topic view. inflate adds the layout
 * into the caller's parent and binds that parent, which getRoot then returns; bind can also be
 * applied to a tree that already contains the layout. Binding succeeds only if all six ids
 * resolve, otherwise it throws naming the first missing field.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.discover.widget.ImageCountFuncView;
import com.zaltenex.newclass.discover.widget.article.DiscoverTopicContentView;
import com.lorlanex.android.discover.common.R;

public final class DiscoverItemCommonFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so any view class carrying bottom_seat_layout satisfies the lookup.
   */
  @NonNull
  public final View bottomSeatLayout;

  /**
   * The three ImageCountFuncView fields share one type and differ only by id; bind cannot tell if
   * those ids are swapped in the layout.
   */
  @NonNull
  public final ImageCountFuncView footerEvaluateView;

  @NonNull
  public final ImageCountFuncView footerPraiseView;

  @NonNull
  public final ImageCountFuncView footerShareView;

  @NonNull
  public final LinearLayout llFooterContainer;

  @NonNull
  public final DiscoverTopicContentView topicView;

  private DiscoverItemCommonFooterLayoutBinding(@NonNull View rootView,
      @NonNull View bottomSeatLayout, @NonNull ImageCountFuncView footerEvaluateView,
      @NonNull ImageCountFuncView footerPraiseView, @NonNull ImageCountFuncView footerShareView,
      @NonNull LinearLayout llFooterContainer, @NonNull DiscoverTopicContentView topicView) {
    this.rootView = rootView;
    this.bottomSeatLayout = bottomSeatLayout;
    this.footerEvaluateView = footerEvaluateView;
    this.footerPraiseView = footerPraiseView;
    this.footerShareView = footerShareView;
    this.llFooterContainer = llFooterContainer;
    this.topicView = topicView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemCommonFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", since @NonNull is not checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means bind searches parent, and getRoot returns it rather than a
    // separate layout root.
    inflater.inflate(R.layout.discover_item_common_footer_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DiscoverItemCommonFooterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // Lookups follow field order; the first null result breaks out, and later ids are not checked
    // at all.
    missingId: {
      missingId = "bottomSeatLayout";
      View bottomSeatLayout = rootView.findViewById(R.id.bottom_seat_layout);
      if (bottomSeatLayout == null) {
        break missingId;
      }

      missingId = "footerEvaluateView";
      ImageCountFuncView footerEvaluateView = rootView.findViewById(R.id.footer_evaluate_view);
      if (footerEvaluateView == null) {
        break missingId;
      }

      missingId = "footerPraiseView";
      ImageCountFuncView footerPraiseView = rootView.findViewById(R.id.footer_praise_view);
      if (footerPraiseView == null) {
        break missingId;
      }

      missingId = "footerShareView";
      ImageCountFuncView footerShareView = rootView.findViewById(R.id.footer_share_view);
      if (footerShareView == null) {
        break missingId;
      }

      missingId = "llFooterContainer";
      LinearLayout llFooterContainer = rootView.findViewById(R.id.ll_footer_container);
      if (llFooterContainer == null) {
        break missingId;
      }

      missingId = "topicView";
      DiscoverTopicContentView topicView = rootView.findViewById(R.id.topic_view);
      if (topicView == null) {
        break missingId;
      }

      // Every lookup above returned non-null, so all six public fields of the new binding are set.
      return new DiscoverItemCommonFooterLayoutBinding((View) rootView, bottomSeatLayout,
          footerEvaluateView, footerPraiseView, footerShareView, llFooterContainer, topicView);
    }
    // Example: a tree with everything except topic_view throws "Missing required view with ID:
    // topicView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
