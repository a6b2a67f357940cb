/*
 * Binds the study_center_include_faq_ai_head layout: a ConstraintLayout root with an avatar image,
 * a name text and a reply time text, plus a reference found under the include_ai_head id. It can
 * be inflated on its own. The FAQ reply item binding also calls bind on the included view it
 * finds, so this class serves both as a standalone binding and as a nested one.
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

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterIncludeFaqAiHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the same id the reply item uses to locate this section. Because findViewById also
   * matches the view it is called on, this field can be the root itself when bound through the
   * reply item.
   */
  @NonNull
  public final ConstraintLayout includeAiHead;

  @NonNull
  public final ImageView ivFaqAiAvatar;

  @NonNull
  public final TextView ivFaqAiReplyTime;

  @NonNull
  public final MediumBoldTextView tvFaqAiName;

  private StudyCenterIncludeFaqAiHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout includeAiHead, @NonNull ImageView ivFaqAiAvatar,
      @NonNull TextView ivFaqAiReplyTime, @NonNull MediumBoldTextView tvFaqAiName) {
    // Fields are set once here and never reassigned, so each one refers to the view that bind
    // found.
    this.rootView = rootView;
    this.includeAiHead = includeAiHead;
    this.ivFaqAiAvatar = ivFaqAiAvatar;
    this.ivFaqAiReplyTime = ivFaqAiReplyTime;
    this.tvFaqAiName = tvFaqAiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterIncludeFaqAiHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterIncludeFaqAiHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only when attachToParent is true, so a null parent is allowed
    // only when it is false.
    View root = inflater.inflate(R.layout.study_center_include_faq_ai_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterIncludeFaqAiHeadBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      // Lookups run in the order include_ai_head, avatar, reply time, name; the first null ends
      // the block, and the exception names that field.
      id = R.id.include_ai_head;
      ConstraintLayout includeAiHead = rootView.findViewById(id);
      if (includeAiHead == null) {
        missingId = "includeAiHead";
        break missingId;
      }

      id = R.id.iv_faq_ai_avatar;
      ImageView ivFaqAiAvatar = rootView.findViewById(id);
      if (ivFaqAiAvatar == null) {
        missingId = "ivFaqAiAvatar";
        break missingId;
      }

      id = R.id.iv_faq_ai_reply_time;
      TextView ivFaqAiReplyTime = rootView.findViewById(id);
      if (ivFaqAiReplyTime == null) {
        missingId = "ivFaqAiReplyTime";
        break missingId;
      }

      id = R.id.tv_faq_ai_name;
      MediumBoldTextView tvFaqAiName = rootView.findViewById(id);
      if (tvFaqAiName == null) {
        missingId = "tvFaqAiName";
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException.
      return new StudyCenterIncludeFaqAiHeadBinding((ConstraintLayout) rootView, includeAiHead,
          ivFaqAiAvatar, ivFaqAiReplyTime, tvFaqAiName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
