/*
 * Collects the views of the activity_product_record_list layout into one object: a loading-status
 * view, a pager with swipe control, a tab layout and a title bar. Callers obtain it from inflate,
 * which builds the tree and delegates to bind, or from bind on a tree they already hold. bind
 * resolves the four IDs in a fixed order and fails on the first one that is absent. The
 * constructor runs only after every lookup succeeds, so each public field is non-null.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.SwipeDisableViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class ActivityProductRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingDataStatusView productListActLoadingLayout;

  @NonNull
  public final SwipeDisableViewPager productListActPager;

  @NonNull
  public final TabLayout productListActTabLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityProductRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingDataStatusView productListActLoadingLayout,
      @NonNull SwipeDisableViewPager productListActPager,
      @NonNull TabLayout productListActTabLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.productListActLoadingLayout = productListActLoadingLayout;
    this.productListActPager = productListActPager;
    this.productListActTabLayout = productListActTabLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching. The caller decides where getRoot() is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when a parent is given. With true, the inflater would
    // return the parent, and bind would then search and cast the parent rather than this layout's
    // root.
    View root = inflater.inflate(R.layout.activity_product_record_list, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductRecordListBinding bind(@NonNull View rootView) {
    // Holds the field name of the view currently being looked up, so the exception names the first
    // missing one. For example, if the pager and loading layout are found but the tab layout is
    // not, the message ends in productListActTabLayout and titleBar is never checked.
    String missingId;
    missingId: {
      missingId = "productListActLoadingLayout";
      LoadingDataStatusView productListActLoadingLayout = rootView.findViewById(R.id.product_list_act_loading_layout);
      if (productListActLoadingLayout == null) {
        break missingId;
      }

      missingId = "productListActPager";
      SwipeDisableViewPager productListActPager = rootView.findViewById(R.id.product_list_act_pager);
      if (productListActPager == null) {
        break missingId;
      }

      missingId = "productListActTabLayout";
      TabLayout productListActTabLayout = rootView.findViewById(R.id.product_list_act_tab_layout);
      if (productListActTabLayout == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // four lookups have passed.
      return new ActivityProductRecordListBinding((LinearLayout) rootView,
          productListActLoadingLayout, productListActPager, productListActTabLayout, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
