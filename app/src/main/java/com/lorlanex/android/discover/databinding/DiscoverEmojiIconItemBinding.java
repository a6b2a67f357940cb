/*
 * Gives callers typed access to the two children of a RelativeLayout item: an ImageView and a
 * TextView. Both inflate overloads end in bind, which finds each child under the root and then
 * either builds the holder or throws an exception naming the first child it could not find.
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

public final class DiscoverEmojiIconItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView emojiIcon;

  /**
   * The constructor is private, so instances come only from bind, which passes it non-null views.
   */
  private DiscoverEmojiIconItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull TextView emojiIcon) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.emojiIcon = emojiIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverEmojiIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DiscoverEmojiIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout attributes be resolved
    // against the parent's LayoutParams, while the root is added only on the next line.
    View root = inflater.inflate(R.layout.discover_emoji_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverEmojiIconItemBinding bind(@NonNull View rootView) {
    // Resolve each required view; the first missing one is reported by name.
    String missingId;
    missingId: {
      ImageView deleteIcon = rootView.findViewById(R.id.delete_icon);
      if (deleteIcon == null) {
        missingId = "deleteIcon";
        break missingId;
      }
      TextView emojiIcon = rootView.findViewById(R.id.emoji_icon);
      if (emojiIcon == null) {
        missingId = "emojiIcon";
        break missingId;
      }
      return new DiscoverEmojiIconItemBinding((RelativeLayout) rootView, deleteIcon, emojiIcon);
    }
    // For example, a layout that has delete_icon but no emoji_icon ends here with "Missing
    // required view with ID: emojiIcon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
