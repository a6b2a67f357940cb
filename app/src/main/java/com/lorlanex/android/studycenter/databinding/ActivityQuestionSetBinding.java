/*
 * Binds the views of the activity_question_set layout into typed fields: two images, a title bar,
 * a tab layout, a plain View and a HackyViewPager. inflate builds the tree and delegates to bind,
 * and bind can also wrap a tree created elsewhere. bind checks six IDs in order and throws on the
 * first that is absent, so an instance only exists with every field non-null. getRoot returns the
 * root passed to bind.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class ActivityQuestionSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQsExplain;

  @NonNull
  public final TitleBar scQuestionSetTitleBar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Declared as a plain View, so the element under R.id.v_qs_explain may be of any View type.
   * Subtype methods need a cast by the caller.
   */
  @NonNull
  public final View vQsExplain;

  @NonNull
  public final ImageView viewCategoryMgr;

  @NonNull
  public final HackyViewPager viewPager;

  private ActivityQuestionSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQsExplain, @NonNull TitleBar scQuestionSetTitleBar,
      @NonNull TabLayout tabLayout, @NonNull View vQsExplain, @NonNull ImageView viewCategoryMgr,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.ivQsExplain = ivQsExplain;
    this.scQuestionSetTitleBar = scQuestionSetTitleBar;
    this.tabLayout = tabLayout;
    this.vQsExplain = vQsExplain;
    this.viewCategoryMgr = viewCategoryMgr;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false even when a parent is given, because the inflater would otherwise
    // return the parent. That way bind always receives this layout's root.
    View root = inflater.inflate(R.layout.activity_question_set, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionSetBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception names the first absent view. For example, if the
    // image, title bar and tab layout are found but R.id.v_qs_explain is not, the message ends in
    // vQsExplain, and viewCategoryMgr and viewPager are not looked up.
    String missingId;
    missingId: {
      missingId = "ivQsExplain";
      ImageView ivQsExplain = rootView.findViewById(R.id.iv_qs_explain);
      if (ivQsExplain == null) {
        break missingId;
      }

      missingId = "scQuestionSetTitleBar";
      TitleBar scQuestionSetTitleBar = rootView.findViewById(R.id.sc_question_set_title_bar);
      if (scQuestionSetTitleBar == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "vQsExplain";
      View vQsExplain = rootView.findViewById(R.id.v_qs_explain);
      if (vQsExplain == null) {
        break missingId;
      }

      missingId = "viewCategoryMgr";
      ImageView viewCategoryMgr = rootView.findViewById(R.id.view_category_mgr);
      if (viewCategoryMgr == null) {
        break missingId;
      }

      missingId = "viewPager";
      HackyViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      // Two arguments share the ImageView type, so swapping ivQsExplain and viewCategoryMgr would
      // compile but bind each to the other's view.
      return new ActivityQuestionSetBinding((ConstraintLayout) rootView, ivQsExplain,
          scQuestionSetTitleBar, tabLayout, vQsExplain, viewCategoryMgr, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
