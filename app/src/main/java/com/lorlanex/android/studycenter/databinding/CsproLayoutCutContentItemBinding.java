/*
 * Exposes the three child views of the cspro_layout_cut_content_item layout as typed, non-null
 * fields. Inflating through either inflate overload ends in bind, and so does binding an existing
 * root directly. bind searches the root for each ID in field order and either builds the binding
 * or throws with the name of the first missing view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproLayoutCutContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContentItemContent;

  @NonNull
  public final TextView tvContentItemTitle;

  /**
   * Typed as plain View, so whatever view class sits under R.id.v_point is accepted without a cast
   * failure.
   */
  @NonNull
  public final View vPoint;

  private CsproLayoutCutContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContentItemContent, @NonNull TextView tvContentItemTitle,
      @NonNull View vPoint) {
    this.rootView = rootView;
    this.tvContentItemContent = tvContentItemContent;
    this.tvContentItemTitle = tvContentItemTitle;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutCutContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout parameters, so the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutCutContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root, and attachment happens only through addView below. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.cspro_layout_cut_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutCutContentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    // The content view is checked before the title, so a root missing both reports "Missing
    // required view with ID: tvContentItemContent".
    missingId: {
      id = R.id.tv_content_item_content;
      TextView tvContentItemContent = rootView.findViewById(id);
      if (tvContentItemContent == null) {
        missingId = "tvContentItemContent";
        break missingId;
      }

      id = R.id.tv_content_item_title;
      TextView tvContentItemTitle = rootView.findViewById(id);
      if (tvContentItemTitle == null) {
        missingId = "tvContentItemTitle";
        break missingId;
      }

      id = R.id.v_point;
      View vPoint = rootView.findViewById(id);
      if (vPoint == null) {
        missingId = "vPoint";
        break missingId;
      }

      // The ConstraintLayout cast is checked only at runtime here, after the three lookups. A root
      // of another type passes every lookup and then throws ClassCastException.
      return new CsproLayoutCutContentItemBinding((ConstraintLayout) rootView,
          tvContentItemContent, tvContentItemTitle, vPoint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
