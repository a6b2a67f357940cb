/*
 * Binds the custom homework submit layout, rooted at a NestedScrollView, to typed fields. The
 * fields are a ConstraintLayout container, a DynamicEditText, a CustomHomeworkPhotoView and a text
 * count TextView. Both inflate methods hand their tree to bind, which resolves the four ids in
 * order. Bind either builds the binding or throws naming the first absent field. Callers read the
 * children directly from the public final fields after one bind call.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.discover.widget.edittext.DynamicEditText;
import com.zaltenex.newclass.studycenter.customhomework.widget.CustomHomeworkPhotoView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterCustomHomeworkSubmitLayoutIncludeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout ccCustomHomeworkSubmit;

  @NonNull
  public final DynamicEditText dynamicEditText;

  /**
   * Declared as CustomHomeworkPhotoView, so a view with this id of another class fails the
   * assignment in bind with ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final CustomHomeworkPhotoView dynamicPictureRecyclerView;

  @NonNull
  public final TextView tvTextCount;

  private StudyCenterCustomHomeworkSubmitLayoutIncludeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout ccCustomHomeworkSubmit, @NonNull DynamicEditText dynamicEditText,
      @NonNull CustomHomeworkPhotoView dynamicPictureRecyclerView,
      @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.ccCustomHomeworkSubmit = ccCustomHomeworkSubmit;
    this.dynamicEditText = dynamicEditText;
    this.dynamicPictureRecyclerView = dynamicPictureRecyclerView;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterCustomHomeworkSubmitLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterCustomHomeworkSubmitLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does so only when the flag is set. With
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.study_center_custom_homework_submit_layout_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterCustomHomeworkSubmitLayoutIncludeBinding bind(@NonNull View rootView) {
    // Each failed lookup records the field name of the missing view and leaves the block.
    int id;
    String missingId;
    missingId: {
      // The four lookups run in declared order, and each failure leaves at once. A tree missing
      // both dynamic_edit_text and tv_text_count reports "dynamicEditText".
      id = R.id.cc_custom_homework_submit;
      ConstraintLayout ccCustomHomeworkSubmit = rootView.findViewById(id);
      if (ccCustomHomeworkSubmit == null) {
        missingId = "ccCustomHomeworkSubmit";
        break missingId;
      }

      id = R.id.dynamic_edit_text;
      DynamicEditText dynamicEditText = rootView.findViewById(id);
      if (dynamicEditText == null) {
        missingId = "dynamicEditText";
        break missingId;
      }

      id = R.id.dynamic_picture_recycler_view;
      CustomHomeworkPhotoView dynamicPictureRecyclerView = rootView.findViewById(id);
      if (dynamicPictureRecyclerView == null) {
        missingId = "dynamicPictureRecyclerView";
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = rootView.findViewById(id);
      if (tvTextCount == null) {
        missingId = "tvTextCount";
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException if the
      // root passed to bind is not a NestedScrollView.
      return new StudyCenterCustomHomeworkSubmitLayoutIncludeBinding((NestedScrollView) rootView,
          ccCustomHomeworkSubmit, dynamicEditText, dynamicPictureRecyclerView, tvTextCount);
    }
    // Example: a tree lacking tv_text_count clears the first three lookups and throws "Missing
    // required view with ID: tvTextCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
