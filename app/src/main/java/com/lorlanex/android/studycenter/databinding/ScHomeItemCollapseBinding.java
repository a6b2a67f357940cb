/*
 * Binds the sc_home_item_collapse layout, whose root ConstraintLayout carries a single TextView,
 * textChildCourseExpand. The inflate overloads produce the tree and pass it to bind. Bind finds
 * that TextView once and keeps it in a final field for callers to update.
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

public final class ScHomeItemCollapseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textChildCourseExpand;

  private ScHomeItemCollapseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textChildCourseExpand) {
    this.rootView = rootView;
    this.textChildCourseExpand = textChildCourseExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScHomeItemCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScHomeItemCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, yet the root is not attached here. The
    // following check adds it only when attachToParent is true.
    View root = inflater.inflate(R.layout.sc_home_item_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScHomeItemCollapseBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // findViewById searches rootView and its descendants. If text_child_course_expand is absent,
      // the exception names textChildCourseExpand, the field name rather than the resource name.
      TextView textChildCourseExpand = rootView.findViewById(R.id.text_child_course_expand);
      if (textChildCourseExpand == null) {
        missingId = "textChildCourseExpand";
        break missingId;
      }
      return new ScHomeItemCollapseBinding((ConstraintLayout) rootView, textChildCourseExpand);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
