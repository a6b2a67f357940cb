/*
 * Binds the discover_item_no_more_comment layout to a single typed field, a LinearLayout inside a
 * ConstraintLayout root. inflate creates the view hierarchy and hands it to bind. bind either
 * returns a binding that holds that LinearLayout or throws when the view cannot be found under the
 * given root.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;

public final class DiscoverItemNoMoreCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout viewAllShowTips;

  private DiscoverItemNoMoreCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout viewAllShowTips) {
    this.rootView = rootView;
    this.viewAllShowTips = viewAllShowTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemNoMoreCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemNoMoreCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself. When attachToParent is
    // true, the addView below does the attaching, and a null parent then throws.
    View root = inflater.inflate(R.layout.discover_item_no_more_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemNoMoreCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "viewAllShowTips";
      LinearLayout viewAllShowTips = rootView.findViewById(R.id.view_all_show_tips);
      if (viewAllShowTips == null) {
        break missingId;
      }

      // Reached only when the single lookup succeeded; a root that is not a ConstraintLayout fails
      // this cast.
      return new DiscoverItemNoMoreCommentBinding((ConstraintLayout) rootView, viewAllShowTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
