/*
 * Binds the study_center_include_faq_ai_head layout: a ConstraintLayout root holding a nested
 * ConstraintLayout, two ImageViews, a plain View, a TextView and a MediumBoldTextView. The inflate
 * overloads end in bind, which looks up six IDs in order. It either returns an instance holding
 * all six views or throws a NullPointerException naming the first one missing.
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
  /**
   * The view given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById also matches the view it is called on. If the root itself carries
   * include_ai_head, this field and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout includeAiHead;

  @NonNull
  public final ImageView ivFaqAiAvatar;

  /**
   * A plain View, so any view class with the iv_faq_ai_avatar_click ID satisfies the lookup.
   */
  @NonNull
  public final View ivFaqAiAvatarClick;

  @NonNull
  public final ImageView ivFaqAiAvatarGif;

  /**
   * Despite the prefix, this lookup expects a TextView.
   */
  @NonNull
  public final TextView ivFaqAiReplyTime;

  @NonNull
  public final MediumBoldTextView tvFaqAiName;

  private StudyCenterIncludeFaqAiHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout includeAiHead, @NonNull ImageView ivFaqAiAvatar,
      @NonNull View ivFaqAiAvatarClick, @NonNull ImageView ivFaqAiAvatarGif,
      @NonNull TextView ivFaqAiReplyTime, @NonNull MediumBoldTextView tvFaqAiName) {
    this.rootView = rootView;
    this.includeAiHead = includeAiHead;
    this.ivFaqAiAvatar = ivFaqAiAvatar;
    this.ivFaqAiAvatarClick = ivFaqAiAvatarClick;
    this.ivFaqAiAvatarGif = ivFaqAiAvatarGif;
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
    // Without a parent, the root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterIncludeFaqAiHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, then added only when asked, so parent can shape the layout
    // params without a double attach. A null parent with attachToParent true makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.study_center_include_faq_ai_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterIncludeFaqAiHeadBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The order is include_ai_head, iv_faq_ai_avatar, iv_faq_ai_avatar_click,
    // iv_faq_ai_avatar_gif, iv_faq_ai_reply_time, tv_faq_ai_name. The first null result names that
    // field in the exception.
    missingId: {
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

      id = R.id.iv_faq_ai_avatar_click;
      View ivFaqAiAvatarClick = rootView.findViewById(id);
      if (ivFaqAiAvatarClick == null) {
        missingId = "ivFaqAiAvatarClick";
        break missingId;
      }

      id = R.id.iv_faq_ai_avatar_gif;
      ImageView ivFaqAiAvatarGif = rootView.findViewById(id);
      if (ivFaqAiAvatarGif == null) {
        missingId = "ivFaqAiAvatarGif";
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new StudyCenterIncludeFaqAiHeadBinding((ConstraintLayout) rootView, includeAiHead,
          ivFaqAiAvatar, ivFaqAiAvatarClick, ivFaqAiAvatarGif, ivFaqAiReplyTime, tvFaqAiName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
