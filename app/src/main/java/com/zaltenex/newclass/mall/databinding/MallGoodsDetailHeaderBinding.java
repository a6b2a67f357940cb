/*
 * Binds a ConstraintLayout header holding a ViewPager2 and a CanvasClipTextView, both taken from
 * the mall_goods_detail_header layout. Inflation hands the new tree straight to bind. bind finds
 * the two children by id and throws a NullPointerException naming the first absent one rather than
 * returning a partial binding.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

public final class MallGoodsDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CanvasClipTextView tvIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private MallGoodsDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CanvasClipTextView tvIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvIndicator = tvIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params; use the three-argument
    // form to get params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mall_goods_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailHeaderBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception.
    String missingId;
    missingId: {
      // tvIndicator is checked before viewPager, so a layout lacking both reports tvIndicator.
      missingId = "tvIndicator";
      CanvasClipTextView tvIndicator = rootView.findViewById(R.id.tv_indicator);
      if (tvIndicator == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new MallGoodsDetailHeaderBinding((ConstraintLayout) rootView, tvIndicator, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
