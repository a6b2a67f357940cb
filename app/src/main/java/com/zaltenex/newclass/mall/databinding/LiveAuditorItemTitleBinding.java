/*
 * Holds the root ConstraintLayout of the live_auditor_item_title layout and two of its text views.
 * Both inflate overloads pass the inflated root to bind, which resolves tvLiveMore and then tvTile
 * before calling the private constructor, so no partly filled instance can exist.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class LiveAuditorItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLiveMore;

  @NonNull
  public final TextView tvTile;

  private LiveAuditorItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLiveMore, @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.tvLiveMore = tvLiveMore;
    this.tvTile = tvTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAuditorItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAuditorItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the item's own root; when requested, attachment
    // to the parent is done separately with addView.
    View root = inflater.inflate(R.layout.live_auditor_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAuditorItemTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported.
    String missingId;
    // Lookups run in field order, so if both views are absent the exception names tvLiveMore, not
    // tvTile.
    missingId: {
      missingId = "tvLiveMore";
      TextView tvLiveMore = rootView.findViewById(R.id.tv_live_more);
      if (tvLiveMore == null) {
        break missingId;
      }

      missingId = "tvTile";
      TextView tvTile = rootView.findViewById(R.id.tv_tile);
      if (tvTile == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown.
      return new LiveAuditorItemTitleBinding((ConstraintLayout) rootView, tvLiveMore, tvTile);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
