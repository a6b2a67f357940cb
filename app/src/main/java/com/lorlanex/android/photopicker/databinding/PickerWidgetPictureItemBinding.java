/*
 * Binds the plain picture cell layout: a RatioFrameLayout root holding one ImageView. Both inflate
 * overloads end in bind, which looks up the image by ID once and keeps it in a final field, so
 * later access never searches the tree again. A layout lacking that ID makes bind throw
 * NullPointerException naming imagePicture.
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

public final class PickerWidgetPictureItemBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final ImageView imagePicture;

  private PickerWidgetPictureItemBinding(@NonNull RatioFrameLayout rootView,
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
  public static PickerWidgetPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerWidgetPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._picker_widget_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerWidgetPictureItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.image_picture;
      missingId = "imagePicture";
      ImageView imagePicture = rootView.findViewById(id);
      if (imagePicture == null) {
        break missingId;
      }

      // Reaching here means the lookup succeeded, but a root of any type other than
      // RatioFrameLayout still fails at this cast.
      return new PickerWidgetPictureItemBinding((RatioFrameLayout) rootView, imagePicture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
