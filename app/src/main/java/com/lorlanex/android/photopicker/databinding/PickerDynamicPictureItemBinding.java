/*
 * Binds a picture item layout made of a RatioFrameLayout root and two image views, imageDelete and
 * imagePicture. Callers inflate through either inflate method, both of which finish in bind, or
 * hand an existing root straight to bind. bind checks both children before building the instance,
 * so its fields are non-null.
 */
package com.lorlanex.android.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.photopicker.widget.RatioFrameLayout;
import com.lorlanex.android.photopicker.R;

public final class PickerDynamicPictureItemBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imagePicture;

  private PickerDynamicPictureItemBinding(@NonNull RatioFrameLayout rootView,
      @NonNull ImageView imageDelete, @NonNull ImageView imagePicture) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.imagePicture = imagePicture;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerDynamicPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand when asked; attachToParent true with a null
   * parent throws at addView.
   */
  @NonNull
  public static PickerDynamicPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._picker_dynamic_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches imageDelete first, then imagePicture; if both are missing, only imageDelete is named
   * in the exception, because the block is left at the first null.
   */
  @NonNull
  public static PickerDynamicPictureItemBinding bind(@NonNull View rootView) {
    // Each step records the field name of the view it looks up, for the error message.
    String missingId;
    missingId: {
      missingId = "imageDelete";
      ImageView imageDelete = rootView.findViewById(R.id.image_delete);
      if (imageDelete == null) {
        break missingId;
      }

      missingId = "imagePicture";
      ImageView imagePicture = rootView.findViewById(R.id.image_picture);
      if (imagePicture == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's top view is a
      // RatioFrameLayout.
      return new PickerDynamicPictureItemBinding((RatioFrameLayout) rootView, imageDelete,
          imagePicture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
