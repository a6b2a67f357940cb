/*
 * Holds typed references to the root ConstraintLayout of the sc_activity_exam_service layout and
 * to five child views, with bottomLayout wrapped in its own nested binding. Both inflate overloads
 * end in bind, which can also be called on a view that is already inflated. Each view is looked up
 * once, so the references never follow later changes to the hierarchy.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class ScActivityExamServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the view with id bottom_layout, so its children are reached through this nested
   * binding rather than through findViewById here.
   */
  @NonNull
  public final ScItemLayoutKefuLayoutBinding bottomLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final HqwxRefreshLayout serviceRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  private ScActivityExamServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScItemLayoutKefuLayoutBinding bottomLayout, @NonNull View lineView,
      @NonNull HqwxRefreshLayout serviceRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.lineView = lineView;
    this.serviceRefreshLayout = serviceRefreshLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityExamServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityExamServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the view is
    // attached by hand below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sc_activity_exam_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityExamServiceBinding bind(@NonNull View rootView) {
    // Each failed lookup records the binding field name and jumps to the throw below.
    String missingId;
    // Lookups run in field order, so when several views are missing only the first one in this
    // order is named.
    missingId: {
      missingId = "bottomLayout";
      View bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested binding is built before lineView is checked, so it runs even if a later lookup
      // fails.
      ScItemLayoutKefuLayoutBinding binding_bottomLayout = ScItemLayoutKefuLayoutBinding.bind(bottomLayout);

      missingId = "lineView";
      View lineView = rootView.findViewById(R.id.line_view);
      if (lineView == null) {
        break missingId;
      }

      missingId = "serviceRefreshLayout";
      HqwxRefreshLayout serviceRefreshLayout = rootView.findViewById(R.id.service_refresh_layout);
      if (serviceRefreshLayout == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ScActivityExamServiceBinding((ConstraintLayout) rootView, binding_bottomLayout,
          lineView, serviceRefreshLayout, tabLayout, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
