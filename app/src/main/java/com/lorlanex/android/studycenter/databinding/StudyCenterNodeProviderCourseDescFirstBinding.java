/*
 * Binds the study_center_node_provider_course_desc_first layout, a ConstraintLayout root holding a
 * MediumBoldTextView and an ImageView. inflate builds the tree and hands it to bind, which looks
 * up both ids. bind then either returns a holder of final references or throws, naming the first
 * absent view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

/**
 * <pre>
 *     desc   : 课程介绍第一层
 * </pre>
 */
public final class StudyCenterNodeProviderCourseDescFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView scCourseDescNodeFirstName;

  @NonNull
  public final ImageView scIvExpandIcon;

  private StudyCenterNodeProviderCourseDescFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView scCourseDescNodeFirstName, @NonNull ImageView scIvExpandIcon) {
    this.rootView = rootView;
    this.scCourseDescNodeFirstName = scCourseDescNodeFirstName;
    this.scIvExpandIcon = scIvExpandIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterNodeProviderCourseDescFirstBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterNodeProviderCourseDescFirstBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build LayoutParams for the root; attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.study_center_node_provider_course_desc_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterNodeProviderCourseDescFirstBinding bind(@NonNull View rootView) {
    // The name view is checked before the icon, so if both are missing the message names only
    // scCourseDescNodeFirstName.
    String missingId;
    missingId: {
      missingId = "scCourseDescNodeFirstName";
      MediumBoldTextView scCourseDescNodeFirstName = rootView.findViewById(R.id.sc_course_desc_node_first_name);
      if (scCourseDescNodeFirstName == null) {
        break missingId;
      }

      missingId = "scIvExpandIcon";
      ImageView scIvExpandIcon = rootView.findViewById(R.id.sc_iv_expand_icon);
      if (scIvExpandIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown.
      return new StudyCenterNodeProviderCourseDescFirstBinding((ConstraintLayout) rootView,
          scCourseDescNodeFirstName, scIvExpandIcon);
    }
    // Only the break paths reach this line; a missing R.id.sc_iv_expand_icon, for instance, gives
    // "Missing required view with ID: scIvExpandIcon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
