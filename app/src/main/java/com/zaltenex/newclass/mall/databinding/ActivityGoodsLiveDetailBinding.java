/*
 * Binds the goods live detail layout, exposing the header layout, back and share icons, header
 * bar, status view, tab layout and view pager as final fields. inflate builds the view tree and
 * delegates to bind. bind looks up every view by id and either returns a full binding or throws,
 * naming the first view it could not find. The layout has an inner view with id root_view, so the
 * binding keeps two roots: rootView_ for the inflated top view returned by getRoot, and rootView
 * for that inner child.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.liveinfo.livedetail.header.LiveDetailHeaderLayout;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class ActivityGoodsLiveDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LiveDetailHeaderLayout goodsDetailHeaderLayout;

  @NonNull
  public final ImageView ivBackHeader;

  @NonNull
  public final ImageView ivShareHeader;

  @NonNull
  public final ConstraintLayout rlHeaderBar;

  /**
   * This is the inner ConstraintLayout found under R.id.root_view, not the view returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HackyViewPager viewPager;

  private ActivityGoodsLiveDetailBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LiveDetailHeaderLayout goodsDetailHeaderLayout, @NonNull ImageView ivBackHeader,
      @NonNull ImageView ivShareHeader, @NonNull ConstraintLayout rlHeaderBar,
      @NonNull ConstraintLayout rootView, @NonNull LoadingDataStatusView statusView,
      @NonNull TabLayout tabLayout, @NonNull HackyViewPager viewPager) {
    this.rootView_ = rootView_;
    this.goodsDetailHeaderLayout = goodsDetailHeaderLayout;
    this.ivBackHeader = ivBackHeader;
    this.ivShareHeader = ivShareHeader;
    this.rlHeaderBar = rlHeaderBar;
    this.rootView = rootView;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityGoodsLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_goods_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsLiveDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // missingId is set before each lookup. When a null result breaks out of this block, missingId
    // holds that view's field name for the exception message.
    missingId: {
      missingId = "goodsDetailHeaderLayout";
      LiveDetailHeaderLayout goodsDetailHeaderLayout = rootView.findViewById(R.id.goods_detail_header_layout);
      if (goodsDetailHeaderLayout == null) {
        break missingId;
      }

      missingId = "ivBackHeader";
      ImageView ivBackHeader = rootView.findViewById(R.id.iv_back_header);
      if (ivBackHeader == null) {
        break missingId;
      }

      missingId = "ivShareHeader";
      ImageView ivShareHeader = rootView.findViewById(R.id.iv_share_header);
      if (ivShareHeader == null) {
        break missingId;
      }

      missingId = "rlHeaderBar";
      ConstraintLayout rlHeaderBar = rootView.findViewById(R.id.rl_header_bar);
      if (rlHeaderBar == null) {
        break missingId;
      }

      // Here the local rootView_ is the inner root_view child, while the parameter rootView is the
      // outer view. The constructor call swaps them into the matching fields.
      missingId = "rootView";
      ConstraintLayout rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "viewPager";
      HackyViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The outer view is cast to ConstraintLayout, so binding any other root type throws
      // ClassCastException.
      return new ActivityGoodsLiveDetailBinding((ConstraintLayout) rootView,
          goodsDetailHeaderLayout, ivBackHeader, ivShareHeader, rlHeaderBar, rootView_, statusView,
          tabLayout, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
