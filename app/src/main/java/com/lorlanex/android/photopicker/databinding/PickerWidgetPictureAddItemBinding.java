/*
 * Wraps one inflated picture-add cell layout, whose root is a RatioFrameLayout, and keeps a direct
 * reference to its single CanvasImageView so callers skip repeated lookups. Either inflate
 * overload inflates the layout and hands the root to bind, which finds the view by ID and builds
 * the holder. bind can also be called on a view that was inflated elsewhere.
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
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasImageView;

public final class PickerWidgetPictureAddItemBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final CanvasImageView imagePicture;

  private PickerWidgetPictureAddItemBinding(@NonNull RatioFrameLayout rootView,
      @NonNull CanvasImageView imagePicture) {
    this.rootView = rootView;
    this.imagePicture = imagePicture;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerWidgetPictureAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerWidgetPictureAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the parent supply layout params, and the view
    // is attached only below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout._picker_widget_picture_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerWidgetPictureAddItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.image_picture;
      missingId = "imagePicture";
      CanvasImageView imagePicture = rootView.findViewById(id);
      if (imagePicture == null) {
        break missingId;
      }

      // The root must itself be a RatioFrameLayout, or this cast throws ClassCastException.
      return new PickerWidgetPictureAddItemBinding((RatioFrameLayout) rootView, imagePicture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
