/*
 * Binds the child-row variant of the chapter-detail tree layout,
 * R.layout.cspro_item_chapter_detail_tree_basic_and_combination_son, to four typed views. It looks
 * up the same ids as the parent-row binding: iv_arrow, iv_bg_circle, iv_icon and tv_name. Both
 * layouts must keep those ids for their bindings to build.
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

public final class CsproItemChapterDetailTreeBasicAndCombinationSonBinding implements ViewBinding {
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

  private CsproItemChapterDetailTreeBasicAndCombinationSonBinding(@NonNull ConstraintLayout rootView,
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
  public static CsproItemChapterDetailTreeBasicAndCombinationSonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemChapterDetailTreeBasicAndCombinationSonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_item_chapter_detail_tree_basic_and_combination_son, parent, false);
    // A true flag needs a non-null parent; calling addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemChapterDetailTreeBasicAndCombinationSonBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always names the lookup in progress. When a find returns null, the break jumps
    // straight to the throw with that name; for example, a missing tv_name reports 'tvName'.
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

      // The root itself must be a ConstraintLayout, or the cast throws ClassCastException.
      return new CsproItemChapterDetailTreeBasicAndCombinationSonBinding((ConstraintLayout) rootView,
          ivArrow, ivBgCircle, ivIcon, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
