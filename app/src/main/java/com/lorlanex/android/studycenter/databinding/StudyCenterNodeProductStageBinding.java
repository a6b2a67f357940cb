/*
 * Binds the study_center_node_product_stage layout, whose ConstraintLayout root must contain a
 * MediumBoldTextView under R.id.name_view. inflate builds the tree and passes it to bind, which
 * checks that single lookup and wraps the root and the text view in an immutable holder.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

/**
 * <pre>
 *     desc   : 阶段
 * </pre>
 */
public final class StudyCenterNodeProductStageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView nameView;

  private StudyCenterNodeProductStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView nameView) {
    this.rootView = rootView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterNodeProductStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterNodeProductStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams; attachment happens through addView, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.study_center_node_product_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterNodeProductStageBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "nameView";
      MediumBoldTextView nameView = rootView.findViewById(R.id.name_view);
      if (nameView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown.
      return new StudyCenterNodeProductStageBinding((ConstraintLayout) rootView, nameView);
    }
    // Reached only when R.id.name_view is absent, giving the message "Missing required view with
    // ID: nameView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
