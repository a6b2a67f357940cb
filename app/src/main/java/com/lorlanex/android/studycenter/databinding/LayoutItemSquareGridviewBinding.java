/*
 * Binds a layout whose root is a SquareItemLayout containing one ImageView. inflate delegates to
 * bind, which finds the ImageView by ID and returns the binding, or throws a NullPointerException
 * naming ivImage when it is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.photopicker.widget.SquareItemLayout;
import com.lorlanex.android.studycenter.R;

public final class LayoutItemSquareGridviewBinding implements ViewBinding {
  @NonNull
  private final SquareItemLayout rootView;

  @NonNull
  public final ImageView ivImage;

  private LayoutItemSquareGridviewBinding(@NonNull SquareItemLayout rootView,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public SquareItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSquareGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSquareGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching happens below, so bind always gets the
    // inflated root.
    View root = inflater.inflate(R.layout.layout_item_square_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSquareGridviewBinding bind(@NonNull View rootView) {
    // A missing view is reported by its field name.
    String missingId;
    missingId: {
      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a SquareItemLayout. Calling bind on any other view
      // throws ClassCastException even when iv_image is found.
      return new LayoutItemSquareGridviewBinding((SquareItemLayout) rootView, ivImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
