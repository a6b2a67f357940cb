/*
 * Wraps the discover_item_layout_fans layout under a ConstraintLayout root and gives direct access
 * to its seven child views: a CheckBox, three image views (one of them a CircleImageView) and
 * three TextViews. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent if asked, and pass the root to bind. bind looks up the children in the same order the
 * constructor takes them and stops at the first one that is absent.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class DiscoverItemLayoutFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAttention;

  @NonNull
  public final ImageView ivArrow;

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

  /**
   * The parameter order must match the argument order at the single call in bind, and all eight
   * arguments are non-null by the time that call runs.
   */
  private DiscoverItemLayoutFansBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAttention, @NonNull ImageView ivArrow, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivLine, @NonNull TextView tvFollower, @NonNull TextView tvIntro,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.cbAttention = cbAttention;
    this.ivArrow = ivArrow;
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
  public static DiscoverItemLayoutFansBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent: the root gets no layout parameters from a
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemLayoutFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_item_layout_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemLayoutFansBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first so a missing view can be reported.
    String missingId;
    // A break from this labeled block skips the return and lands on the throw after it. For
    // example, if only iv_line is absent, the first three lookups succeed and missingId holds
    // "ivLine" at the break. The message then reads "Missing required view with ID: ivLine", which
    // names the field rather than the resource ID.
    missingId: {
      missingId = "cbAttention";
      CheckBox cbAttention = rootView.findViewById(R.id.cb_attention);
      if (cbAttention == null) {
        break missingId;
      }

      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivLine";
      ImageView ivLine = rootView.findViewById(R.id.iv_line);
      if (ivLine == null) {
        break missingId;
      }

      missingId = "tvFollower";
      TextView tvFollower = rootView.findViewById(R.id.tv_follower);
      if (tvFollower == null) {
        break missingId;
      }

      missingId = "tvIntro";
      TextView tvIntro = rootView.findViewById(R.id.tv_intro);
      if (tvIntro == null) {
        break missingId;
      }

      missingId = "tvTeacherName";
      TextView tvTeacherName = rootView.findViewById(R.id.tv_teacher_name);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a ConstraintLayout; any other root type
      // fails here with a ClassCastException rather than the NullPointerException below.
      return new DiscoverItemLayoutFansBinding((ConstraintLayout) rootView, cbAttention, ivArrow,
          ivAvatar, ivLine, tvFollower, tvIntro, tvTeacherName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
