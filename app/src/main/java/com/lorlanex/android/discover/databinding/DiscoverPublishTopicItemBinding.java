/*
 * Wraps a layout whose root is a CanvasClipTextView: inflate builds discover_publish_topic_item,
 * and bind requires a tv_topic_name view before storing it.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

public final class DiscoverPublishTopicItemBinding implements ViewBinding {
  @NonNull
  private final CanvasClipTextView rootView;

  /**
   * findViewById also checks the root's own id, so when the root carries tv_topic_name, this field
   * and rootView are the same object.
   */
  @NonNull
  public final CanvasClipTextView tvTopicName;

  private DiscoverPublishTopicItemBinding(@NonNull CanvasClipTextView rootView,
      @NonNull CanvasClipTextView tvTopicName) {
    this.rootView = rootView;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public CanvasClipTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverPublishTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverPublishTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached so that bind receives the layout's root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.discover_publish_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverPublishTopicItemBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up when the block is left early.
    String missingId;
    missingId: {
      missingId = "tvTopicName";
      CanvasClipTextView tvTopicName = rootView.findViewById(R.id.tv_topic_name);
      if (tvTopicName == null) {
        break missingId;
      }

      // The cast expects a CanvasClipTextView root and throws ClassCastException for any other
      // view.
      return new DiscoverPublishTopicItemBinding((CanvasClipTextView) rootView, tvTopicName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
