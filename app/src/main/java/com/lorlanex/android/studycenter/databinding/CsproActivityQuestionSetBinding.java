/*
 * Binds the question set screen layout, whose ConstraintLayout root holds a top tab strip, a title
 * bar, a background canvas, a view pager and a divider. inflate builds the layout and passes its
 * root to bind, which looks up each child and throws if one is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class CsproActivityQuestionSetBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayoutTop;

  @NonNull
  public final TitleBar titleBarSet;

  @NonNull
  public final CanvasView viewBg1;

  @NonNull
  public final HackyViewPager viewPagerSet;

  /**
   * Typed only as View, so a view of any class under R.id.view_top_divider satisfies the lookup.
   */
  @NonNull
  public final View viewTopDivider;

  private CsproActivityQuestionSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayoutTop, @NonNull TitleBar titleBarSet, @NonNull CanvasView viewBg1,
      @NonNull HackyViewPager viewPagerSet, @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.tabLayoutTop = tabLayoutTop;
    this.titleBarSet = titleBarSet;
    this.viewBg1 = viewBg1;
    this.viewPagerSet = viewPagerSet;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproActivityQuestionSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproActivityQuestionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params but keeps the returned view as the layout
    // root, which bind requires. Attaching is done below when requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.cspro_activity_question_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproActivityQuestionSetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by name.
    String missingId;
    // The checks run in field order, so only the first absent view is reported. For example, if
    // both view_bg1 and view_pager_set are missing, the message names "viewBg1".
    missingId: {
      missingId = "tabLayoutTop";
      TabLayout tabLayoutTop = rootView.findViewById(R.id.tab_layout_top);
      if (tabLayoutTop == null) {
        break missingId;
      }

      missingId = "titleBarSet";
      TitleBar titleBarSet = rootView.findViewById(R.id.title_bar_set);
      if (titleBarSet == null) {
        break missingId;
      }

      missingId = "viewBg1";
      CanvasView viewBg1 = rootView.findViewById(R.id.view_bg1);
      if (viewBg1 == null) {
        break missingId;
      }

      missingId = "viewPagerSet";
      HackyViewPager viewPagerSet = rootView.findViewById(R.id.view_pager_set);
      if (viewPagerSet == null) {
        break missingId;
      }

      missingId = "viewTopDivider";
      View viewTopDivider = rootView.findViewById(R.id.view_top_divider);
      if (viewTopDivider == null) {
        break missingId;
      }

      // The view passed to bind must be a ConstraintLayout, or this cast throws a
      // ClassCastException.
      return new CsproActivityQuestionSetBinding((ConstraintLayout) rootView, tabLayoutTop,
          titleBarSet, viewBg1, viewPagerSet, viewTopDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
