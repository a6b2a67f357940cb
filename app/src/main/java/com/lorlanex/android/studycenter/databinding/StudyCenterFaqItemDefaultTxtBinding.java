/*
 * Binds the study_center_faq_item_default_txt layout: the shared header include, an answer icon
 * and the tvDefaultMsg text view. inflate creates the view tree and passes its root to bind. bind
 * resolves every required ID once and fails with a named NullPointerException when one is absent,
 * so after construction each public field refers to a view found under the root.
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

import com.zaltenex.newclass.cspro.widget.imagetext.CSProMakeUpImageTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterFaqItemDefaultTxtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested holder built from the include view, not the include view itself.
   */
  @NonNull
  public final StudyCenterIncludeFaqAiHeadBinding includeAiHead;

  @NonNull
  public final ImageView ivAnswerIcon;

  @NonNull
  public final CSProMakeUpImageTextView tvDefaultMsg;

  private StudyCenterFaqItemDefaultTxtBinding(@NonNull ConstraintLayout rootView,
      @NonNull StudyCenterIncludeFaqAiHeadBinding includeAiHead,
      @NonNull ImageView ivAnswerIcon, @NonNull CSProMakeUpImageTextView tvDefaultMsg) {
    this.rootView = rootView;
    this.includeAiHead = includeAiHead;
    this.ivAnswerIcon = ivAnswerIcon;
    this.tvDefaultMsg = tvDefaultMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterFaqItemDefaultTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no attachment; it is not in any hierarchy until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterFaqItemDefaultTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater and done by the branch below. If attachToParent is
    // true with a null parent, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.study_center_faq_item_default_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterFaqItemDefaultTxtBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Checks run header, then icon, then message. A miss breaks out at once, so a layout lacking
    // tv_default_msg yields a message ending in tvDefaultMsg only after the first two lookups
    // succeed.
    missingId: {
      id = R.id.include_ai_head;
      View includeAiHead = rootView.findViewById(id);
      if (includeAiHead == null) {
        missingId = "includeAiHead";
        break missingId;
      }
      StudyCenterIncludeFaqAiHeadBinding binding_includeAiHead = StudyCenterIncludeFaqAiHeadBinding.bind(includeAiHead);

      id = R.id.iv_answer_icon;
      ImageView ivAnswerIcon = (ImageView) rootView.findViewById(id);
      if (ivAnswerIcon == null) {
        missingId = "ivAnswerIcon";
        break missingId;
      }

      id = R.id.tv_default_msg;
      CSProMakeUpImageTextView tvDefaultMsg = (CSProMakeUpImageTextView) rootView.findViewById(id);
      if (tvDefaultMsg == null) {
        missingId = "tvDefaultMsg";
        break missingId;
      }

      // Throws ClassCastException if the root or a child has another type than the one it is cast
      // to.
      return new StudyCenterFaqItemDefaultTxtBinding((ConstraintLayout) rootView,
          binding_includeAiHead, ivAnswerIcon, tvDefaultMsg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
