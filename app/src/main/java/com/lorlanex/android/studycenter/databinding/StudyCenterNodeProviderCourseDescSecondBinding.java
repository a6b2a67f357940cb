/*
 * Binds the study_center_node_provider_course_desc_second layout, whose root must be a
 * CanvasClipConst containing a MediumBoldTextView and an ImageView. inflate creates the tree and
 * passes it to bind. bind resolves both ids and stores the views in final fields, or throws,
 * naming the first missing one.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

/**
 * <pre>
 *     desc   : 课程介绍第二层
 * </pre>
 */
public final class StudyCenterNodeProviderCourseDescSecondBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because of this type, the bound tree's root must be a CanvasClipConst,
   * not a ConstraintLayout.
   */
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final MediumBoldTextView scCourseDescNodeSecondName;

  @NonNull
  public final ImageView scIvExpandIcon;

  private StudyCenterNodeProviderCourseDescSecondBinding(@NonNull CanvasClipConst rootView,
      @NonNull MediumBoldTextView scCourseDescNodeSecondName, @NonNull ImageView scIvExpandIcon) {
    this.rootView = rootView;
    this.scCourseDescNodeSecondName = scCourseDescNodeSecondName;
    this.scIvExpandIcon = scIvExpandIcon;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterNodeProviderCourseDescSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterNodeProviderCourseDescSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can build matching LayoutParams; addView does the
    // attaching, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.study_center_node_provider_course_desc_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterNodeProviderCourseDescSecondBinding bind(@NonNull View rootView) {
    // missingId tracks the lookup in progress. The name view is checked first, so if both ids are
    // absent the message reports scCourseDescNodeSecondName.
    String missingId;
    missingId: {
      missingId = "scCourseDescNodeSecondName";
      MediumBoldTextView scCourseDescNodeSecondName = rootView.findViewById(R.id.sc_course_desc_node_second_name);
      if (scCourseDescNodeSecondName == null) {
        break missingId;
      }

      missingId = "scIvExpandIcon";
      ImageView scIvExpandIcon = rootView.findViewById(R.id.sc_iv_expand_icon);
      if (scIvExpandIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a CanvasClipConst, or ClassCastException is thrown.
      return new StudyCenterNodeProviderCourseDescSecondBinding((CanvasClipConst) rootView,
          scCourseDescNodeSecondName, scIvExpandIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
