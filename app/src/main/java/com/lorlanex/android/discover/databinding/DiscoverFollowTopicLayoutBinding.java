/*
 * Exposes five TextViews found under a FrameLayout as final fields, so callers avoid repeated
 * lookups. Callers either inflate the layout, which then delegates to bind, or call bind on a view
 * that is already inflated. bind checks the children one at a time in field order and returns a
 * holder only once all five are found. The fields never change after construction.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;

public final class DiscoverFollowTopicLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAllTopic;

  @NonNull
  public final TextView tvTopic1;

  @NonNull
  public final TextView tvTopic2;

  @NonNull
  public final TextView tvTopic3;

  private DiscoverFollowTopicLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textView, @NonNull TextView tvAllTopic, @NonNull TextView tvTopic1,
      @NonNull TextView tvTopic2, @NonNull TextView tvTopic3) {
    this.rootView = rootView;
    this.textView = textView;
    this.tvAllTopic = tvAllTopic;
    this.tvTopic1 = tvTopic1;
    this.tvTopic2 = tvTopic2;
    this.tvTopic3 = tvTopic3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverFollowTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since a true flag leads to
   * parent.addView.
   */
  @NonNull
  public static DiscoverFollowTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind always receives the layout
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.discover_follow_topic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverFollowTopicLayoutBinding bind(@NonNull View rootView) {
    // Resolve each required view; the first missing one is reported by name.
    String missingId;
    // The lookups run in the order textView, tvAllTopic, tvTopic1, tvTopic2, tvTopic3. If both
    // tv_topic2 and tv_topic3 are absent, the exception names only tvTopic2.
    missingId: {
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        missingId = "textView";
        break missingId;
      }
      TextView tvAllTopic = rootView.findViewById(R.id.tv_all_topic);
      if (tvAllTopic == null) {
        missingId = "tvAllTopic";
        break missingId;
      }
      TextView tvTopic1 = rootView.findViewById(R.id.tv_topic1);
      if (tvTopic1 == null) {
        missingId = "tvTopic1";
        break missingId;
      }
      TextView tvTopic2 = rootView.findViewById(R.id.tv_topic2);
      if (tvTopic2 == null) {
        missingId = "tvTopic2";
        break missingId;
      }
      TextView tvTopic3 = rootView.findViewById(R.id.tv_topic3);
      if (tvTopic3 == null) {
        missingId = "tvTopic3";
        break missingId;
      }
      // The cast requires the layout root to be a FrameLayout. Any other root type fails here with
      // a ClassCastException rather than with the missing-view message.
      return new DiscoverFollowTopicLayoutBinding((FrameLayout) rootView, textView, tvAllTopic,
          tvTopic1, tvTopic2, tvTopic3);
    }
    // The message carries the field name, not the resource name. A missing tv_all_topic yields
    // "Missing required view with ID: tvAllTopic".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
