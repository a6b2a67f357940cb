/*
 * Binds the attention topic item layout, whose root is a RelativeLayout, to typed references for
 * an arrow image, a topic image and a topic name text. inflate inflates the layout without letting
 * the inflater attach it, adds it to the parent if asked, and then hands it to bind. bind resolves
 * the three children in order and throws on the first one it cannot find.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;

public final class DiscoverItemLayoutAttentionTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final TextView tvTopicName;

  private DiscoverItemLayoutAttentionTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivTopic, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivTopic = ivTopic;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemLayoutAttentionTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemLayoutAttentionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_item_layout_attention_topic, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemLayoutAttentionTopicBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_arrow;
      missingId = "ivArrow";
      // Lookups run in field order. If both ivArrow and tvTopicName are absent, the message names
      // only ivArrow.
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_topic;
      missingId = "ivTopic";
      ImageView ivTopic = rootView.findViewById(id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      missingId = "tvTopicName";
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root type throws
      // ClassCastException rather than the missing-view error.
      return new DiscoverItemLayoutAttentionTopicBinding((RelativeLayout) rootView, ivArrow, ivTopic,
          tvTopicName);
    }
    // missingId always holds the name set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
