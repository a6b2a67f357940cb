/*
 * Inflates or binds the layout fragment_layout_downloaded_tab_content and holds its TabLayout, an
 * ImageView, a plain View and a ViewPager under a ConstraintLayout root. Both inflate overloads
 * end in bind, which looks up the four children in field order and throws on the first missing
 * one. The instance is immutable: its fields are final and set once by the private constructor
 * from bind.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class FragmentLayoutDownloadedTabContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tbDownloadedCategory;

  @NonNull
  public final ImageView viewCategoryMgr;

  /**
   * Typed as plain View, so any widget class under view_top_line satisfies bind.
   */
  @NonNull
  public final View viewTopLine;

  @NonNull
  public final ViewPager vpDownloadedCategory;

  private FragmentLayoutDownloadedTabContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tbDownloadedCategory, @NonNull ImageView viewCategoryMgr,
      @NonNull View viewTopLine, @NonNull ViewPager vpDownloadedCategory) {
    this.rootView = rootView;
    this.tbDownloadedCategory = tbDownloadedCategory;
    this.viewCategoryMgr = viewCategoryMgr;
    this.viewTopLine = viewTopLine;
    this.vpDownloadedCategory = vpDownloadedCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutDownloadedTabContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutDownloadedTabContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; attaching, when
    // asked, is done through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_layout_downloaded_tab_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutDownloadedTabContentBinding bind(@NonNull View rootView) {
    String missingId;
    // Setting missingId before each findViewById lets a single throw site report which ID failed;
    // the order of lookups decides which name is reported when several are absent.
    missingId: {
      missingId = "tbDownloadedCategory";
      // findViewById casts to the declared type, so a view with this ID that is not this TabLayout
      // class throws ClassCastException here, not a missing-view error.
      TabLayout tbDownloadedCategory = rootView.findViewById(R.id.tb_downloaded_category);
      if (tbDownloadedCategory == null) {
        break missingId;
      }

      missingId = "viewCategoryMgr";
      ImageView viewCategoryMgr = rootView.findViewById(R.id.view_category_mgr);
      if (viewCategoryMgr == null) {
        break missingId;
      }

      missingId = "viewTopLine";
      View viewTopLine = rootView.findViewById(R.id.view_top_line);
      if (viewTopLine == null) {
        break missingId;
      }

      missingId = "vpDownloadedCategory";
      ViewPager vpDownloadedCategory = rootView.findViewById(R.id.vp_downloaded_category);
      if (vpDownloadedCategory == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      return new FragmentLayoutDownloadedTabContentBinding((ConstraintLayout) rootView,
          tbDownloadedCategory, viewCategoryMgr, viewTopLine, vpDownloadedCategory);
    }
    // Example: with vp_downloaded_category absent and the first three found, the message ends in
    // "vpDownloadedCategory".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
