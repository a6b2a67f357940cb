/*
 * Wraps the single-image share layout: inflate builds it from discover_layout_share_pic_view, and
 * bind checks that iv_share_pic is present before storing it.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;

public final class DiscoverLayoutSharePicViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The root is an ImageView and has no children, so findViewById can match only the root itself;
   * after bind, this field and rootView are the same object.
   */
  @NonNull
  public final ImageView ivSharePic;

  private DiscoverLayoutSharePicViewBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivSharePic) {
    this.rootView = rootView;
    this.ivSharePic = ivSharePic;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverLayoutSharePicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverLayoutSharePicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the addView step below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.discover_layout_share_pic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverLayoutSharePicViewBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up when the block is left early.
    String missingId;
    missingId: {
      missingId = "ivSharePic";
      ImageView ivSharePic = rootView.findViewById(R.id.iv_share_pic);
      if (ivSharePic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not an ImageView.
      return new DiscoverLayoutSharePicViewBinding((ImageView) rootView, ivSharePic);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
