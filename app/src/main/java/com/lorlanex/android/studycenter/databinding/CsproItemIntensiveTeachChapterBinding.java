/*
 * Binds the intensive-teaching chapter row, which holds an ImageView and the chapter name
 * TextView. inflate builds R.layout.cspro_item_intensive_teach_chapter, and bind finds both
 * children by id, throwing NullPointerException that names the first absent one.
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

public final class CsproItemIntensiveTeachChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvChapterName;

  private CsproItemIntensiveTeachChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull TextView tvChapterName) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvChapterName = tvChapterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemIntensiveTeachChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemIntensiveTeachChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the returned view the row root; a true flag then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.cspro_item_intensive_teach_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemIntensiveTeachChapterBinding bind(@NonNull View rootView) {
    String missingId;
    // Checks run in field order, so a root without iv_more throws 'Missing required view with ID:
    // ivMore' before tv_chapter_name is checked.
    missingId: {
      missingId = "ivMore";
      ImageView ivMore = rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      missingId = "tvChapterName";
      TextView tvChapterName = rootView.findViewById(R.id.tv_chapter_name);
      if (tvChapterName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CsproItemIntensiveTeachChapterBinding((ConstraintLayout) rootView, ivMore,
          tvChapterName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
