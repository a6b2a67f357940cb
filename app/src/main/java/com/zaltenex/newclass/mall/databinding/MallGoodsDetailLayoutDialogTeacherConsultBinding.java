/*
 * Wraps one inflated layout with a ConstraintLayout root and exposes seven children as typed
 * fields: four image views, one of them a CircleImageView, and three text views. Either inflate
 * overload, or a direct call with an existing view, runs bind. bind resolves the children in field
 * order and either returns a fully populated instance or throws on the first missing one.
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

public final class MallGoodsDetailLayoutDialogTeacherConsultBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView imageQrCode;

  @NonNull
  public final CircleImageView lcTeacherAvatar;

  @NonNull
  public final TextView textConsult;

  @NonNull
  public final TextView textTeacherName;

  @NonNull
  public final TextView textTips;

  private MallGoodsDetailLayoutDialogTeacherConsultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bg, @NonNull ImageView iconClose, @NonNull ImageView imageQrCode,
      @NonNull CircleImageView lcTeacherAvatar, @NonNull TextView textConsult,
      @NonNull TextView textTeacherName, @NonNull TextView textTips) {
    this.rootView = rootView;
    this.bg = bg;
    this.iconClose = iconClose;
    this.imageQrCode = imageQrCode;
    this.lcTeacherAvatar = lcTeacherAvatar;
    this.textConsult = textConsult;
    this.textTeacherName = textTeacherName;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailLayoutDialogTeacherConsultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Form for inflating without a parent, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailLayoutDialogTeacherConsultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind needs. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.mall_goods_detail_layout_dialog_teacher_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailLayoutDialogTeacherConsultBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in the order bg, iconClose, imageQrCode, lcTeacherAvatar, textConsult,
    // textTeacherName, textTips. If both image_qr_code and text_tips are absent, only
    // "imageQrCode" is reported, because the first break ends the block.
    missingId: {
      missingId = "bg";
      ImageView bg = rootView.findViewById(R.id.bg);
      if (bg == null) {
        break missingId;
      }

      missingId = "iconClose";
      ImageView iconClose = rootView.findViewById(R.id.icon_close);
      if (iconClose == null) {
        break missingId;
      }

      missingId = "imageQrCode";
      ImageView imageQrCode = rootView.findViewById(R.id.image_qr_code);
      if (imageQrCode == null) {
        break missingId;
      }

      missingId = "lcTeacherAvatar";
      // A view under lc_teacher_avatar that is not a CircleImageView throws ClassCastException on
      // this assignment instead of reaching the throw below.
      CircleImageView lcTeacherAvatar = rootView.findViewById(R.id.lc_teacher_avatar);
      if (lcTeacherAvatar == null) {
        break missingId;
      }

      missingId = "textConsult";
      TextView textConsult = rootView.findViewById(R.id.text_consult);
      if (textConsult == null) {
        break missingId;
      }

      missingId = "textTeacherName";
      TextView textTeacherName = rootView.findViewById(R.id.text_teacher_name);
      if (textTeacherName == null) {
        break missingId;
      }

      missingId = "textTips";
      TextView textTips = rootView.findViewById(R.id.text_tips);
      if (textTips == null) {
        break missingId;
      }

      return new MallGoodsDetailLayoutDialogTeacherConsultBinding((ConstraintLayout) rootView, bg,
          iconClose, imageQrCode, lcTeacherAvatar, textConsult, textTeacherName, textTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
