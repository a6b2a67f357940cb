/*
 * Binds the share_live_detail_circle_layout layout, whose root must be a FrameLayout, to fourteen
 * required child views. The children mix platform widgets with library widgets such as
 * CircleImageView, CanvasImageView, CanvasClipConst and MediumBoldTextView. Both inflate overloads
 * inflate the layout and pass the root to bind. bind resolves the children in declaration order
 * and builds the binding only when every lookup succeeds. On the first missing view it throws a
 * NullPointerException carrying that field's name, and later IDs are not searched.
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
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasImageView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class ShareLiveDetailCircleLayoutBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class; getRoot returns this same
   * object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLiveLiving;

  @NonNull
  public final CircleImageView ivMiniProgramCode;

  @NonNull
  public final CanvasImageView ivPosterBg;

  @NonNull
  public final ImageView ivPressCode;

  @NonNull
  public final ImageView ivSlogan;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final CanvasClipConst layoutMessage;

  @NonNull
  public final MediumBoldTextView tvLiveLessonName;

  @NonNull
  public final TextView tvLiveLiving;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvPressCode;

  @NonNull
  public final TextView tvUserName;

  private ShareLiveDetailCircleLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivLiveLiving,
      @NonNull CircleImageView ivMiniProgramCode, @NonNull CanvasImageView ivPosterBg,
      @NonNull ImageView ivPressCode, @NonNull ImageView ivSlogan,
      @NonNull ConstraintLayout layoutContent, @NonNull CanvasClipConst layoutMessage,
      @NonNull MediumBoldTextView tvLiveLessonName, @NonNull TextView tvLiveLiving,
      @NonNull TextView tvLiveTime, @NonNull TextView tvPressCode, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivLiveLiving = ivLiveLiving;
    this.ivMiniProgramCode = ivMiniProgramCode;
    this.ivPosterBg = ivPosterBg;
    this.ivPressCode = ivPressCode;
    this.ivSlogan = ivSlogan;
    this.layoutContent = layoutContent;
    this.layoutMessage = layoutMessage;
    this.tvLiveLessonName = tvLiveLessonName;
    this.tvLiveLiving = tvLiveLiving;
    this.tvLiveTime = tvLiveTime;
    this.tvPressCode = tvPressCode;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLiveDetailCircleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLiveDetailCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params for the root; it is added by addView
    // afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.share_live_detail_circle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLiveDetailCircleLayoutBinding bind(@NonNull View rootView) {
    // Each step records the field name of the view it looks up, so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      // Each lookup sets missingId before searching, so when ivAvatar is absent the message ends
      // in "ivAvatar" and none of the thirteen later IDs are looked up.
      id = R.id.iv_avatar;
      missingId = "ivAvatar";
      // findViewById's result is cast to the variable's type on assignment, so a view with this ID
      // of another class throws ClassCastException instead of reaching the null check.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      missingId = "ivBg";
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_live_living;
      missingId = "ivLiveLiving";
      ImageView ivLiveLiving = rootView.findViewById(id);
      if (ivLiveLiving == null) {
        break missingId;
      }

      id = R.id.iv_mini_program_code;
      missingId = "ivMiniProgramCode";
      // Shares the CircleImageView type with ivAvatar, so the layout must declare both IDs on
      // views of that class or a subclass.
      CircleImageView ivMiniProgramCode = rootView.findViewById(id);
      if (ivMiniProgramCode == null) {
        break missingId;
      }

      id = R.id.iv_poster_bg;
      missingId = "ivPosterBg";
      // The declared type CanvasImageView is enforced by the cast on assignment, not by the ID; a
      // plain ImageView with this ID would fail here.
      CanvasImageView ivPosterBg = rootView.findViewById(id);
      if (ivPosterBg == null) {
        break missingId;
      }

      id = R.id.iv_press_code;
      missingId = "ivPressCode";
      ImageView ivPressCode = rootView.findViewById(id);
      if (ivPressCode == null) {
        break missingId;
      }

      id = R.id.iv_slogan;
      missingId = "ivSlogan";
      ImageView ivSlogan = rootView.findViewById(id);
      if (ivSlogan == null) {
        break missingId;
      }

      id = R.id.layout_content;
      missingId = "layoutContent";
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_message;
      missingId = "layoutMessage";
      // Declared as CanvasClipConst, so the view with this ID must be that class or a subclass for
      // the assignment to succeed.
      CanvasClipConst layoutMessage = rootView.findViewById(id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.tv_live_lesson_name;
      missingId = "tvLiveLessonName";
      // Declared as MediumBoldTextView, unlike the other text fields, so the layout view with this
      // ID must be that class or a subclass.
      MediumBoldTextView tvLiveLessonName = rootView.findViewById(id);
      if (tvLiveLessonName == null) {
        break missingId;
      }

      id = R.id.tv_live_living;
      missingId = "tvLiveLiving";
      TextView tvLiveLiving = rootView.findViewById(id);
      if (tvLiveLiving == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      missingId = "tvLiveTime";
      TextView tvLiveTime = rootView.findViewById(id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_press_code;
      missingId = "tvPressCode";
      TextView tvPressCode = rootView.findViewById(id);
      if (tvPressCode == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Arguments must match the private constructor's parameter order; several share a type (two
      // CircleImageViews, four ImageViews, four TextViews), so a swap compiles silently and binds
      // fields to the wrong views.
      return new ShareLiveDetailCircleLayoutBinding((FrameLayout) rootView, ivAvatar, ivBg,
          ivLiveLiving, ivMiniProgramCode, ivPosterBg, ivPressCode, ivSlogan, layoutContent,
          layoutMessage, tvLiveLessonName, tvLiveLiving, tvLiveTime, tvPressCode, tvUserName);
    }
    // Reached only by a break from one of the fourteen checks, with missingId naming the view that
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
