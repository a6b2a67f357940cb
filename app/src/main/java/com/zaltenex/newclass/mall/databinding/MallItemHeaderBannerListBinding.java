/*
 * Binds a banner header item made of a ConstraintLayout root holding a looping view pager and a
 * line page indicator. Inflating R.layout.mall_item_header_banner_list and binding an existing
 * tree both pass through bind. bind finds the two children by ID and returns a binding only when
 * both exist, otherwise it throws naming the absent one.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.viewpager.LoopViewPager;
import com.lorlanex.android.platform.widgets.viewpager.indicator.EffectLinePageIndicator;

public final class MallItemHeaderBannerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EffectLinePageIndicator indicator;

  @NonNull
  public final LoopViewPager viewPager;

  private MallItemHeaderBannerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectLinePageIndicator indicator, @NonNull LoopViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemHeaderBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemHeaderBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's own root even when parent
    // is given; parent only shapes that root's layout parameters.
    View root = inflater.inflate(R.layout.mall_item_header_banner_list, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemHeaderBannerListBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its field name.
    String missingId;
    // The indicator is looked up before the pager, so when both are absent the exception names
    // indicator; the block exits to the throw on the first miss.
    missingId: {
      EffectLinePageIndicator indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        missingId = "indicator";
        break missingId;
      }

      LoopViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws a ClassCastException
      // instead of the missing-view error.
      return new MallItemHeaderBannerListBinding((ConstraintLayout) rootView, indicator, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
