/*
 * Binds a layout whose root is a single CanvasClipTextView, exposed both as the root and as the
 * topic field. The inflate overloads inflate the layout and delegate to bind.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.common.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

public final class DiscoverItemTopicBinding implements ViewBinding {
  @NonNull
  private final CanvasClipTextView rootView;

  @NonNull
  public final CanvasClipTextView topic;

  private DiscoverItemTopicBinding(@NonNull CanvasClipTextView rootView,
      @NonNull CanvasClipTextView topic) {
    this.rootView = rootView;
    this.topic = topic;
  }

  @Override
  @NonNull
  public CanvasClipTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.discover_item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemTopicBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // View.findViewById returns the view itself when its own id matches, so a root carrying
      // R.id.topic is found here, and both fields then hold the same object.
      CanvasClipTextView topic = rootView.findViewById(R.id.topic);
      if (topic == null) {
        missingId = "topic";
        break missingId;
      }

      return new DiscoverItemTopicBinding((CanvasClipTextView) rootView, topic);
    }
    // Reached when neither the root nor any descendant has R.id.topic; the message ends in
    // "topic".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
