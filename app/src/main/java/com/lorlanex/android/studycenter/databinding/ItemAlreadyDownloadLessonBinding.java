/*
 * Holds references to the views of one row from item_already_download_lesson. The row has a
 * selection CheckBox, lesson name, size and state TextViews, an inner ConstraintLayout container
 * and two plain View dividers. inflate or bind produce the holder. bind checks all seven ids in a
 * fixed order and fails on the first one absent, so a returned instance has every field non-null.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemAlreadyDownloadLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so whatever widget sits under bottom_divider satisfies the lookup
   * without a narrowing cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rlLessonContainer;

  @NonNull
  public final TextView tvLessonName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvState;

  private ItemAlreadyDownloadLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull CheckBox cbSelect, @NonNull View divider,
      @NonNull ConstraintLayout rlLessonContainer, @NonNull TextView tvLessonName,
      @NonNull TextView tvSize, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cbSelect = cbSelect;
    this.divider = divider;
    this.rlLessonContainer = rlLessonContainer;
    this.tvLessonName = tvLessonName;
    this.tvSize = tvSize;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlreadyDownloadLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlreadyDownloadLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching happens
    // separately, so the returned value is this row's own root.
    View root = inflater.inflate(R.layout.item_already_download_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlreadyDownloadLessonBinding bind(@NonNull View rootView) {
    String missingId;
    // Seven lookups run in field order. Before each one, missingId is set to that field's name,
    // and a null result jumps past the return to the throw. A layout with bottom_divider and
    // cb_select but no divider throws Missing required view with ID: divider.
    missingId: {
      missingId = "bottomDivider";
      View bottomDivider = rootView.findViewById(R.id.bottom_divider);
      if (bottomDivider == null) {
        break missingId;
      }

      missingId = "cbSelect";
      CheckBox cbSelect = (CheckBox) rootView.findViewById(R.id.cb_select);
      if (cbSelect == null) {
        break missingId;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "rlLessonContainer";
      // Cast to ConstraintLayout, separate from the root. A view of another type under
      // rl_lesson_container throws ClassCastException rather than the missing-view error.
      ConstraintLayout rlLessonContainer = (ConstraintLayout) rootView.findViewById(R.id.rl_lesson_container);
      if (rlLessonContainer == null) {
        break missingId;
      }

      missingId = "tvLessonName";
      TextView tvLessonName = (TextView) rootView.findViewById(R.id.tv_lesson_name);
      if (tvLessonName == null) {
        break missingId;
      }

      missingId = "tvSize";
      TextView tvSize = (TextView) rootView.findViewById(R.id.tv_size);
      if (tvSize == null) {
        break missingId;
      }

      missingId = "tvState";
      TextView tvState = (TextView) rootView.findViewById(R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      return new ItemAlreadyDownloadLessonBinding((ConstraintLayout) rootView, bottomDivider,
          cbSelect, divider, rlLessonContainer, tvLessonName, tvSize, tvState);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
