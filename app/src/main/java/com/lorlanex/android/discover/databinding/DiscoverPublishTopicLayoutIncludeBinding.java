package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;

/**
 * A view Binding object can inflate and bind with its XML path.
 */
public final class DiscoverPublishTopicLayoutIncludeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView topicRecyclerview;

  private DiscoverPublishTopicLayoutIncludeBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView topicRecyclerview) {
    this.rootView = rootView;
    this.topicRecyclerview = topicRecyclerview;
  }

  /**
   * Get the root view for this binding.
   *
   * @return The root view
   */
  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of com.lorlanex.android.discover.databinding.DiscoverPublishTopicLayoutIncludeBinding
   * from the given {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate this binding.
   * @return A new inflated DiscoverPublishTopicLayoutIncludeBinding.
   */
  @NonNull
  public static DiscoverPublishTopicLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of com.lorlanex.android.discover.databinding.DiscoverPublishTopicLayoutIncludeBinding
   * from the given {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate this binding.
   * @param parent The root ViewGroup on which the inflated layout will be added.
   * @param attachToParent Whether the inflated binding is to be added to the root.
   * @return A new inflated DiscoverPublishTopicLayoutIncludeBinding.
   */
  @NonNull
  public static DiscoverPublishTopicLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below rather than the inflater. With attachToParent true, a
    // null parent throws NullPointerException at addView.
    View view = inflater.inflate(R.layout.discover_publish_topic_layout_include, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return DiscoverPublishTopicLayoutIncludeBinding.bind(view);
  }

  /**
   * Binds the provided rootView.
   */
  @NonNull
  public static DiscoverPublishTopicLayoutIncludeBinding bind(@NonNull View rootView) {
    // This single view is checked directly rather than through a labeled block, but the error text
    // matches the other bindings. If the root RecyclerView itself has R.id.topic_recyclerview,
    // both fields hold the same view.
    RecyclerView topicRecyclerview = (RecyclerView) rootView.findViewById(R.id.topic_recyclerview);
    // The failure is a NullPointerException naming the field, not the resource id.
    if (topicRecyclerview == null) {
      String missingId = "topicRecyclerview";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a RecyclerView throws ClassCastException here, after the lookup has
    // succeeded.
    return new DiscoverPublishTopicLayoutIncludeBinding((RecyclerView) rootView,
        topicRecyclerview);
  }
}
