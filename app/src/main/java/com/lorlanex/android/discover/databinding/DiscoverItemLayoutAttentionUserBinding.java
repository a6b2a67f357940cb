/*
 * Binds the attention user item layout, rooted in a ConstraintLayout, to typed references for a
 * circular avatar, a line image and three text views for follower, intro and teacher name. Both
 * inflate overloads lead to bind. bind looks up the five children in turn and builds the binding
 * only when every lookup returned a view, so a binding never holds a null child.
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
import com.lorlanex.android.platform.widgets.CircleImageView;

/**
 * The class is final and its constructor is private, so instances exist only after bind has
 * resolved every child view.
 */
public final class DiscoverItemLayoutAttentionUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvFollower;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTeacherName;

  private DiscoverItemLayoutAttentionUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivLine, @NonNull TextView tvFollower,
      @NonNull TextView tvIntro, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLine = ivLine;
    this.tvFollower = tvFollower;
    this.tvIntro = tvIntro;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemLayoutAttentionUserBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemLayoutAttentionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_item_layout_attention_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemLayoutAttentionUserBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_avatar;
      missingId = "ivAvatar";
      // findViewById returns whatever view carries the id, and assigning it to CircleImageView
      // casts it. A view of another class under iv_avatar throws ClassCastException instead of
      // reaching the null check.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_line;
      missingId = "ivLine";
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_follower;
      missingId = "tvFollower";
      TextView tvFollower = rootView.findViewById(id);
      if (tvFollower == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      missingId = "tvIntro";
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      missingId = "tvTeacherName";
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // after all five children were found.
      return new DiscoverItemLayoutAttentionUserBinding((ConstraintLayout) rootView, ivAvatar,
          ivLine, tvFollower, tvIntro, tvTeacherName);
    }
    // Only the first missing child is reported. If tvIntro and tvTeacherName are both absent, the
    // message names tvIntro.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
