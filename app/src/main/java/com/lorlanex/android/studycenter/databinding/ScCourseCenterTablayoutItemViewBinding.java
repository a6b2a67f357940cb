/*
 * Binds the tab item layout and exposes its two text views as fields. inflate loads the layout and
 * delegates to bind, which looks up tab_text, then tab_text_tejia, and throws naming the first one
 * that is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScCourseCenterTablayoutItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final TextView tabTextTejia;

  private ScCourseCenterTablayoutItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tabText, @NonNull TextView tabTextTejia) {
    this.rootView = rootView;
    this.tabText = tabText;
    this.tabTextTejia = tabTextTejia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScCourseCenterTablayoutItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScCourseCenterTablayoutItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not the parent, is returned; attaching happens
    // afterwards only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.sc_course_center_tablayout_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScCourseCenterTablayoutItemViewBinding bind(@NonNull View rootView) {
    String missingId;
    // If tab_text is absent, the block exits before tabTextTejia is looked up, so the error names
    // tabText even when both are missing.
    missingId: {
      missingId = "tabText";
      TextView tabText = rootView.findViewById(R.id.tab_text);
      if (tabText == null) {
        break missingId;
      }

      missingId = "tabTextTejia";
      TextView tabTextTejia = rootView.findViewById(R.id.tab_text_tejia);
      if (tabTextTejia == null) {
        break missingId;
      }

      // A layout root of any other type than ConstraintLayout throws ClassCastException at this
      // cast.
      return new ScCourseCenterTablayoutItemViewBinding((ConstraintLayout) rootView, tabText,
          tabTextTejia);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
