/*
 * Binds sc_layout_single_banner_item, a ConstraintLayout root with one ImageView child, banner,
 * for callers that either inflate it fresh or wrap an existing view with bind.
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

import com.lorlanex.android.studycenter.R;

public final class ScLayoutSingleBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView banner;

  private ScLayoutSingleBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutSingleBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_* attributes are not resolved against a container;
    // the three-argument form supplies one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutSingleBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_single_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutSingleBannerItemBinding bind(@NonNull View rootView) {
    // A missing banner id stops bind with "Missing required view with ID: banner"; a banner id on
    // a view that is not an ImageView throws ClassCastException at this assignment instead.
    ImageView banner = rootView.findViewById(R.id.banner);
    if (banner == null) {
      String missingId = "banner";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ScLayoutSingleBannerItemBinding((ConstraintLayout) rootView, banner);
  }
}
