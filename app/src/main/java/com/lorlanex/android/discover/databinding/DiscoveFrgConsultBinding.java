/*
 * Gives typed access to the views of the discove_frg_consult layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required child by id and calls the
 * private constructor only after every lookup succeeds, so every public field is non-null once an
 * instance exists. If any child is missing, binding stops with a NullPointerException that names
 * the first absent field.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class DiscoveFrgConsultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView discoverFrgTabCount;

  @NonNull
  public final TabLayout discoverFrgTabLayout;

  @NonNull
  public final HackyViewPager discoverFrgViewPager;

  @NonNull
  public final ConstraintLayout imagePublish;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final FrameLayout topTab;

  /**
   * Private, so instances come only from bind after all six views were found.
   */
  private DiscoveFrgConsultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView discoverFrgTabCount, @NonNull TabLayout discoverFrgTabLayout,
      @NonNull HackyViewPager discoverFrgViewPager, @NonNull ConstraintLayout imagePublish,
      @NonNull ImageView ivSearch, @NonNull FrameLayout topTab) {
    this.rootView = rootView;
    this.discoverFrgTabCount = discoverFrgTabCount;
    this.discoverFrgTabLayout = discoverFrgTabLayout;
    this.discoverFrgViewPager = discoverFrgViewPager;
    this.imagePublish = imagePublish;
    this.ivSearch = ivSearch;
    this.topTab = topTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveFrgConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the layout_ attributes of the top element have no parent to apply to, and
    // the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveFrgConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build matching
    // LayoutParams, and attaching is done by hand below, which throws if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.discove_frg_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveFrgConsultBinding bind(@NonNull View rootView) {
    // Set to a field name just before each lookup, so a null result breaks out with that name
    // still held; e.g. if discover_frg_tab_count is found but discover_frg_tab_layout is not, the
    // message ends in discoverFrgTabLayout.
    String missingId;
    missingId: {
      missingId = "discoverFrgTabCount";
      ImageView discoverFrgTabCount = (ImageView) rootView.findViewById(R.id.discover_frg_tab_count);
      if (discoverFrgTabCount == null) {
        break missingId;
      }

      missingId = "discoverFrgTabLayout";
      TabLayout discoverFrgTabLayout = (TabLayout) rootView.findViewById(R.id.discover_frg_tab_layout);
      if (discoverFrgTabLayout == null) {
        break missingId;
      }

      missingId = "discoverFrgViewPager";
      HackyViewPager discoverFrgViewPager = (HackyViewPager) rootView.findViewById(R.id.discover_frg_view_pager);
      if (discoverFrgViewPager == null) {
        break missingId;
      }

      missingId = "imagePublish";
      ConstraintLayout imagePublish = (ConstraintLayout) rootView.findViewById(R.id.image_publish);
      if (imagePublish == null) {
        break missingId;
      }

      missingId = "ivSearch";
      ImageView ivSearch = (ImageView) rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "topTab";
      FrameLayout topTab = (FrameLayout) rootView.findViewById(R.id.top_tab);
      if (topTab == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root cast throws ClassCastException unless the
      // passed view is a ConstraintLayout.
      return new DiscoveFrgConsultBinding((ConstraintLayout) rootView, discoverFrgTabCount,
          discoverFrgTabLayout, discoverFrgViewPager, imagePublish, ivSearch, topTab);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
