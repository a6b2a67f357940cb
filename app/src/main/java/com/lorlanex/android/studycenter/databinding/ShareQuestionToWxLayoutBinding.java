/*
 * Wraps the share_question_to_wx_layout resource, whose RelativeLayout root holds five TextViews
 * and two CircleImageViews. inflate produces the view tree and always hands it to bind. bind finds
 * all seven children by id and builds the object only if none is missing, so every public field is
 * non-null on any instance. Callers fill the views through those fields and place the tree through
 * getRoot.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.studycenter.R;

/**
 * Instances come only from bind, since the constructor is private, and each one stays bound to a
 * single view tree.
 */
public final class ShareQuestionToWxLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryNameView;

  /**
   * CircleImageView comes from the platform widgets package, so the layout must declare that exact
   * class, or a subclass, under circle_img_view or the cast in bind fails.
   */
  @NonNull
  public final CircleImageView circleImgView;

  @NonNull
  public final TextView firstTipsView;

  @NonNull
  public final TextView nickNameView;

  @NonNull
  public final TextView secondTipsName;

  @NonNull
  public final CircleImageView wxcodeImgView;

  @NonNull
  public final TextView wxcodeNoticeView;

  private ShareQuestionToWxLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryNameView, @NonNull CircleImageView circleImgView,
      @NonNull TextView firstTipsView, @NonNull TextView nickNameView,
      @NonNull TextView secondTipsName, @NonNull CircleImageView wxcodeImgView,
      @NonNull TextView wxcodeNoticeView) {
    this.rootView = rootView;
    this.categoryNameView = categoryNameView;
    this.circleImgView = circleImgView;
    this.firstTipsView = firstTipsView;
    this.nickNameView = nickNameView;
    this.secondTipsName = secondTipsName;
    this.wxcodeImgView = wxcodeImgView;
    this.wxcodeNoticeView = wxcodeNoticeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree with no parent-derived layout parameters, the same as passing a null
   * parent and false.
   */
  @NonNull
  public static ShareQuestionToWxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareQuestionToWxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.share_question_to_wx_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareQuestionToWxLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the first missing view can be reported.
    String missingId;
    // The lookups run in field order and stop at the first null, so a layout that lacks both
    // nick_name_view and wxcode_notice_view reports only nickNameView.
    missingId: {
      missingId = "categoryNameView";
      TextView categoryNameView = (TextView) rootView.findViewById(R.id.category_name_view);
      if (categoryNameView == null) {
        break missingId;
      }

      missingId = "circleImgView";
      CircleImageView circleImgView = (CircleImageView) rootView.findViewById(R.id.circle_img_view);
      if (circleImgView == null) {
        break missingId;
      }

      missingId = "firstTipsView";
      TextView firstTipsView = (TextView) rootView.findViewById(R.id.first_tips_view);
      if (firstTipsView == null) {
        break missingId;
      }

      missingId = "nickNameView";
      TextView nickNameView = (TextView) rootView.findViewById(R.id.nick_name_view);
      if (nickNameView == null) {
        break missingId;
      }

      missingId = "secondTipsName";
      TextView secondTipsName = (TextView) rootView.findViewById(R.id.second_tips_name);
      if (secondTipsName == null) {
        break missingId;
      }

      missingId = "wxcodeImgView";
      CircleImageView wxcodeImgView = (CircleImageView) rootView.findViewById(R.id.wxcode_img_view);
      if (wxcodeImgView == null) {
        break missingId;
      }

      missingId = "wxcodeNoticeView";
      TextView wxcodeNoticeView = (TextView) rootView.findViewById(R.id.wxcode_notice_view);
      if (wxcodeNoticeView == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout, matching the type getRoot returns; any
      // other root class raises ClassCastException here.
      return new ShareQuestionToWxLayoutBinding((RelativeLayout) rootView, categoryNameView,
          circleImgView, firstTipsView, nickNameView, secondTipsName, wxcodeImgView,
          wxcodeNoticeView);
    }
    // The thrown name is the Java field name, such as wxcodeImgView, rather than the resource id
    // wxcode_img_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
