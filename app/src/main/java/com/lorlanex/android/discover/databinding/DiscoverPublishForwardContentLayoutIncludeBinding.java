/*
 * Binds the forwarded-content layout: inflate builds
 * discover_publish_forward_content_layout_include, and bind resolves an image, a title and a
 * LinearLayout by id, in that order. It passes them to the private constructor only once all three
 * are found.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;

public final class DiscoverPublishForwardContentLayoutIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView forwardDynamicImage;

  @NonNull
  public final TextView forwardDynamicTitle;

  /**
   * Found with findViewById, which also checks the root's own id, so this may be the root
   * LinearLayout itself rather than a child.
   */
  @NonNull
  public final LinearLayout forwardDynamicView;

  private DiscoverPublishForwardContentLayoutIncludeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView forwardDynamicImage, @NonNull TextView forwardDynamicTitle,
      @NonNull LinearLayout forwardDynamicView) {
    this.rootView = rootView;
    this.forwardDynamicImage = forwardDynamicImage;
    this.forwardDynamicTitle = forwardDynamicTitle;
    this.forwardDynamicView = forwardDynamicView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverPublishForwardContentLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverPublishForwardContentLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind works on the layout's own root; if attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.discover_publish_forward_content_layout_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverPublishForwardContentLayoutIncludeBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up when the block is left early.
    String missingId;
    // If forward_dynamic_image is present but forward_dynamic_title is not, the block is left at
    // the second check, the message ends in forwardDynamicTitle, and the third lookup never runs.
    missingId: {
      missingId = "forwardDynamicImage";
      ImageView forwardDynamicImage = rootView.findViewById(R.id.forward_dynamic_image);
      if (forwardDynamicImage == null) {
        break missingId;
      }

      missingId = "forwardDynamicTitle";
      TextView forwardDynamicTitle = rootView.findViewById(R.id.forward_dynamic_title);
      if (forwardDynamicTitle == null) {
        break missingId;
      }

      missingId = "forwardDynamicView";
      LinearLayout forwardDynamicView = rootView.findViewById(R.id.forward_dynamic_view);
      if (forwardDynamicView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other view type throws ClassCastException
      // here rather than the NullPointerException below.
      return new DiscoverPublishForwardContentLayoutIncludeBinding((LinearLayout) rootView,
          forwardDynamicImage, forwardDynamicTitle, forwardDynamicView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
