/*
 * Binds a video item layout made of a ConstraintLayout root and three image views: imageDelete,
 * ivPause and ivVideo. Both inflate methods lead into bind, which can also be called on a root the
 * caller inflated itself. bind finds all three children before constructing the binding, so no
 * field is null afterwards.
 */
package com.lorlanex.android.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.photopicker.R;

public final class PickerDynamicVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivVideo;

  private PickerDynamicVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageDelete, @NonNull ImageView ivPause, @NonNull ImageView ivVideo) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.ivPause = ivPause;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerDynamicVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the parent only shapes layout params, and attachToParent true
   * with a null parent throws at addView.
   */
  @NonNull
  public static PickerDynamicVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._picker_dynamic_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss; for example, if image_delete and
   * iv_pause are found but iv_video is not, the message ends in ivVideo.
   */
  @NonNull
  public static PickerDynamicVideoItemBinding bind(@NonNull View rootView) {
    // Each step records the field name of the view it looks up, for the error message.
    String missingId;
    missingId: {
      missingId = "imageDelete";
      // R.id.image_delete is also used by the picture item layout; findViewById searches only
      // below this root, so the two do not clash.
      ImageView imageDelete = rootView.findViewById(R.id.image_delete);
      if (imageDelete == null) {
        break missingId;
      }

      missingId = "ivPause";
      ImageView ivPause = rootView.findViewById(R.id.iv_pause);
      if (ivPause == null) {
        break missingId;
      }

      missingId = "ivVideo";
      ImageView ivVideo = rootView.findViewById(R.id.iv_video);
      if (ivVideo == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new PickerDynamicVideoItemBinding((ConstraintLayout) rootView, imageDelete, ivPause,
          ivVideo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
