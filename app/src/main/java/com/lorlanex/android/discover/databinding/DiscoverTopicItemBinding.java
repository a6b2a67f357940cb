/*
 * Wraps the topic list item layout so callers get its root and four child views as typed fields
 * instead of looking them up each time. The inflate methods create the layout, optionally attach
 * it, and pass the root to bind. Bind resolves each required view by id in a fixed order and fails
 * with a NullPointerException naming the first one it cannot find.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;

public final class DiscoverTopicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconTopic;

  @NonNull
  public final TextView textIntroduce;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTalkNumber;

  private DiscoverTopicItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconTopic,
      @NonNull TextView textIntroduce, @NonNull TextView textName,
      @NonNull TextView textTalkNumber) {
    this.rootView = rootView;
    this.iconTopic = iconTopic;
    this.textIntroduce = textIntroduce;
    this.textName = textName;
    this.textTalkNumber = textTalkNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from a parent are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView makes inflate return the item's own root rather
    // than the parent. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.discover_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverTopicItemBinding bind(@NonNull View rootView) {
    // Records the field name of the first view that is not found
    String missingId;
    // Any break skips the return and reaches the throw with missingId holding the last name
    // assigned. For example, if text_name is absent, the message ends in "textName".
    missingId: {
      missingId = "iconTopic";
      ImageView iconTopic = rootView.findViewById(R.id.icon_topic);
      if (iconTopic == null) {
        break missingId;
      }

      missingId = "textIntroduce";
      TextView textIntroduce = rootView.findViewById(R.id.text_introduce);
      if (textIntroduce == null) {
        break missingId;
      }

      missingId = "textName";
      TextView textName = rootView.findViewById(R.id.text_name);
      if (textName == null) {
        break missingId;
      }

      missingId = "textTalkNumber";
      TextView textTalkNumber = rootView.findViewById(R.id.text_talk_number);
      if (textTalkNumber == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException.
      return new DiscoverTopicItemBinding((ConstraintLayout) rootView, iconTopic, textIntroduce,
          textName, textTalkNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
