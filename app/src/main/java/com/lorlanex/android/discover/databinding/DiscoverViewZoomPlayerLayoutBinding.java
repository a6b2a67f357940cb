/*
 * Binds the zoom player layout's cover image and video controller. Inflation puts the views
 * straight into the given parent, so the binding's root is that parent and not a separate view.
 * Bind checks the cover first and then the controller, and throws naming the first one missing.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.video.VideoMediaController;
import com.lorlanex.android.discover.R;

public final class DiscoverViewZoomPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final VideoMediaController videoMediaController;

  private DiscoverViewZoomPlayerLayoutBinding(@NonNull View rootView, @NonNull ImageView cover,
      @NonNull VideoMediaController videoMediaController) {
    this.rootView = rootView;
    this.cover = cover;
    this.videoMediaController = videoMediaController;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverViewZoomPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent is rejected here instead
    // of failing inside inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches the views to parent, and its return value is ignored because bind
    // searches from parent.
    inflater.inflate(R.layout.discover_view_zoom_player_layout, parent);
    // findViewById on parent searches all of its descendants, including children it had before
    // this inflate.
    return bind(parent);
  }

  @NonNull
  public static DiscoverViewZoomPlayerLayoutBinding bind(@NonNull View rootView) {
    // Records the field name of the first view that is not found
    String missingId;
    // A break jumps to the throw, and missingId names the view that was not found.
    missingId: {
      missingId = "cover";
      ImageView cover = rootView.findViewById(R.id.cover);
      if (cover == null) {
        break missingId;
      }

      missingId = "videoMediaController";
      VideoMediaController videoMediaController = rootView.findViewById(R.id.video_media_controller);
      if (videoMediaController == null) {
        break missingId;
      }

      return new DiscoverViewZoomPlayerLayoutBinding(rootView, cover, videoMediaController);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
