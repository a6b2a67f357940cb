/*
 * Wraps a LinearLayout that holds a CirclePageIndicator and a HackyViewPager, and exposes both as
 * final fields. inflate builds the layout and hands its root to bind. bind resolves the indicator
 * first and the pager second, and throws as soon as one of them is absent, so a returned holder
 * always has both views.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.viewpager.indicator.CirclePageIndicator;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;

public final class DiscoverFragmentEmotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final HackyViewPager viewPager;

  private DiscoverFragmentEmotionBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverFragmentEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it after
   * inflation.
   */
  @NonNull
  public static DiscoverFragmentEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_fragment_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverFragmentEmotionBinding bind(@NonNull View rootView) {
    // Resolve each required view; the first missing one is reported by name.
    String missingId;
    missingId: {
      // findViewById searches the root and all its descendants. Its result is cast to the local's
      // declared type, so a view with this id but a different class fails with ClassCastException.
      CirclePageIndicator indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        missingId = "indicator";
        break missingId;
      }
      HackyViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new DiscoverFragmentEmotionBinding((LinearLayout) rootView, indicator, viewPager);
    }
    // For example, a layout with an indicator but no view_pager ends here with "Missing required
    // view with ID: viewPager".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
