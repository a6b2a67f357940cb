/*
 * Binds the live auditorium group list layout, exposing its title bar, tab info layout, tab
 * layout, more second-category image, line view, view pager and loading status view as final
 * fields. inflate turns the layout into a view tree and passes it to bind. bind fetches each of
 * the seven views by id and returns a binding only when all are present, throwing otherwise.
 * Callers then read the fields directly instead of repeating findViewById.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class ActivityLiveAuditoriumGroupListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class under R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView liveAuditoriumMoreSecondCategoryImg;

  @NonNull
  public final RelativeLayout liveAuditoriumTabInfoLayout;

  /**
   * This is the TabLayout from the platform widgets package, not the Material one.
   */
  @NonNull
  public final TabLayout liveAuditoriumTabLayout;

  @NonNull
  public final HackyViewPager liveAuditoriumViewPager;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityLiveAuditoriumGroupListBinding(@NonNull RelativeLayout rootView,
      @NonNull View line, @NonNull ImageView liveAuditoriumMoreSecondCategoryImg,
      @NonNull RelativeLayout liveAuditoriumTabInfoLayout,
      @NonNull TabLayout liveAuditoriumTabLayout, @NonNull HackyViewPager liveAuditoriumViewPager,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.line = line;
    this.liveAuditoriumMoreSecondCategoryImg = liveAuditoriumMoreSecondCategoryImg;
    this.liveAuditoriumTabInfoLayout = liveAuditoriumTabInfoLayout;
    this.liveAuditoriumTabLayout = liveAuditoriumTabLayout;
    this.liveAuditoriumViewPager = liveAuditoriumViewPager;
    this.loadingStatusView = loadingStatusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveAuditoriumGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveAuditoriumGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches the root. When attachToParent is true, the root is added with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_live_auditorium_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveAuditoriumGroupListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Labeled block: each null lookup breaks out with missingId already naming the field, so the
    // throw below reports it. For example, an absent R.id.loading_status_view gives "Missing
    // required view with ID: loadingStatusView". On success the block returns from inside and
    // never reaches the throw.
    missingId: {
      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "liveAuditoriumMoreSecondCategoryImg";
      ImageView liveAuditoriumMoreSecondCategoryImg = rootView.findViewById(R.id.live_auditorium_more_second_category_img);
      if (liveAuditoriumMoreSecondCategoryImg == null) {
        break missingId;
      }

      missingId = "liveAuditoriumTabInfoLayout";
      RelativeLayout liveAuditoriumTabInfoLayout = rootView.findViewById(R.id.live_auditorium_tab_info_layout);
      if (liveAuditoriumTabInfoLayout == null) {
        break missingId;
      }

      missingId = "liveAuditoriumTabLayout";
      TabLayout liveAuditoriumTabLayout = rootView.findViewById(R.id.live_auditorium_tab_layout);
      if (liveAuditoriumTabLayout == null) {
        break missingId;
      }

      missingId = "liveAuditoriumViewPager";
      HackyViewPager liveAuditoriumViewPager = rootView.findViewById(R.id.live_auditorium_view_pager);
      if (liveAuditoriumViewPager == null) {
        break missingId;
      }

      missingId = "loadingStatusView";
      LoadingDataStatusView loadingStatusView = rootView.findViewById(R.id.loading_status_view);
      if (loadingStatusView == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout. Otherwise a ClassCastException is thrown
      // instead of the NullPointerException used for missing views.
      return new ActivityLiveAuditoriumGroupListBinding((RelativeLayout) rootView, line,
          liveAuditoriumMoreSecondCategoryImg, liveAuditoriumTabInfoLayout, liveAuditoriumTabLayout,
          liveAuditoriumViewPager, loadingStatusView, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
