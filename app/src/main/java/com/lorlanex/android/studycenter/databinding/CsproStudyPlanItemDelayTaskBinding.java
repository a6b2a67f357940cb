/*
 * Wraps the delay-task item layout, a ConstraintLayout root holding one TextView that is exposed
 * as the field text. inflate builds the layout and passes it to bind, which checks that the child
 * exists before constructing the binding.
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

public final class CsproStudyPlanItemDelayTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  private CsproStudyPlanItemDelayTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproStudyPlanItemDelayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproStudyPlanItemDelayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout attributes and still
    // returns the item view itself. Attaching, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.cspro_study_plan_item_delay_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproStudyPlanItemDelayTaskBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      missingId = "text";
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingView;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new CsproStudyPlanItemDelayTaskBinding((ConstraintLayout) rootView, text);
    }
    // When R.id.text is absent, the message names the field, text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
