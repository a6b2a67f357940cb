/*
 * Binds the cspro_activity_faq_list layout to seven fields under a RelativeLayout root: a nested
 * header RelativeLayout, three title TextViews, a platform-widgets TabLayout, a divider view and a
 * HackyViewPager. The inflate overloads create the tree and delegate to bind. bind finds each view
 * by ID in a fixed order, stops at the first one that is absent, and throws an exception naming
 * it. Only when all seven are found does it call the private constructor, which is the sole way to
 * get an instance.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class CsproActivityFaqListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a separate RelativeLayout inside the tree, distinct from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout faqGroupListActivityHeaderLayout;

  @NonNull
  public final TextView faqGroupListTitleLeftView;

  @NonNull
  public final TextView faqGroupListTitleMiddleView;

  @NonNull
  public final TextView faqGroupListTitleRightView;

  @NonNull
  public final TabLayout faqGroupTabLayout;

  @NonNull
  public final View faqGroupTitleDivideLine;

  @NonNull
  public final HackyViewPager faqGroupViewPager;

  /**
   * Reached only from bind after every lookup has succeeded, so all public fields are non-null for
   * the binding's lifetime.
   */
  private CsproActivityFaqListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout faqGroupListActivityHeaderLayout,
      @NonNull TextView faqGroupListTitleLeftView, @NonNull TextView faqGroupListTitleMiddleView,
      @NonNull TextView faqGroupListTitleRightView, @NonNull TabLayout faqGroupTabLayout,
      @NonNull View faqGroupTitleDivideLine, @NonNull HackyViewPager faqGroupViewPager) {
    this.rootView = rootView;
    this.faqGroupListActivityHeaderLayout = faqGroupListActivityHeaderLayout;
    this.faqGroupListTitleLeftView = faqGroupListTitleLeftView;
    this.faqGroupListTitleMiddleView = faqGroupListTitleMiddleView;
    this.faqGroupListTitleRightView = faqGroupListTitleRightView;
    this.faqGroupTabLayout = faqGroupTabLayout;
    this.faqGroupTitleDivideLine = faqGroupTitleDivideLine;
    this.faqGroupViewPager = faqGroupViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproActivityFaqListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproActivityFaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but is told not to attach. The explicit
    // addView handles attachment, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cspro_activity_faq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproActivityFaqListBinding bind(@NonNull View rootView) {
    // Each step writes the field name into missingId before searching, so a break out of the block
    // hands the throw the name of the failed view. For example, if faq_group_title_divide_line is
    // missing, six lookups run, the view pager is never searched, and the message ends
    // "faqGroupTitleDivideLine".
    String missingId;
    missingId: {
      missingId = "faqGroupListActivityHeaderLayout";
      // findViewById searches the root and all its descendants. The title views are therefore
      // found wherever they sit in the tree, not only inside this header layout.
      RelativeLayout faqGroupListActivityHeaderLayout = rootView.findViewById(R.id.faq_group_list_activity_header_layout);
      if (faqGroupListActivityHeaderLayout == null) {
        break missingId;
      }

      missingId = "faqGroupListTitleLeftView";
      TextView faqGroupListTitleLeftView = rootView.findViewById(R.id.faq_group_list_title_left_view);
      if (faqGroupListTitleLeftView == null) {
        break missingId;
      }

      missingId = "faqGroupListTitleMiddleView";
      TextView faqGroupListTitleMiddleView = rootView.findViewById(R.id.faq_group_list_title_middle_view);
      if (faqGroupListTitleMiddleView == null) {
        break missingId;
      }

      missingId = "faqGroupListTitleRightView";
      TextView faqGroupListTitleRightView = rootView.findViewById(R.id.faq_group_list_title_right_view);
      if (faqGroupListTitleRightView == null) {
        break missingId;
      }

      missingId = "faqGroupTabLayout";
      // This TabLayout is the platform-widgets class imported above, not the Material one.
      TabLayout faqGroupTabLayout = rootView.findViewById(R.id.faq_group_tab_layout);
      if (faqGroupTabLayout == null) {
        break missingId;
      }

      missingId = "faqGroupTitleDivideLine";
      View faqGroupTitleDivideLine = rootView.findViewById(R.id.faq_group_title_divide_line);
      if (faqGroupTitleDivideLine == null) {
        break missingId;
      }

      missingId = "faqGroupViewPager";
      HackyViewPager faqGroupViewPager = rootView.findViewById(R.id.faq_group_view_pager);
      if (faqGroupViewPager == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new CsproActivityFaqListBinding((RelativeLayout) rootView,
          faqGroupListActivityHeaderLayout, faqGroupListTitleLeftView, faqGroupListTitleMiddleView,
          faqGroupListTitleRightView, faqGroupTabLayout, faqGroupTitleDivideLine,
          faqGroupViewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
