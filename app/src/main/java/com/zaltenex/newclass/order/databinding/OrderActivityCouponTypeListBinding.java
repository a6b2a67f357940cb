/*
 * Binds a TabLayout, a HackyViewPager and a TitleBar from the coupon-type-list layout to typed
 * fields under a LinearLayout root. Both inflate() overloads end in bind(), which is also public
 * for existing views, and only bind() calls the private constructor, after all three lookups
 * succeed.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class OrderActivityCouponTypeListBinding implements ViewBinding {
  /**
   * Root returned by getRoot(); bind() requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout couponGroupFrgTabLayout;

  @NonNull
  public final HackyViewPager couponGroupViewPager;

  @NonNull
  public final TitleBar titleBar;

  private OrderActivityCouponTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout couponGroupFrgTabLayout, @NonNull HackyViewPager couponGroupViewPager,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.couponGroupFrgTabLayout = couponGroupFrgTabLayout;
    this.couponGroupViewPager = couponGroupViewPager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attaching: the root is returned detached, and its XML layout_ attributes
   * are not turned into layout parameters.
   */
  @NonNull
  public static OrderActivityCouponTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityCouponTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_activity_coupon_type_list, parent, false);
    // The inflater itself was told not to attach, so root is the layout's own top view; attaching
    // here with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityCouponTypeListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      // IDs are checked in the order tab layout, view pager, title bar, and the first absent one
      // ends the search and names that field in the error.
      id = R.id.coupon_group_frg_tab_layout;
      TabLayout couponGroupFrgTabLayout = rootView.findViewById(id);
      if (couponGroupFrgTabLayout == null) {
        missingId = "couponGroupFrgTabLayout";
        break missingId;
      }

      id = R.id.coupon_group_view_pager;
      HackyViewPager couponGroupViewPager = rootView.findViewById(id);
      if (couponGroupViewPager == null) {
        missingId = "couponGroupViewPager";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      // Throws a ClassCastException if the root view is not a LinearLayout.
      return new OrderActivityCouponTypeListBinding((LinearLayout) rootView,
          couponGroupFrgTabLayout, couponGroupViewPager, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
