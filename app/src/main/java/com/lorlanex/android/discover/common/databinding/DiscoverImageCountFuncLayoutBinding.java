/*
 * Wraps a layout rooted at a ConstraintLayout that holds a count TextView and an ImageView, so
 * callers use typed fields instead of repeated lookups. Each inflate overload creates the view
 * tree and passes it to bind. bind resolves both children in a fixed order and stops at the first
 * one it cannot find, throwing with that field's name. Otherwise it casts the root and builds a
 * holder whose fields are final.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.common.R;

public final class DiscoverImageCountFuncLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from R.id.imgcnt_cnt_view; non-null in any binding, because bind throws before
   * construction if the lookup fails.
   */
  @NonNull
  public final TextView imgcntCntView;

  @NonNull
  public final ImageView imgcntFuncImgView;

  private DiscoverImageCountFuncLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imgcntCntView, @NonNull ImageView imgcntFuncImgView) {
    this.rootView = rootView;
    this.imgcntCntView = imgcntCntView;
    this.imgcntFuncImgView = imgcntFuncImgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverImageCountFuncLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverImageCountFuncLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value, and attachment is handled
    // separately below.
    View root = inflater.inflate(R.layout.discover_image_count_func_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverImageCountFuncLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups run in field order, so when both IDs are absent the error names imgcntCntView, the
      // first one checked.
      TextView imgcntCntView = rootView.findViewById(R.id.imgcnt_cnt_view);
      if (imgcntCntView == null) {
        missingId = "imgcntCntView";
        break missingId;
      }

      ImageView imgcntFuncImgView = rootView.findViewById(R.id.imgcnt_func_img_view);
      if (imgcntFuncImgView == null) {
        missingId = "imgcntFuncImgView";
        break missingId;
      }

      // The root cast comes only after both children are found; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new DiscoverImageCountFuncLayoutBinding((ConstraintLayout) rootView, imgcntCntView,
          imgcntFuncImgView);
    }
    // Reached only through a break, and missingId then always holds the name of the first view
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
