/*
 * Binds the photo picker screen layout to typed references: a ConstraintLayout root plus nine
 * child views, among them a FilterView, a TabLayout, a HackyViewPager, image views, text views and
 * two header containers. Callers reach an instance either through one of the two inflate methods,
 * which both end in bind, or by passing an already inflated root to bind directly. bind must find
 * every child before it builds the binding, so the public fields are never null once an instance
 * exists.
 */
package com.lorlanex.android.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.photopicker.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.dropdownmenu.FilterView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class PickerActivityPhotoPickerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; because bind casts to this type, the layout's top
   * view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterView filterView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeaderTriangle;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutHeaderMiddle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * Private, so bind is the only place an instance is created, after all nine lookups have
   * succeeded.
   */
  private PickerActivityPhotoPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterView filterView, @NonNull ImageView ivClose,
      @NonNull ImageView ivHeaderTriangle, @NonNull ConstraintLayout layoutHeader,
      @NonNull LinearLayout layoutHeaderMiddle, @NonNull TabLayout tabLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvHeaderName,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.ivClose = ivClose;
    this.ivHeaderTriangle = ivHeaderTriangle;
    this.layoutHeader = layoutHeader;
    this.layoutHeaderMiddle = layoutHeaderMiddle;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.tvHeaderName = tvHeaderName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated root gets no layout params from a container, and nothing is
   * attached.
   */
  @NonNull
  public static PickerActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static PickerActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater uses parent only to build layout params; attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.__picker_activity_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up one at a time inside a labelled block, and the first null result breaks out
   * with missingId still naming that view, so only the earliest missing view is reported. For
   * example, if filter_view is found but iv_close is not, the message ends in ivClose and the
   * later seven views are never searched.
   */
  @NonNull
  public static PickerActivityPhotoPickerBinding bind(@NonNull View rootView) {
    // Each step records the field name of the view it looks up, for the error message.
    String missingId;
    missingId: {
      missingId = "filterView";
      FilterView filterView = rootView.findViewById(R.id.filter_view);
      if (filterView == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivHeaderTriangle";
      ImageView ivHeaderTriangle = rootView.findViewById(R.id.iv_header_triangle);
      if (ivHeaderTriangle == null) {
        break missingId;
      }

      missingId = "layoutHeader";
      ConstraintLayout layoutHeader = rootView.findViewById(R.id.layout_header);
      if (layoutHeader == null) {
        break missingId;
      }

      missingId = "layoutHeaderMiddle";
      LinearLayout layoutHeaderMiddle = rootView.findViewById(R.id.layout_header_middle);
      if (layoutHeaderMiddle == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvHeaderName";
      TextView tvHeaderName = rootView.findViewById(R.id.tv_header_name);
      if (tvHeaderName == null) {
        break missingId;
      }

      missingId = "viewPager";
      // This is the only lookup whose resource name matches the field name exactly; the others use
      // underscored names.
      HackyViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, even when
      // all nine children were found.
      return new PickerActivityPhotoPickerBinding((ConstraintLayout) rootView, filterView, ivClose,
          ivHeaderTriangle, layoutHeader, layoutHeaderMiddle, tabLayout, tvCancel, tvHeaderName,
          viewPager);
    }
    // Reached only through a break; the text after the prefix is the field name, such as
    // tabLayout, not the resource name tab_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
