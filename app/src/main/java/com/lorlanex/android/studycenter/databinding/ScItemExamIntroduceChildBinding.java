/*
 * Wraps the sc_item_exam_introduce_child layout, a ConstraintLayout root with two TextViews,
 * scTvIntroduceMsg and scTvIntroduceTitle. Callers either inflate it, which creates the views from
 * the resource and then binds them, or bind an existing view. bind checks the two ids in order and
 * throws for the first one missing. Otherwise it hands both to the private constructor.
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

public final class ScItemExamIntroduceChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView scTvIntroduceMsg;

  @NonNull
  public final TextView scTvIntroduceTitle;

  private ScItemExamIntroduceChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView scTvIntroduceMsg, @NonNull TextView scTvIntroduceTitle) {
    this.rootView = rootView;
    this.scTvIntroduceMsg = scTvIntroduceMsg;
    this.scTvIntroduceTitle = scTvIntroduceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemExamIntroduceChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not generated from one and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScItemExamIntroduceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the new root; with true, the
    // parent would come back and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.sc_item_exam_introduce_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemExamIntroduceChildBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "scTvIntroduceMsg";
      TextView scTvIntroduceMsg = rootView.findViewById(R.id.sc_tv_introduce_msg);
      if (scTvIntroduceMsg == null) {
        break missingId;
      }

      missingId = "scTvIntroduceTitle";
      TextView scTvIntroduceTitle = rootView.findViewById(R.id.sc_tv_introduce_title);
      if (scTvIntroduceTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ScItemExamIntroduceChildBinding((ConstraintLayout) rootView, scTvIntroduceMsg,
          scTvIntroduceTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
