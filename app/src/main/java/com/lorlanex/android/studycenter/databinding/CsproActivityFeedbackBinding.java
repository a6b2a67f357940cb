/*
 * Binds the cspro_activity_feedback layout to seven typed fields under a CSProConstraintLayout
 * root. The inflate overloads produce the tree and pass it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind looks the views up in declaration order and returns a binding only if
 * all are present. Otherwise it throws a NullPointerException with the name of the first missing
 * view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.CSProConstraintLayout;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class CsproActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final CSProConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Space guide;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView tipsImage;

  @NonNull
  public final ConstraintLayout tipsParentView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final HackyViewPager viewpager;

  /**
   * Private, so bind is the only caller, and every argument has already been checked for null.
   */
  private CsproActivityFeedbackBinding(@NonNull CSProConstraintLayout rootView,
      @NonNull View divider, @NonNull Space guide, @NonNull TabLayout tabLayout,
      @NonNull ImageView tipsImage, @NonNull ConstraintLayout tipsParentView,
      @NonNull TitleBar titleBar, @NonNull HackyViewPager viewpager) {
    this.rootView = rootView;
    this.divider = divider;
    this.guide = guide;
    this.tabLayout = tabLayout;
    this.tipsImage = tipsImage;
    this.tipsParentView = tipsParentView;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  /**
   * The return type is narrowed to CSProConstraintLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public CSProConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params. The explicit addView attaches the view, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cspro_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproActivityFeedbackBinding bind(@NonNull View rootView) {
    // missingId is updated before every lookup, so the throw reports whichever view broke the
    // sequence. For example, if tips_parent_view is absent, the message ends "tipsParentView", and
    // title_bar and viewpager are never searched.
    String missingId;
    missingId: {
      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "guide";
      Space guide = rootView.findViewById(R.id.guide);
      if (guide == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tipsImage";
      ImageView tipsImage = rootView.findViewById(R.id.tips_image);
      if (tipsImage == null) {
        break missingId;
      }

      missingId = "tipsParentView";
      // tipsParentView is an inner ConstraintLayout and is a different view from the
      // CSProConstraintLayout root.
      ConstraintLayout tipsParentView = rootView.findViewById(R.id.tips_parent_view);
      if (tipsParentView == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "viewpager";
      HackyViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The root passed to bind must be a CSProConstraintLayout or a subclass of it; any other
      // type makes this cast throw ClassCastException.
      return new CsproActivityFeedbackBinding((CSProConstraintLayout) rootView, divider, guide,
          tabLayout, tipsImage, tipsParentView, titleBar, viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
