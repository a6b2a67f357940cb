/*
 * Binds the activity_cspro_knowledge_list layout, whose LinearLayout root holds a back image, a
 * title, a tab layout and a pager. inflate turns the layout resource into views without attaching
 * them, optionally adds the root to a parent, and hands it to bind. bind resolves each required
 * child by ID in a fixed order and fails on the first one that is absent. The resulting object
 * only holds view references and keeps no other state.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class ActivityCsproKnowledgeListBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot. It is distinct from the public rootView field, which
   * is a LinearLayout child found by the ID root_view.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView flBack;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final HackyViewPager viewpager;

  private ActivityCsproKnowledgeListBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView flBack, @NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull TextView titleTv, @NonNull HackyViewPager viewpager) {
    this.rootLayout = rootLayout;
    this.flBack = flBack;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCsproKnowledgeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and adding the root afterwards lets parent lend its layout
   * params without attaching during inflation. Passing true for attachToParent needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityCsproKnowledgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cspro_knowledge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCsproKnowledgeListBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.fl_back;
      ImageView flBack = rootView.findViewById(id);
      if (flBack == null) {
        missingId = "flBack";
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView_ so it does not shadow the rootView parameter, which is still needed for
      // the remaining lookups and the final cast.
      LinearLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        missingId = "rootView";
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        missingId = "tabLayout";
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        missingId = "titleTv";
        break missingId;
      }

      id = R.id.viewpager;
      HackyViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        missingId = "viewpager";
        break missingId;
      }

      return new ActivityCsproKnowledgeListBinding((LinearLayout) rootView, flBack, rootView_,
          tabLayout, titleTv, viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
