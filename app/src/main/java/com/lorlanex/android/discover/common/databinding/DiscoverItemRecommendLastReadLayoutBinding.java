/*
 * Binds the recommend-last-read item layout, whose root is a ConstraintLayout holding one text
 * view. The inflate overloads inflate the layout and pass its root to bind, which builds the
 * object only when that text view is found.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.common.R;

public final class DiscoverItemRecommendLastReadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemRecommendLastReadView;

  private DiscoverItemRecommendLastReadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemRecommendLastReadView) {
    this.rootView = rootView;
    this.itemRecommendLastReadView = itemRecommendLastReadView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemRecommendLastReadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemRecommendLastReadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_item_recommend_last_read_layout, parent, false);
    // Attaching is done here, not by the inflater, so parent must be non-null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemRecommendLastReadLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView itemRecommendLastReadView = rootView.findViewById(R.id.item_recommend_last_read_view);
      if (itemRecommendLastReadView == null) {
        missingId = "itemRecommendLastReadView";
        break missingId;
      }

      // The root is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new DiscoverItemRecommendLastReadLayoutBinding((ConstraintLayout) rootView,
          itemRecommendLastReadView);
    }
    // Reached only when the text view is absent; the message names the field and ends in
    // "itemRecommendLastReadView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
