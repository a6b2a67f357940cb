/*
 * Binds the skeleton placeholder item, whose ConstraintLayout root holds a CircleImageView and
 * four plain views. Either inflate overload inflates the layout and delegates to bind, and bind
 * builds the object only when all five children are found by id.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.common.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class DiscoverItemSkeletonDiscoversBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Typed as plain View, so any widget carrying R.id.view1 satisfies the lookup; the same holds
   * for view2 through view4.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private DiscoverItemSkeletonDiscoversBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemSkeletonDiscoversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemSkeletonDiscoversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; it is added to parent below only on request, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.discover_item_skeleton_discovers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemSkeletonDiscoversBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // findViewById is generic, so a view with R.id.iv_avatar that is not a CircleImageView
      // throws ClassCastException at this assignment rather than returning null.
      CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        missingId = "ivAvatar";
        break missingId;
      }

      // Lookups run in declared order, so when several views are missing only the first is
      // reported; with view2 and view4 both absent, the message names view2.
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        missingId = "view1";
        break missingId;
      }

      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        missingId = "view2";
        break missingId;
      }

      View view3 = rootView.findViewById(R.id.view3);
      if (view3 == null) {
        missingId = "view3";
        break missingId;
      }

      View view4 = rootView.findViewById(R.id.view4);
      if (view4 == null) {
        missingId = "view4";
        break missingId;
      }

      return new DiscoverItemSkeletonDiscoversBinding((ConstraintLayout) rootView, ivAvatar, view1,
          view2, view3, view4);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
