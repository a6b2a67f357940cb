/*
 * Wraps the study_center_faq_answer_type_item layout, whose root must be a FrameLayout, in
 * references to an image view and two text views. inflate builds the tree, and bind resolves the
 * three children by ID in a fixed order. bind throws a NullPointerException naming the first
 * absent child before calling the private constructor.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterFaqAnswerTypeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFaqAnswerTypeCheck;

  @NonNull
  public final TextView tvFaqAnswerTypeDesc;

  /**
   * Typed as MediumBoldTextView, so the view under this ID must be that class. The generic
   * findViewById cast throws ClassCastException for a plain TextView.
   */
  @NonNull
  public final MediumBoldTextView tvFaqAnswerTypeName;

  private StudyCenterFaqAnswerTypeItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFaqAnswerTypeCheck, @NonNull TextView tvFaqAnswerTypeDesc,
      @NonNull MediumBoldTextView tvFaqAnswerTypeName) {
    this.rootView = rootView;
    this.ivFaqAnswerTypeCheck = ivFaqAnswerTypeCheck;
    this.tvFaqAnswerTypeDesc = tvFaqAnswerTypeDesc;
    this.tvFaqAnswerTypeName = tvFaqAnswerTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterFaqAnswerTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterFaqAnswerTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.study_center_faq_answer_type_item, parent, false);
    // Attaching needs a non-null parent. A true flag with null makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterFaqAnswerTypeItemBinding bind(@NonNull View rootView) {
    // Holds the name of the view currently being checked, so the throw below can report exactly
    // which lookup returned null.
    String missingId;
    missingId: {
      missingId = "ivFaqAnswerTypeCheck";
      ImageView ivFaqAnswerTypeCheck = rootView.findViewById(R.id.iv_faq_answer_type_check);
      if (ivFaqAnswerTypeCheck == null) {
        break missingId;
      }

      missingId = "tvFaqAnswerTypeDesc";
      TextView tvFaqAnswerTypeDesc = rootView.findViewById(R.id.tv_faq_answer_type_desc);
      if (tvFaqAnswerTypeDesc == null) {
        break missingId;
      }

      missingId = "tvFaqAnswerTypeName";
      MediumBoldTextView tvFaqAnswerTypeName = rootView.findViewById(R.id.tv_faq_answer_type_name);
      if (tvFaqAnswerTypeName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast to FrameLayout throws
      // ClassCastException if the root is another type.
      return new StudyCenterFaqAnswerTypeItemBinding((FrameLayout) rootView, ivFaqAnswerTypeCheck,
          tvFaqAnswerTypeDesc, tvFaqAnswerTypeName);
    }
    // Example: a tree lacking tv_faq_answer_type_desc breaks out after the second lookup, giving
    // "Missing required view with ID: tvFaqAnswerTypeDesc".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
