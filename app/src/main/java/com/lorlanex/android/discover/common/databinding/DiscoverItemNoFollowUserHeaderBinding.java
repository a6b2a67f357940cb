/*
 * Inflates or binds the no-follow-user header layout and keeps typed references to its check box
 * and three text views. The inflate overloads inflate the layout and hand the root to bind, while
 * bind alone serves a view inflated elsewhere. bind builds the object only when every child id is
 * found.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.common.R;

public final class DiscoverItemNoFollowUserHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbxAllSelected;

  @NonNull
  public final TextView tvMaybeInstestUser;

  @NonNull
  public final TextView tvNoFollowUser;

  @NonNull
  public final TextView tvNoFollowUserDesc;

  /**
   * Private, so bind is the only path to an instance, and every field is known to be non-null.
   */
  private DiscoverItemNoFollowUserHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbxAllSelected, @NonNull TextView tvMaybeInstestUser,
      @NonNull TextView tvNoFollowUser, @NonNull TextView tvNoFollowUserDesc) {
    this.rootView = rootView;
    this.cbxAllSelected = cbxAllSelected;
    this.tvMaybeInstestUser = tvMaybeInstestUser;
    this.tvNoFollowUser = tvNoFollowUser;
    this.tvNoFollowUserDesc = tvNoFollowUserDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemNoFollowUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemNoFollowUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so the parent only supplies layout parameters; if
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.discover_item_no_follow_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemNoFollowUserHeaderBinding bind(@NonNull View rootView) {
    String missingId;
    // The first lookup that returns null records its field name and breaks out to the throw, so
    // the remaining lookups are skipped.
    missingId: {
      CheckBox cbxAllSelected = rootView.findViewById(R.id.cbx_all_selected);
      if (cbxAllSelected == null) {
        missingId = "cbxAllSelected";
        break missingId;
      }

      TextView tvMaybeInstestUser = rootView.findViewById(R.id.tv_maybe_instest_user);
      if (tvMaybeInstestUser == null) {
        missingId = "tvMaybeInstestUser";
        break missingId;
      }

      TextView tvNoFollowUser = rootView.findViewById(R.id.tv_no_follow_user);
      if (tvNoFollowUser == null) {
        missingId = "tvNoFollowUser";
        break missingId;
      }

      TextView tvNoFollowUserDesc = rootView.findViewById(R.id.tv_no_follow_user_desc);
      if (tvNoFollowUserDesc == null) {
        missingId = "tvNoFollowUserDesc";
        break missingId;
      }

      // The cast happens only after all lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DiscoverItemNoFollowUserHeaderBinding((ConstraintLayout) rootView, cbxAllSelected,
          tvMaybeInstestUser, tvNoFollowUser, tvNoFollowUserDesc);
    }
    // Names the field, not the resource id: a layout lacking tv_no_follow_user yields "Missing
    // required view with ID: tvNoFollowUser".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
