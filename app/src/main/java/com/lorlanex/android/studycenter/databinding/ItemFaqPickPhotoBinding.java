/*
 * Wraps the item_faq_pick_photo layout, whose root is a RatioFrameLayout. The binding exposes no
 * child views, so it holds only the root, which the inflate overloads or a direct bind call
 * supply.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.RatioFrameLayout;
import com.lorlanex.android.studycenter.R;

public final class ItemFaqPickPhotoBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  private ItemFaqPickPhotoBinding(@NonNull RatioFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqPickPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_pick_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqPickPhotoBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root. A null root fails here with the
    // message "rootView" before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a RatioFrameLayout throws ClassCastException at this cast.
    return new ItemFaqPickPhotoBinding((RatioFrameLayout) rootView);
  }
}
