/*
 * Wraps the layout for an add-picture item, whose root is a RatioFrameLayout with no child views
 * looked up, so the binding holds only the root. Both inflate methods end in bind, which checks
 * the view for null and casts it.
 */
package com.lorlanex.android.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.photopicker.widget.RatioFrameLayout;
import com.lorlanex.android.photopicker.R;

public final class PickerDynamicPictureAddItemBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  private PickerDynamicPictureAddItemBinding(@NonNull RatioFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerDynamicPictureAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only supplies layout params; attachToParent true with
   * a null parent throws at addView.
   */
  @NonNull
  public static PickerDynamicPictureAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._picker_dynamic_picture_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerDynamicPictureAddItemBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup runs on the root that would fail first; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not a RatioFrameLayout.
    return new PickerDynamicPictureAddItemBinding((RatioFrameLayout) rootView);
  }
}
