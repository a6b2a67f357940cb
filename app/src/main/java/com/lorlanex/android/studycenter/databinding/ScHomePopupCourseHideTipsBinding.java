/*
 * Wraps the sc_home_popup_course_hide_tips layout. inflate creates the tree and bind finds its
 * single required TextView, returning a binding that exposes that view and the root
 * ConstraintLayout.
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

public final class ScHomePopupCourseHideTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textCourseHideTips;

  private ScHomePopupCourseHideTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textCourseHideTips) {
    this.rootView = rootView;
    this.textCourseHideTips = textCourseHideTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScHomePopupCourseHideTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScHomePopupCourseHideTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the binding wraps the inflated root. If attachToParent
    // is true while parent is null, the call fails there.
    View root = inflater.inflate(R.layout.sc_home_popup_course_hide_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScHomePopupCourseHideTipsBinding bind(@NonNull View rootView) {
    String missingId;
    // A single lookup guards the constructor. If text_course_hide_tips is absent, control leaves
    // the block and a NullPointerException names textCourseHideTips.
    missingId: {
      missingId = "textCourseHideTips";
      TextView textCourseHideTips = rootView.findViewById(R.id.text_course_hide_tips);
      if (textCourseHideTips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ScHomePopupCourseHideTipsBinding((ConstraintLayout) rootView, textCourseHideTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
