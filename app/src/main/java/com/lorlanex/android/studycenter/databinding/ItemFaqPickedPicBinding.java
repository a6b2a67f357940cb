/*
 * Gives typed access to the item_faq_picked_pic layout: a RatioFrameLayout root holding two
 * ImageViews. The inflate overloads create the layout and pass the new root to bind. bind looks up
 * both children by ID and builds the binding only if both are found. Otherwise it throws, naming
 * the first one missing.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.RatioFrameLayout;
import com.lorlanex.android.studycenter.R;

public final class ItemFaqPickedPicBinding implements ViewBinding {
  /**
   * Private and returned through getRoot as a RatioFrameLayout.
   */
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final ImageView ivDeletePickedPic;

  @NonNull
  public final ImageView ivPickedPic;

  private ItemFaqPickedPicBinding(@NonNull RatioFrameLayout rootView,
      @NonNull ImageView ivDeletePickedPic, @NonNull ImageView ivPickedPic) {
    this.rootView = rootView;
    this.ivDeletePickedPic = ivDeletePickedPic;
    this.ivPickedPic = ivPickedPic;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqPickedPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqPickedPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. Attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_faq_picked_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqPickedPicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is named in the exception.
    String missingId;
    // A break from either lookup skips the return and goes to the throw, carrying the name held in
    // missingId.
    missingId: {
      missingId = "ivDeletePickedPic";
      ImageView ivDeletePickedPic = (ImageView) rootView.findViewById(R.id.iv_delete_picked_pic);
      if (ivDeletePickedPic == null) {
        break missingId;
      }

      missingId = "ivPickedPic";
      ImageView ivPickedPic = (ImageView) rootView.findViewById(R.id.iv_picked_pic);
      if (ivPickedPic == null) {
        break missingId;
      }

      // Runs only once both ImageViews are found. The root must be a RatioFrameLayout, or the cast
      // throws ClassCastException.
      return new ItemFaqPickedPicBinding((RatioFrameLayout) rootView, ivDeletePickedPic, ivPickedPic);
    }
    // Example: if iv_delete_picked_pic is missing, the message ends with "ivDeletePickedPic" and
    // iv_picked_pic is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
