/*
 * Binds the chapter-detail tree row layout, which has an arrow, a background circle, an icon and a
 * name. inflate builds R.layout.cspro_item_chapter_detail_tree_basic_and_combination and passes
 * its root to bind. bind finds all four children by id before building the binding, so no binding
 * exists with only some of its views.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproItemChapterDetailTreeBasicAndCombinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBgCircle;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private CsproItemChapterDetailTreeBasicAndCombinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBgCircle, @NonNull ImageView ivIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivBgCircle = ivBgCircle;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemChapterDetailTreeBasicAndCombinationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemChapterDetailTreeBasicAndCombinationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens after inflation so that the
    // inflater returns the new root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.cspro_item_chapter_detail_tree_basic_and_combination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemChapterDetailTreeBasicAndCombinationBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order and stop at the first null. For example, a layout with iv_arrow
    // but no iv_bg_circle throws naming ivBgCircle, and iv_icon and tv_name are never looked up.
    missingId: {
      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      missingId = "ivBgCircle";
      ImageView ivBgCircle = rootView.findViewById(R.id.iv_bg_circle);
      if (ivBgCircle == null) {
        break missingId;
      }

      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new CsproItemChapterDetailTreeBasicAndCombinationBinding((ConstraintLayout) rootView, ivArrow,
          ivBgCircle, ivIcon, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
