/*
 * Wraps one inflated layout whose root is a LinearLayout, and exposes its loading-status view,
 * pull-to-load-more list and title bar as typed fields. Both inflate overloads end in bind, which
 * looks up each child by id. The private constructor is reached only from bind, and only after
 * every lookup has succeeded, so each public field is non-null for the life of the object.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;

public final class MallActivityTabTotalGoodsEvaluateListBinding implements ViewBinding {
  /**
   * The view that bind received, handed out by getRoot as the top of this view tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingDataStatusView tabTotalEvaluateListActLoadingStatus;

  @NonNull
  public final PullLoadMoreRecyclerView tabTotalEvaluateListRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  private MallActivityTabTotalGoodsEvaluateListBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingDataStatusView tabTotalEvaluateListActLoadingStatus,
      @NonNull PullLoadMoreRecyclerView tabTotalEvaluateListRecyclerView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.tabTotalEvaluateListActLoadingStatus = tabTotalEvaluateListActLoadingStatus;
    this.tabTotalEvaluateListRecyclerView = tabTotalEvaluateListRecyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityTabTotalGoodsEvaluateListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityTabTotalGoodsEvaluateListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build LayoutParams
    // for that parent's type. Attaching is done separately below so that bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.mall_activity_tab_total_goods_evaluate_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityTabTotalGoodsEvaluateListBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so the error names the first missing view.
    String missingId;
    missingId: {
      missingId = "tabTotalEvaluateListActLoadingStatus";
      LoadingDataStatusView tabTotalEvaluateListActLoadingStatus = rootView.findViewById(R.id.tab_total_evaluate_list_act_loading_status);
      if (tabTotalEvaluateListActLoadingStatus == null) {
        break missingId;
      }

      missingId = "tabTotalEvaluateListRecyclerView";
      PullLoadMoreRecyclerView tabTotalEvaluateListRecyclerView = rootView.findViewById(R.id.tab_total_evaluate_list_recycler_view);
      if (tabTotalEvaluateListRecyclerView == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new MallActivityTabTotalGoodsEvaluateListBinding((LinearLayout) rootView,
          tabTotalEvaluateListActLoadingStatus, tabTotalEvaluateListRecyclerView, titleBar);
    }
    // Reached only through a break, and the message carries the field name rather than the
    // resource id: a layout without title_bar yields "Missing required view with ID: titleBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
