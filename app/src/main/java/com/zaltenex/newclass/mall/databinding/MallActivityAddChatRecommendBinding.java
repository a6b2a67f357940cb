/*
 * Holds the root ConstraintLayout of the mall_activity_add_chat_recommend layout and twelve of its
 * child views. These include a MissAngleConstraintLayout, a CircleImageView and a
 * LoadingDataStatusView alongside plain image and text views. Either inflate overload leads to
 * bind, which checks every id in a fixed order and builds the binding only after all twelve are
 * found. The instance then exposes the views unchanged; it holds no other state and performs no
 * work beyond these lookups.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.MissAngleConstraintLayout;

/**
 *
 *  @brief： 加群推荐
 */
public final class MallActivityAddChatRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MissAngleConstraintLayout constraintLayoutData;

  @NonNull
  public final ConstraintLayout containerData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final CircleImageView ivTeacherAvatar;

  @NonNull
  public final ImageView ivYinhao;

  @NonNull
  public final LoadingDataStatusView loadingStatusLayout;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind and has all twelve views non-null.
   */
  private MallActivityAddChatRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull MissAngleConstraintLayout constraintLayoutData,
      @NonNull ConstraintLayout containerData, @NonNull ImageView ivBack, @NonNull ImageView ivLine,
      @NonNull ImageView ivQrCode, @NonNull CircleImageView ivTeacherAvatar,
      @NonNull ImageView ivYinhao, @NonNull LoadingDataStatusView loadingStatusLayout,
      @NonNull TextView tvConsult, @NonNull TextView tvIntro, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayoutData = constraintLayoutData;
    this.containerData = containerData;
    this.ivBack = ivBack;
    this.ivLine = ivLine;
    this.ivQrCode = ivQrCode;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.ivYinhao = ivYinhao;
    this.loadingStatusLayout = loadingStatusLayout;
    this.tvConsult = tvConsult;
    this.tvIntro = tvIntro;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityAddChatRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityAddChatRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the inflater returns the layout's own root, which
    // is what bind expects to search and cast.
    View root = inflater.inflate(R.layout.mall_activity_add_chat_recommend, parent, false);
    // Attachment is a separate addView call, so the returned binding's root is the inflated view
    // whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityAddChatRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported.
    String missingId;
    // A break from any check below jumps past the return to the throw; missingId then still holds
    // the name assigned just before the lookup that failed.
    missingId: {
      missingId = "constraintLayoutData";
      // The variable's type sets the cast performed on findViewById's generic result, so a view
      // with this id that is not a MissAngleConstraintLayout raises ClassCastException instead of
      // returning null.
      MissAngleConstraintLayout constraintLayoutData = rootView.findViewById(R.id.constraint_layout_data);
      if (constraintLayoutData == null) {
        break missingId;
      }

      missingId = "containerData";
      ConstraintLayout containerData = rootView.findViewById(R.id.container_data);
      if (containerData == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivLine";
      ImageView ivLine = rootView.findViewById(R.id.iv_line);
      if (ivLine == null) {
        break missingId;
      }

      missingId = "ivQrCode";
      ImageView ivQrCode = rootView.findViewById(R.id.iv_qr_code);
      if (ivQrCode == null) {
        break missingId;
      }

      missingId = "ivTeacherAvatar";
      // A failed null check only means no view carries this id; a view of the wrong class surfaces
      // as a ClassCastException on this assignment.
      CircleImageView ivTeacherAvatar = rootView.findViewById(R.id.iv_teacher_avatar);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      missingId = "ivYinhao";
      ImageView ivYinhao = rootView.findViewById(R.id.iv_yinhao);
      if (ivYinhao == null) {
        break missingId;
      }

      missingId = "loadingStatusLayout";
      LoadingDataStatusView loadingStatusLayout = rootView.findViewById(R.id.loading_status_layout);
      if (loadingStatusLayout == null) {
        break missingId;
      }

      missingId = "tvConsult";
      TextView tvConsult = rootView.findViewById(R.id.tv_consult);
      if (tvConsult == null) {
        break missingId;
      }

      missingId = "tvIntro";
      TextView tvIntro = rootView.findViewById(R.id.tv_intro);
      if (tvIntro == null) {
        break missingId;
      }

      missingId = "tvTeacherName";
      TextView tvTeacherName = rootView.findViewById(R.id.tv_teacher_name);
      if (tvTeacherName == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass; a root that is not a ConstraintLayout fails
      // this cast.
      return new MallActivityAddChatRecommendBinding((ConstraintLayout) rootView,
          constraintLayoutData, containerData, ivBack, ivLine, ivQrCode, ivTeacherAvatar, ivYinhao,
          loadingStatusLayout, tvConsult, tvIntro, tvTeacherName, tvTitle);
    }
    // The search stops at the first absent view: with ivQrCode and tvTitle both missing, the
    // message is "Missing required view with ID: ivQrCode", using the field name rather than the
    // resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
