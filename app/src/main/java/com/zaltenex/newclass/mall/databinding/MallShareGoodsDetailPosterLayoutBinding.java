/*
 * Gives typed, non-null handles to the views of the mall_share_goods_detail_poster_layout layout:
 * a FrameLayout root and sixteen children. The children mix stock Android widgets,
 * ConstraintLayout pieces, and platform widgets such as CircleImageView, CanvasImageView,
 * CanvasClipConst and CanvasClipTextView. Both inflate overloads reduce to bind, which looks each
 * child up by ID in a fixed sequence. If every lookup succeeds it builds the instance; otherwise
 * it throws a NullPointerException naming the first missing field, so callers never receive a
 * partly filled binding.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasImageView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

/**
 * Holds references only and performs no view logic itself; reading or changing the poster's
 * content is left to whoever holds the instance.
 */
public final class MallShareGoodsDetailPosterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final CanvasImageView ivCover;

  @NonNull
  public final CircleImageView ivMiniProgramCode;

  @NonNull
  public final ImageView ivPressCode;

  @NonNull
  public final ImageView ivSlogan;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final CanvasClipConst layoutMessage;

  /**
   * Group is a ConstraintLayout helper, but bind still requires price_group to be present like any
   * other child.
   */
  @NonNull
  public final Group priceGroup;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final MediumBoldTextView tvDescMessage;

  @NonNull
  public final CanvasClipTextView tvLabel;

  @NonNull
  public final TextView tvPressCode;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final CanvasClipTextView tvPriceLabel;

  @NonNull
  public final TextView tvUserName;

  /**
   * The constructor is private; its only caller is bind, and only after all sixteen lookups have
   * returned non-null.
   */
  private MallShareGoodsDetailPosterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBg, @NonNull CanvasImageView ivCover,
      @NonNull CircleImageView ivMiniProgramCode, @NonNull ImageView ivPressCode,
      @NonNull ImageView ivSlogan, @NonNull ConstraintLayout layoutContent,
      @NonNull CanvasClipConst layoutMessage, @NonNull Group priceGroup,
      @NonNull TextView tvCourseName, @NonNull MediumBoldTextView tvDescMessage,
      @NonNull CanvasClipTextView tvLabel, @NonNull TextView tvPressCode, @NonNull TextView tvPrice,
      @NonNull CanvasClipTextView tvPriceLabel, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivMiniProgramCode = ivMiniProgramCode;
    this.ivPressCode = ivPressCode;
    this.ivSlogan = ivSlogan;
    this.layoutContent = layoutContent;
    this.layoutMessage = layoutMessage;
    this.priceGroup = priceGroup;
    this.tvCourseName = tvCourseName;
    this.tvDescMessage = tvDescMessage;
    this.tvLabel = tvLabel;
    this.tvPressCode = tvPressCode;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvUserName = tvUserName;
  }

  /**
   * Exposes the root as FrameLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallShareGoodsDetailPosterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallShareGoodsDetailPosterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params without attaching. attachToParent true
    // with a null parent gets past this line but then throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.mall_share_goods_detail_poster_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallShareGoodsDetailPosterLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set just before each lookup, and the break skips construction, leaving the
    // throw below as the only exit on failure. For example, with iv_bg present but iv_cover
    // absent, ivAvatar and ivBg resolve, missingId is "ivCover", and the message is "Missing
    // required view with ID: ivCover".
    missingId: {
      missingId = "ivAvatar";
      // Each lookup is typed by its assignment, so a view found under the ID but of an
      // incompatible class fails with ClassCastException rather than the missing-view error.
      CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivBg";
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      missingId = "ivCover";
      CanvasImageView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      missingId = "ivMiniProgramCode";
      CircleImageView ivMiniProgramCode = rootView.findViewById(R.id.iv_mini_program_code);
      if (ivMiniProgramCode == null) {
        break missingId;
      }

      missingId = "ivPressCode";
      ImageView ivPressCode = rootView.findViewById(R.id.iv_press_code);
      if (ivPressCode == null) {
        break missingId;
      }

      missingId = "ivSlogan";
      ImageView ivSlogan = rootView.findViewById(R.id.iv_slogan);
      if (ivSlogan == null) {
        break missingId;
      }

      missingId = "layoutContent";
      ConstraintLayout layoutContent = rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      missingId = "layoutMessage";
      CanvasClipConst layoutMessage = rootView.findViewById(R.id.layout_message);
      if (layoutMessage == null) {
        break missingId;
      }

      missingId = "priceGroup";
      Group priceGroup = rootView.findViewById(R.id.price_group);
      if (priceGroup == null) {
        break missingId;
      }

      missingId = "tvCourseName";
      TextView tvCourseName = rootView.findViewById(R.id.tv_course_name);
      if (tvCourseName == null) {
        break missingId;
      }

      missingId = "tvDescMessage";
      MediumBoldTextView tvDescMessage = rootView.findViewById(R.id.tv_desc_message);
      if (tvDescMessage == null) {
        break missingId;
      }

      missingId = "tvLabel";
      CanvasClipTextView tvLabel = rootView.findViewById(R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      missingId = "tvPressCode";
      TextView tvPressCode = rootView.findViewById(R.id.tv_press_code);
      if (tvPressCode == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvPriceLabel";
      CanvasClipTextView tvPriceLabel = rootView.findViewById(R.id.tv_price_label);
      if (tvPriceLabel == null) {
        break missingId;
      }

      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      // Runs only after all sixteen checks pass; the FrameLayout cast throws ClassCastException if
      // the root is some other type.
      return new MallShareGoodsDetailPosterLayoutBinding((FrameLayout) rootView, ivAvatar, ivBg,
          ivCover, ivMiniProgramCode, ivPressCode, ivSlogan, layoutContent, layoutMessage,
          priceGroup, tvCourseName, tvDescMessage, tvLabel, tvPressCode, tvPrice, tvPriceLabel,
          tvUserName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
