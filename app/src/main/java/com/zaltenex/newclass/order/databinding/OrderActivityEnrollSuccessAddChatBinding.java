/*
 * Binds the eleven child views of the enroll-success add-chat layout, among them a nested
 * ConstraintLayout, two ImageViews and eight TextViews, to typed fields under a ConstraintLayout
 * root. inflate() creates the hierarchy and passes it to bind(), which looks up each ID in turn
 * and calls the private constructor only when every lookup has found a view; a missing view ends
 * binding with a NullPointerException that names it.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderActivityEnrollSuccessAddChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID within the tree, separate from rootView; findViewById also tests the root itself,
   * so the two coincide only if the root carries constraint_layout_data.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView startTextView;

  @NonNull
  public final TextView tvAddFailed;

  @NonNull
  public final TextView tvAddTeacher;

  @NonNull
  public final TextView tvEnrollMsg;

  @NonNull
  public final TextView tvEnrollTitle;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvSubMessage;

  @NonNull
  public final TextView tvWechatNumber;

  private OrderActivityEnrollSuccessAddChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutData, @NonNull ImageView ivBack,
      @NonNull ImageView ivQrCode, @NonNull TextView startTextView, @NonNull TextView tvAddFailed,
      @NonNull TextView tvAddTeacher, @NonNull TextView tvEnrollMsg,
      @NonNull TextView tvEnrollTitle, @NonNull TextView tvIntro, @NonNull TextView tvSubMessage,
      @NonNull TextView tvWechatNumber) {
    this.rootView = rootView;
    this.constraintLayoutData = constraintLayoutData;
    this.ivBack = ivBack;
    this.ivQrCode = ivQrCode;
    this.startTextView = startTextView;
    this.tvAddFailed = tvAddFailed;
    this.tvAddTeacher = tvAddTeacher;
    this.tvEnrollMsg = tvEnrollMsg;
    this.tvEnrollTitle = tvEnrollTitle;
    this.tvIntro = tvIntro;
    this.tvSubMessage = tvSubMessage;
    this.tvWechatNumber = tvWechatNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; the result is detached and must be added to a view
   * hierarchy by the caller.
   */
  @NonNull
  public static OrderActivityEnrollSuccessAddChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityEnrollSuccessAddChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind() needs; with
    // attachToParent true a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.order_activity_enroll_success_add_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityEnrollSuccessAddChatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    int id;
    String missingId;
    // Lookups follow field order, so with both iv_back and tv_intro missing only ivBack is
    // reported; tvIntro shows up only once ivBack is found.
    missingId: {
      id = R.id.constraint_layout_data;
      ConstraintLayout constraintLayoutData = rootView.findViewById(id);
      if (constraintLayoutData == null) {
        missingId = "constraintLayoutData";
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }

      id = R.id.iv_qr_code;
      // Assignment casts the found view to ImageView, so a different widget under iv_qr_code
      // raises a ClassCastException instead of being treated as missing.
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        missingId = "ivQrCode";
        break missingId;
      }

      id = R.id.start_text_view;
      TextView startTextView = rootView.findViewById(id);
      if (startTextView == null) {
        missingId = "startTextView";
        break missingId;
      }

      id = R.id.tv_add_failed;
      TextView tvAddFailed = rootView.findViewById(id);
      if (tvAddFailed == null) {
        missingId = "tvAddFailed";
        break missingId;
      }

      id = R.id.tv_add_teacher;
      TextView tvAddTeacher = rootView.findViewById(id);
      if (tvAddTeacher == null) {
        missingId = "tvAddTeacher";
        break missingId;
      }

      id = R.id.tv_enroll_msg;
      TextView tvEnrollMsg = rootView.findViewById(id);
      if (tvEnrollMsg == null) {
        missingId = "tvEnrollMsg";
        break missingId;
      }

      id = R.id.tv_enroll_title;
      TextView tvEnrollTitle = rootView.findViewById(id);
      if (tvEnrollTitle == null) {
        missingId = "tvEnrollTitle";
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        missingId = "tvIntro";
        break missingId;
      }

      id = R.id.tv_sub_message;
      TextView tvSubMessage = rootView.findViewById(id);
      if (tvSubMessage == null) {
        missingId = "tvSubMessage";
        break missingId;
      }

      id = R.id.tv_wechat_number;
      TextView tvWechatNumber = rootView.findViewById(id);
      if (tvWechatNumber == null) {
        missingId = "tvWechatNumber";
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws a ClassCastException.
      return new OrderActivityEnrollSuccessAddChatBinding((ConstraintLayout) rootView,
          constraintLayoutData, ivBack, ivQrCode, startTextView, tvAddFailed, tvAddTeacher,
          tvEnrollMsg, tvEnrollTitle, tvIntro, tvSubMessage, tvWechatNumber);
    }
    // For example, a layout without tv_wechat_number yields "Missing required view with ID:
    // tvWechatNumber".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
