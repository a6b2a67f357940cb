/*
 * Holds typed references to the views of the discover_item_layout_empty_comment layout: a
 * ConstraintLayout root plus a LoadingDataStatusView, a TextView and a FrameLayout. Callers can
 * inflate the layout through either inflate overload, both of which end in bind, or they can call
 * bind on a view they already have. bind resolves each child by ID in declaration order and builds
 * the object only when all three are found, so every public field is non-null once an instance
 * exists.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

public final class DiscoverItemLayoutEmptyCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingDataStatusView empty;

  @NonNull
  public final TextView viewCommentTips;

  @NonNull
  public final FrameLayout viewHeader;

  /**
   * Private, so that instances come only from bind, after every lookup has succeeded.
   */
  private DiscoverItemLayoutEmptyCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingDataStatusView empty, @NonNull TextView viewCommentTips,
      @NonNull FrameLayout viewHeader) {
    this.rootView = rootView;
    this.empty = empty;
    this.viewCommentTips = viewCommentTips;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemLayoutEmptyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemLayoutEmptyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so here the parent only
    // supplies layout parameters. The addView call below does the attaching, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.discover_item_layout_empty_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemLayoutEmptyCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "empty";
      LoadingDataStatusView empty = rootView.findViewById(R.id.empty);
      if (empty == null) {
        break missingId;
      }

      missingId = "viewCommentTips";
      TextView viewCommentTips = rootView.findViewById(R.id.view_comment_tips);
      if (viewCommentTips == null) {
        break missingId;
      }

      missingId = "viewHeader";
      FrameLayout viewHeader = rootView.findViewById(R.id.view_header);
      if (viewHeader == null) {
        break missingId;
      }

      return new DiscoverItemLayoutEmptyCommentBinding((ConstraintLayout) rootView, empty,
          viewCommentTips, viewHeader);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
