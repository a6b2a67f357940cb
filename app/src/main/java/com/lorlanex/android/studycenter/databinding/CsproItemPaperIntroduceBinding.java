/*
 * Binds the views of one item layout into typed fields. inflate loads the layout without attaching
 * it, optionally adds it to a parent, and then passes the root to bind. bind looks up three child
 * views and builds the holder. getRoot returns the inflated view cast to ConstraintLayout, so the
 * layout's top element must be one, and a missing child aborts with a NullPointerException naming
 * the absent field.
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

public final class CsproItemPaperIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llScExamIntroduceContent;

  @NonNull
  public final ConstraintLayout scClExamDetailsRoot;

  @NonNull
  public final TextView tvScExamIntroduce;

  private CsproItemPaperIntroduceBinding(@NonNull ConstraintLayout rootView,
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
  public static CsproItemPaperIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemPaperIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params for the root, and attaching is done by hand below, so bind
    // sees the same root either way.
    View root = inflater.inflate(R.layout.cspro_item_paper_introduce, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemPaperIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // Labeled block: any failed lookup breaks out to the throw below, carrying the name last
    // assigned to missingId.
    missingId: {
      missingId = "llScExamIntroduceContent";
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

      // The cast requires the layout's top view to be a ConstraintLayout; any other type fails
      // here with a ClassCastException rather than the NullPointerException below.
      return new CsproItemPaperIntroduceBinding((ConstraintLayout) rootView, llScExamIntroduceContent,
          scClExamDetailsRoot, tvScExamIntroduce);
    }
    // The message uses the field name, not the resource id: a missing tv_sc_exam_introduce gives
    // "Missing required view with ID: tvScExamIntroduce".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
