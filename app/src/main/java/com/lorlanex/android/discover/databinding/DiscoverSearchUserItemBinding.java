/*
 * Binds a search result row holding a user's name, an introduction line and a round avatar. Both
 * inflate overloads finish in bind, which checks the three views in the order introduction, name,
 * avatar before building the binding around a ConstraintLayout root. If any check fails, bind
 * throws before an instance exists, so callers never receive a binding with a null view.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class DiscoverSearchUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textIntroduce;

  @NonNull
  public final TextView textName;

  @NonNull
  public final CircleImageView userAvatar;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private DiscoverSearchUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textIntroduce, @NonNull TextView textName,
      @NonNull CircleImageView userAvatar) {
    this.rootView = rootView;
    this.textIntroduce = textIntroduce;
    this.textName = textName;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverSearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no LayoutParams from a parent; the caller must attach it to a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view this row's root; parent, when
    // given, supplies LayoutParams only.
    View root = inflater.inflate(R.layout.discover_search_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if text_introduce exists but text_name does not, the second check breaks with
   * missingId set to "textName", and user_avatar is never looked up.
   */
  @NonNull
  public static DiscoverSearchUserItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view, which is reported if it is missing.
    String missingId;
    missingId: {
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

      missingId = "userAvatar";
      CircleImageView userAvatar = rootView.findViewById(R.id.user_avatar);
      if (userAvatar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all three lookups succeed.
      return new DiscoverSearchUserItemBinding((ConstraintLayout) rootView, textIntroduce, textName,
          userAvatar);
    }
    // Reached only through a break, so the message always names the view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
