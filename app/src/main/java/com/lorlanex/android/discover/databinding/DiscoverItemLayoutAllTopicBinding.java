/*
 * Holds the RelativeLayout root of R.layout.discover_item_layout_all_topic and six child views as
 * typed final fields: an ImageView, four TextViews and one LinearLayout. Both inflate overloads
 * build the tree and call bind, which looks up each child by ID and constructs the binding only
 * when all six are found. A missing ID makes bind throw, so every field of a returned binding is
 * set.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;

public final class DiscoverItemLayoutAllTopicBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the incoming view to RelativeLayout, so the layout root must
   * be of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvTopicDesc;

  /**
   * Typed LinearLayout, so the view under R.id.tv_topic_layout must be a LinearLayout or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout tvTopicLayout;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvTopicViewNum;

  private DiscoverItemLayoutAllTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTopic, @NonNull TextView tvHot, @NonNull TextView tvTopicDesc,
      @NonNull LinearLayout tvTopicLayout, @NonNull TextView tvTopicName,
      @NonNull TextView tvTopicViewNum) {
    this.rootView = rootView;
    this.ivTopic = ivTopic;
    this.tvHot = tvHot;
    this.tvTopicDesc = tvTopicDesc;
    this.tvTopicLayout = tvTopicLayout;
    this.tvTopicName = tvTopicName;
    this.tvTopicViewNum = tvTopicViewNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemLayoutAllTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached, with no layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemLayoutAllTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the parent only shapes the root's layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.discover_item_layout_all_topic, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemLayoutAllTopicBinding bind(@NonNull View rootView) {
    // Each failed lookup records the binding field name and jumps to the exception below.
    int id;
    // Receives the field name of the first view not found; it is read only after a break.
    String missingId;
    missingId: {
      id = R.id.iv_topic;
      // Each lookup searches rootView and all its descendants; a null result ends the block at
      // once, leaving later IDs unchecked.
      ImageView ivTopic = rootView.findViewById(id);
      if (ivTopic == null) {
        missingId = "ivTopic";
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = rootView.findViewById(id);
      if (tvHot == null) {
        missingId = "tvHot";
        break missingId;
      }

      id = R.id.tv_topic_desc;
      TextView tvTopicDesc = rootView.findViewById(id);
      if (tvTopicDesc == null) {
        missingId = "tvTopicDesc";
        break missingId;
      }

      id = R.id.tv_topic_layout;
      LinearLayout tvTopicLayout = rootView.findViewById(id);
      if (tvTopicLayout == null) {
        missingId = "tvTopicLayout";
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        missingId = "tvTopicName";
        break missingId;
      }

      id = R.id.tv_topic_view_num;
      TextView tvTopicViewNum = rootView.findViewById(id);
      if (tvTopicViewNum == null) {
        missingId = "tvTopicViewNum";
        break missingId;
      }

      // The cast to RelativeLayout happens only after all six lookups succeed.
      return new DiscoverItemLayoutAllTopicBinding((RelativeLayout) rootView, ivTopic, tvHot,
          tvTopicDesc, tvTopicLayout, tvTopicName, tvTopicViewNum);
    }
    // Reached only by a break; e.g. if iv_topic, tv_hot and tv_topic_desc are found but
    // tv_topic_layout is not, the message ends in "tvTopicLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
