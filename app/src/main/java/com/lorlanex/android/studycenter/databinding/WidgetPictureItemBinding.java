/*
 * Binds a layout whose root is a RatioFrameLayout holding one image view. The two inflate
 * overloads create a fresh root, optionally add it to a parent, and hand it to bind. bind finds
 * the image by ID and then casts the root, so any view passed in must be that layout type.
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

public final class WidgetPictureItemBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final ImageView imagePicture;

  private WidgetPictureItemBinding(@NonNull RatioFrameLayout rootView,
      @NonNull ImageView imagePicture) {
    this.rootView = rootView;
    this.imagePicture = imagePicture;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params for the root; the inflater never attaches it here.
    View root = inflater.inflate(R.layout.widget_picture_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPictureItemBinding bind(@NonNull View rootView) {
    // Each failed lookup records the field name of the missing view before leaving the block.
    int id;
    String missingId;
    missingId: {
      id = R.id.image_picture;
      ImageView imagePicture = rootView.findViewById(id);
      if (imagePicture == null) {
        missingId = "imagePicture";
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RatioFrameLayout, even when the
      // image was found.
      return new WidgetPictureItemBinding((RatioFrameLayout) rootView, imagePicture);
    }
    // Only one lookup exists, so missingId here can only be imagePicture.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
