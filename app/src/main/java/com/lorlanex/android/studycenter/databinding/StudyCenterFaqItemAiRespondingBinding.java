/*
 * Holds final references to the views of the study_center_faq_item_ai_responding layout: the
 * included header, two ImageViews and a TextView. Every creation path goes through bind, which
 * searches the root for each required ID in turn and throws on the first one it cannot find.
 * Callers read the public fields and attach getRoot() wherever the inflate overload did not. The
 * shape matches the reply-success holder, with one extra image between the header and the answer
 * icon.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyCenterFaqItemAiRespondingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by handing the found include view to StudyCenterIncludeFaqAiHeadBinding.bind, so its
   * children are reached through this nested holder.
   */
  @NonNull
  public final StudyCenterIncludeFaqAiHeadBinding includeAiHead;

  @NonNull
  public final ImageView ivAiResponding;

  @NonNull
  public final ImageView ivAnswerIcon;

  @NonNull
  public final TextView tvAiRespondingText;

  private StudyCenterFaqItemAiRespondingBinding(@NonNull ConstraintLayout rootView,
      @NonNull StudyCenterIncludeFaqAiHeadBinding includeAiHead,
      @NonNull ImageView ivAiResponding, @NonNull ImageView ivAnswerIcon,
      @NonNull TextView tvAiRespondingText) {
    this.rootView = rootView;
    this.includeAiHead = includeAiHead;
    this.ivAiResponding = ivAiResponding;
    this.ivAnswerIcon = ivAnswerIcon;
    this.tvAiRespondingText = tvAiRespondingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterFaqItemAiRespondingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent; the caller is responsible for adding it to the
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterFaqItemAiRespondingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches. The manual addView below runs only when attachToParent
    // is true, and in that case a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.study_center_faq_item_ai_responding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterFaqItemAiRespondingBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each miss stores the field name and breaks out, so at most one name is reported. For
    // example, if both iv_ai_responding and iv_answer_icon are absent, only ivAiResponding
    // appears, because it is checked first.
    missingId: {
      id = R.id.include_ai_head;
      View includeAiHead = rootView.findViewById(id);
      if (includeAiHead == null) {
        missingId = "includeAiHead";
        break missingId;
      }
      StudyCenterIncludeFaqAiHeadBinding binding_includeAiHead = StudyCenterIncludeFaqAiHeadBinding.bind(includeAiHead);

      id = R.id.iv_ai_responding;
      ImageView ivAiResponding = (ImageView) rootView.findViewById(id);
      if (ivAiResponding == null) {
        missingId = "ivAiResponding";
        break missingId;
      }

      id = R.id.iv_answer_icon;
      ImageView ivAnswerIcon = (ImageView) rootView.findViewById(id);
      if (ivAnswerIcon == null) {
        missingId = "ivAnswerIcon";
        break missingId;
      }

      id = R.id.tv_ai_responding_text;
      TextView tvAiRespondingText = (TextView) rootView.findViewById(id);
      if (tvAiRespondingText == null) {
        missingId = "tvAiRespondingText";
        break missingId;
      }

      // The constructor arguments follow the field order. Casting rootView fails with
      // ClassCastException unless the layout root is a ConstraintLayout.
      return new StudyCenterFaqItemAiRespondingBinding((ConstraintLayout) rootView,
          binding_includeAiHead, ivAiResponding, ivAnswerIcon, tvAiRespondingText);
    }
    // Reached only through a break, so missingId is always assigned here. The text reads, for
    // example, "Missing required view with ID: tvAiRespondingText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
