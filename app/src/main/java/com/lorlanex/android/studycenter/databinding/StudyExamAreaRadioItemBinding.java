/*
 * Binds the study_exam_area_radio_item layout, a FrameLayout root with a RadioButton and a
 * TextView, and fails with a NullPointerException naming the first of the two it cannot find.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyExamAreaRadioItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView tvName;

  private StudyExamAreaRadioItemBinding(@NonNull FrameLayout rootView, @NonNull RadioButton radio,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.radio = radio;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyExamAreaRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyExamAreaRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off; with attachToParent true the root is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.study_exam_area_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyExamAreaRadioItemBinding bind(@NonNull View rootView) {
    // Each lookup first records the name of the view it expects, for the error message.
    String missingId;
    // There are only two lookups: a missing radio reports "radio" and skips the tv_name lookup,
    // and a missing tv_name reports "tvName".
    missingId: {
      missingId = "radio";
      RadioButton radio = (RadioButton) rootView.findViewById(R.id.radio);
      if (radio == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The FrameLayout cast on the root throws ClassCastException if the layout's root is of
      // another type.
      return new StudyExamAreaRadioItemBinding((FrameLayout) rootView, radio, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
