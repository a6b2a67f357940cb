/*
 * Wraps the sc_item_exam_introduce layout: a ConstraintLayout root with a LinearLayout, a
 * ConstraintLayout and a TextView found by id under it. inflate builds the layout and hands its
 * root to bind. bind looks the three ids up in order and stops at the first one missing, reporting
 * it. Otherwise it passes all three to the private constructor.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScItemExamIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llScExamIntroduceContent;

  /**
   * findViewById also tests rootView itself, so this can be the same object as getRoot if the root
   * has this id.
   */
  @NonNull
  public final ConstraintLayout scClExamDetailsRoot;

  @NonNull
  public final TextView tvScExamIntroduce;

  private ScItemExamIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llScExamIntroduceContent,
      @NonNull ConstraintLayout scClExamDetailsRoot, @NonNull TextView tvScExamIntroduce) {
    this.rootView = rootView;
    this.llScExamIntroduceContent = llScExamIntroduceContent;
    this.scClExamDetailsRoot = scClExamDetailsRoot;
    this.tvScExamIntroduce = tvScExamIntroduce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemExamIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScItemExamIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_item_exam_introduce, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemExamIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "llScExamIntroduceContent";
      // A view of another class under this id makes the typed assignment throw ClassCastException
      // rather than break to the message.
      LinearLayout llScExamIntroduceContent = rootView.findViewById(R.id.ll_sc_exam_introduce_content);
      if (llScExamIntroduceContent == null) {
        break missingId;
      }

      missingId = "scClExamDetailsRoot";
      ConstraintLayout scClExamDetailsRoot = rootView.findViewById(R.id.sc_cl_exam_details_root);
      if (scClExamDetailsRoot == null) {
        break missingId;
      }

      missingId = "tvScExamIntroduce";
      TextView tvScExamIntroduce = rootView.findViewById(R.id.tv_sc_exam_introduce);
      if (tvScExamIntroduce == null) {
        break missingId;
      }

      // The root cast demands a ConstraintLayout; any other root class throws ClassCastException
      // here.
      return new ScItemExamIntroduceBinding((ConstraintLayout) rootView, llScExamIntroduceContent,
          scClExamDetailsRoot, tvScExamIntroduce);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
