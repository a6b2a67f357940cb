/*
 * Holds typed references to the HTML introduce layout: a loading status view and a FrameLayout
 * found by the root_view id. bind looks both up under the given root and throws, naming the first
 * one missing. inflate inflates the layout and calls bind.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

public final class MallGoodsDetailItemHtmlIntroduceBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; the trailing underscore keeps it apart from
   * the public rootView field, which holds the child with id root_view.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final LoadingDataStatusView frgTabCourseLoadingStatusView;

  @NonNull
  public final FrameLayout rootView;

  private MallGoodsDetailItemHtmlIntroduceBinding(@NonNull FrameLayout rootView_,
      @NonNull LoadingDataStatusView frgTabCourseLoadingStatusView,
      @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.frgTabCourseLoadingStatusView = frgTabCourseLoadingStatusView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MallGoodsDetailItemHtmlIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemHtmlIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_goods_detail_item_html_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemHtmlIntroduceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw reports frgTabCourseLoadingStatusView or rootView,
    // whichever lookup returned null first.
    String missingId;
    missingView: {
      missingId = "frgTabCourseLoadingStatusView";
      LoadingDataStatusView frgTabCourseLoadingStatusView =
          rootView.findViewById(R.id.frg_tab_course_loading_status_view);
      if (frgTabCourseLoadingStatusView == null) {
        break missingView;
      }

      missingId = "rootView";
      // findViewById also checks the view it is called on, so if the outer FrameLayout itself
      // carries this id, both fields hold the same object.
      FrameLayout rootViewFrame = rootView.findViewById(R.id.root_view);
      if (rootViewFrame == null) {
        break missingView;
      }

      // The outer view, cast to FrameLayout, becomes rootView_, and the found frame becomes the
      // public rootView; the cast throws ClassCastException if the outer view is not a
      // FrameLayout.
      return new MallGoodsDetailItemHtmlIntroduceBinding((FrameLayout) rootView,
          frgTabCourseLoadingStatusView, rootViewFrame);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
