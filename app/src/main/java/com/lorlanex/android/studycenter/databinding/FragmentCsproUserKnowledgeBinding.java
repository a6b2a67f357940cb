/*
 * Binds the fragment_cspro_user_knowledge layout, whose root is a RelativeLayout, to a TabLayout
 * and a HackyViewPager. Both inflate overloads inflate the layout without attaching it and pass
 * the root to bind. bind looks up the tab layout first and then the pager, and it throws a
 * NullPointerException naming whichever of them is missing first.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class FragmentCsproUserKnowledgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HackyViewPager viewpager;

  private FragmentCsproUserKnowledgeBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull HackyViewPager viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCsproUserKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no container is available to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsproUserKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below does the attaching, and it throws
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_cspro_user_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsproUserKnowledgeBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // If tab_layout is missing, the break happens with missingId set to tabLayout, and viewpager
    // is never searched.
    missingId: {
      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "viewpager";
      HackyViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or a ClassCastException is thrown.
      return new FragmentCsproUserKnowledgeBinding((RelativeLayout) rootView, tabLayout, viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
