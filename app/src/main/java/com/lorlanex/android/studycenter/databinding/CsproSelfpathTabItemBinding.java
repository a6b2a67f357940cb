/*
 * Binds a tab item layout: a ConstraintLayout root with one ImageView and one TextView. inflate
 * hands the inflated root to bind, which finds both children by ID and only then builds the
 * binding. A returned binding therefore always has both fields set.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproSelfpathTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCsproTabImage;

  @NonNull
  public final TextView tvCsproTabName;

  private CsproSelfpathTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCsproTabImage, @NonNull TextView tvCsproTabName) {
    this.rootView = rootView;
    this.ivCsproTabImage = ivCsproTabImage;
    this.tvCsproTabName = tvCsproTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproSelfpathTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproSelfpathTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView rather than the inflater, so bind gets the layout root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cspro_selfpath_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproSelfpathTabItemBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is named in the exception.
    int id;
    String missingId;
    // If the image lookup fails, the text view is never checked. The exception reports only
    // "ivCsproTabImage" even when both views are absent.
    missingId: {
      id = R.id.iv_cspro_tab_image;
      missingId = "ivCsproTabImage";
      ImageView ivCsproTabImage = rootView.findViewById(id);
      if (ivCsproTabImage == null) {
        break missingId;
      }

      id = R.id.tv_cspro_tab_name;
      missingId = "tvCsproTabName";
      TextView tvCsproTabName = rootView.findViewById(id);
      if (tvCsproTabName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new CsproSelfpathTabItemBinding((ConstraintLayout) rootView, ivCsproTabImage,
          tvCsproTabName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
