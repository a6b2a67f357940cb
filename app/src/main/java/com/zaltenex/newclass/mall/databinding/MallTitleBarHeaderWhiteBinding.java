/*
 * Binds the mall_title_bar_header_white layout, a ConstraintLayout root holding back and share
 * icons, a share container, a ConstraintLayout with the title_bar_white ID and two text views.
 * Either inflate overload inflates the layout and hands the root to bind. MallTitleBarBinding
 * skips inflation and calls bind on the header view it found. bind resolves the six views one
 * after another and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing field.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallTitleBarHeaderWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackWhite;

  @NonNull
  public final ImageView ivShareWhite;

  @NonNull
  public final LinearLayout llShareContainer;

  /**
   * When bound from MallTitleBarBinding, the root passed in was found by title_bar_white, and
   * findViewById tests the view it is called on before its children, so this field is then the
   * same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout titleBarWhite;

  @NonNull
  public final TextView tvShareRightText;

  @NonNull
  public final TextView tvTitleBarText;

  private MallTitleBarHeaderWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackWhite, @NonNull ImageView ivShareWhite,
      @NonNull LinearLayout llShareContainer, @NonNull ConstraintLayout titleBarWhite,
      @NonNull TextView tvShareRightText, @NonNull TextView tvTitleBarText) {
    this.rootView = rootView;
    this.ivBackWhite = ivBackWhite;
    this.ivShareWhite = ivShareWhite;
    this.llShareContainer = llShareContainer;
    this.titleBarWhite = titleBarWhite;
    this.tvShareRightText = tvShareRightText;
    this.tvTitleBarText = tvTitleBarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallTitleBarHeaderWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallTitleBarHeaderWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mall_title_bar_header_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallTitleBarHeaderWhiteBinding bind(@NonNull View rootView) {
    // Each step records the field name of the view it looks up, so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      // Order matters for the error: if ivShareWhite is absent, the message reads "Missing
      // required view with ID: ivShareWhite" and the four later IDs are never searched.
      id = R.id.iv_back_white;
      missingId = "ivBackWhite";
      ImageView ivBackWhite = rootView.findViewById(id);
      if (ivBackWhite == null) {
        break missingId;
      }

      id = R.id.iv_share_white;
      missingId = "ivShareWhite";
      ImageView ivShareWhite = rootView.findViewById(id);
      if (ivShareWhite == null) {
        break missingId;
      }

      id = R.id.ll_share_container;
      missingId = "llShareContainer";
      // Assigning to a LinearLayout variable casts the result, so a view with this ID of another
      // class throws ClassCastException here rather than the NullPointerException below.
      LinearLayout llShareContainer = rootView.findViewById(id);
      if (llShareContainer == null) {
        break missingId;
      }

      id = R.id.title_bar_white;
      missingId = "titleBarWhite";
      ConstraintLayout titleBarWhite = rootView.findViewById(id);
      if (titleBarWhite == null) {
        break missingId;
      }

      id = R.id.tv_share_right_text;
      missingId = "tvShareRightText";
      TextView tvShareRightText = rootView.findViewById(id);
      if (tvShareRightText == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_text;
      missingId = "tvTitleBarText";
      TextView tvTitleBarText = rootView.findViewById(id);
      if (tvTitleBarText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the two ImageViews and the two
      // TextViews share types, so swapping either pair compiles but binds fields to the wrong
      // views.
      return new MallTitleBarHeaderWhiteBinding((ConstraintLayout) rootView, ivBackWhite,
          ivShareWhite, llShareContainer, titleBarWhite, tvShareRightText, tvTitleBarText);
    }
    // Only breaks lead here, so missingId always holds the field name set just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
