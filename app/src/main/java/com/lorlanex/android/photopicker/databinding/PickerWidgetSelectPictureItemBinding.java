/*
 * Binds the selected-picture cell, whose RatioFrameLayout root holds two ImageViews: the picture
 * and a delete icon. Inflating goes through bind, which resolves each child by ID in a fixed order
 * and stores both in final fields for direct use by callers. Because the delete view is checked
 * first, a layout missing both views reports imageDelete in the thrown NullPointerException.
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

public final class PickerWidgetSelectPictureItemBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imagePicture;

  private PickerWidgetSelectPictureItemBinding(@NonNull RatioFrameLayout rootView,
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
  public static PickerWidgetSelectPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerWidgetSelectPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the binding is built the same way in either
    // case, and passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout._picker_widget_select_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerWidgetSelectPictureItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.image_delete;
      missingId = "imageDelete";
      ImageView imageDelete = rootView.findViewById(id);
      if (imageDelete == null) {
        break missingId;
      }

      // id and missingId are overwritten before each lookup so that a break reports the view that
      // was just searched for.
      id = R.id.image_picture;
      missingId = "imagePicture";
      ImageView imagePicture = rootView.findViewById(id);
      if (imagePicture == null) {
        break missingId;
      }

      return new PickerWidgetSelectPictureItemBinding((RatioFrameLayout) rootView, imageDelete,
          imagePicture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
