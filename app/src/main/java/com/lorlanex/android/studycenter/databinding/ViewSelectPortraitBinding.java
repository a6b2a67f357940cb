package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * A view binding class for the view "view_select_portrait.xml".
 *
 * Includes a static {@link #inflate} method and a {@link #getRoot} method to access
 * the root view in your code.
 *
 * In addition, it contains direct references to all views with IDs.
 */
public final class ViewSelectPortraitBinding implements ViewBinding {
  /**
   * The root view of this binding class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID tv_cancel.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * The view with ID tv_from_gallery.
   */
  @NonNull
  public final TextView tvFromGallery;

  /**
   * The view with ID tv_take_camera.
   */
  @NonNull
  public final TextView tvTakeCamera;

  /**
   * Only bind calls this, and only once all three text views have been found.
   */
  private ViewSelectPortraitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvFromGallery, @NonNull TextView tvTakeCamera) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvFromGallery = tvFromGallery;
    this.tvTakeCamera = tvTakeCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link ViewSelectPortraitBinding}.
   */
  @NonNull
  public static ViewSelectPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root stays detached and its layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link ViewSelectPortraitBinding}.
   */
  @NonNull
  public static ViewSelectPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.view_select_portrait, parent, false);
    // A true flag with a null parent ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated instance of {@link ViewSelectPortraitBinding}.
   */
  @NonNull
  public static ViewSelectPortraitBinding bind(@NonNull View rootView) {
    String missingId;
    // The label lets any failed lookup jump straight to the throw; missingId then holds the first
    // absent view's name.
    missingId: {
      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvFromGallery";
      TextView tvFromGallery = rootView.findViewById(R.id.tv_from_gallery);
      if (tvFromGallery == null) {
        break missingId;
      }

      missingId = "tvTakeCamera";
      TextView tvTakeCamera = rootView.findViewById(R.id.tv_take_camera);
      if (tvTakeCamera == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout gives ClassCastException here.
      return new ViewSelectPortraitBinding((LinearLayout) rootView, tvCancel, tvFromGallery,
          tvTakeCamera);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
