/*
 * Binds the study_goods_category_item layout, a LinearLayout root holding a single
 * CanvasClipTextView, so callers get that view through a typed field after one id lookup.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyGoodsCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CanvasClipTextView nameView;

  private StudyGoodsCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull CanvasClipTextView nameView) {
    this.rootView = rootView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyGoodsCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyGoodsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_goods_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyGoodsCategoryItemBinding bind(@NonNull View rootView) {
    // Each lookup first records the name of the view it expects, for the error message.
    String missingId;
    // With only one lookup, the exception can only ever name "nameView".
    missingId: {
      missingId = "nameView";
      // A view under name_view of another class fails this cast with ClassCastException before the
      // null check.
      CanvasClipTextView nameView = (CanvasClipTextView) rootView.findViewById(R.id.name_view);
      if (nameView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new StudyGoodsCategoryItemBinding((LinearLayout) rootView, nameView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
