/*
 * Wraps a ConstraintLayout whose single required child is an ImageView, taken from the
 * mall_goods_detail_header_image layout. Both inflate overloads end in bind, which either returns
 * a binding holding the ImageView it found or throws.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallGoodsDetailHeaderImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeaderImage;

  private MallGoodsDetailHeaderImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeaderImage) {
    this.rootView = rootView;
    this.ivHeaderImage = ivHeaderImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailHeaderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailHeaderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and the addView below does the attaching. A true
    // flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.mall_goods_detail_header_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailHeaderImageBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception.
    String missingId;
    missingId: {
      // With just one lookup, the only possible message is "Missing required view with ID:
      // ivHeaderImage".
      missingId = "ivHeaderImage";
      ImageView ivHeaderImage = rootView.findViewById(R.id.iv_header_image);
      if (ivHeaderImage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root view is of another
      // type.
      return new MallGoodsDetailHeaderImageBinding((ConstraintLayout) rootView, ivHeaderImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
