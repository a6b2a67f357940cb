/*
 * Holds typed references to the views of the cspro_new_study_report_share_content_layout resource,
 * whose top view is a RelativeLayout. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated tree to bind. Both inflate paths end in bind,
 * which looks up every required view by id and hands them all to the private constructor. Once
 * built, the binding only exposes those views through final fields and keeps no other state.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.studycenter.R;

public final class CsproNewStudyReportShareContentLayoutBinding implements ViewBinding {
  /**
   * Filled by bind, which casts the view it receives to RelativeLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cardViewHead;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout headBg;

  @NonNull
  public final ImageView ivBottomCode;

  /**
   * Typed as a TextView, so the view carrying id iv_bottom_desc in the layout must be a TextView
   * or the typed lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final TextView ivBottomDesc;

  @NonNull
  public final ImageView ivCsproTip;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserStudyCount;

  @NonNull
  public final TextView tvUserStudyCount1;

  @NonNull
  public final TextView tvUserStudyCountTitle;

  @NonNull
  public final TextView tvUserStudyLength;

  @NonNull
  public final TextView tvUserStudyLength1;

  @NonNull
  public final TextView tvUserStudyLengthTitle;

  @NonNull
  public final TextView tvUserWeek;

  /**
   * Uses the CircleImageView type rather than ImageView, so the view with id user_header_icon must
   * be of that class for bind to succeed.
   */
  @NonNull
  public final CircleImageView userHeaderIcon;

  @NonNull
  public final RelativeLayout userInfoLayout;

  private CsproNewStudyReportShareContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cardViewHead, @NonNull FrameLayout contentLayout,
      @NonNull FrameLayout headBg, @NonNull ImageView ivBottomCode,
      @NonNull TextView ivBottomDesc, @NonNull ImageView ivCsproTip, @NonNull ImageView ivLogo,
      @NonNull TextView tvCategoryName, @NonNull TextView tvGoodsName, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull TextView tvUserStudyCount,
      @NonNull TextView tvUserStudyCount1, @NonNull TextView tvUserStudyCountTitle,
      @NonNull TextView tvUserStudyLength, @NonNull TextView tvUserStudyLength1,
      @NonNull TextView tvUserStudyLengthTitle, @NonNull TextView tvUserWeek,
      @NonNull CircleImageView userHeaderIcon, @NonNull RelativeLayout userInfoLayout) {
    this.rootView = rootView;
    this.cardViewHead = cardViewHead;
    this.contentLayout = contentLayout;
    this.headBg = headBg;
    this.ivBottomCode = ivBottomCode;
    this.ivBottomDesc = ivBottomDesc;
    this.ivCsproTip = ivCsproTip;
    this.ivLogo = ivLogo;
    this.tvCategoryName = tvCategoryName;
    this.tvGoodsName = tvGoodsName;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvUserStudyCount = tvUserStudyCount;
    this.tvUserStudyCount1 = tvUserStudyCount1;
    this.tvUserStudyCountTitle = tvUserStudyCountTitle;
    this.tvUserStudyLength = tvUserStudyLength;
    this.tvUserStudyLength1 = tvUserStudyLength1;
    this.tvUserStudyLengthTitle = tvUserStudyLengthTitle;
    this.tvUserWeek = tvUserWeek;
    this.userHeaderIcon = userHeaderIcon;
    this.userInfoLayout = userInfoLayout;
  }

  /**
   * Returns the layout's own RelativeLayout, not any parent given to inflate, even when
   * attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to resolve against
   * and the view is not attached; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static CsproNewStudyReportShareContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproNewStudyReportShareContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, while a
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.cspro_new_study_report_share_content_layout, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must be
    // non-null, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first absent one. Example: a
   * tree that lacks only head_bg passes the cardViewHead and contentLayout checks, then breaks out
   * and throws "Missing required view with ID: headBg", which reports the field name rather than
   * the resource id.
   */
  @NonNull
  public static CsproNewStudyReportShareContentLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up, reported if it is absent.
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw after it; control never
    // falls off the end of the block because its last statement returns.
    missingId: {
      missingId = "cardViewHead";
      FrameLayout cardViewHead = rootView.findViewById(R.id.card_view_head);
      if (cardViewHead == null) {
        break missingId;
      }

      missingId = "contentLayout";
      FrameLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "headBg";
      FrameLayout headBg = rootView.findViewById(R.id.head_bg);
      if (headBg == null) {
        break missingId;
      }

      missingId = "ivBottomCode";
      ImageView ivBottomCode = rootView.findViewById(R.id.iv_bottom_code);
      if (ivBottomCode == null) {
        break missingId;
      }

      missingId = "ivBottomDesc";
      TextView ivBottomDesc = rootView.findViewById(R.id.iv_bottom_desc);
      if (ivBottomDesc == null) {
        break missingId;
      }

      missingId = "ivCsproTip";
      ImageView ivCsproTip = rootView.findViewById(R.id.iv_cspro_tip);
      if (ivCsproTip == null) {
        break missingId;
      }

      missingId = "ivLogo";
      ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
      if (ivLogo == null) {
        break missingId;
      }

      missingId = "tvCategoryName";
      TextView tvCategoryName = rootView.findViewById(R.id.tv_category_name);
      if (tvCategoryName == null) {
        break missingId;
      }

      missingId = "tvGoodsName";
      TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      missingId = "tvUserStudyCount";
      TextView tvUserStudyCount = rootView.findViewById(R.id.tv_user_study_count);
      if (tvUserStudyCount == null) {
        break missingId;
      }

      missingId = "tvUserStudyCount1";
      TextView tvUserStudyCount1 = rootView.findViewById(R.id.tv_user_study_count1);
      if (tvUserStudyCount1 == null) {
        break missingId;
      }

      missingId = "tvUserStudyCountTitle";
      TextView tvUserStudyCountTitle = rootView.findViewById(R.id.tv_user_study_count_title);
      if (tvUserStudyCountTitle == null) {
        break missingId;
      }

      missingId = "tvUserStudyLength";
      TextView tvUserStudyLength = rootView.findViewById(R.id.tv_user_study_length);
      if (tvUserStudyLength == null) {
        break missingId;
      }

      missingId = "tvUserStudyLength1";
      TextView tvUserStudyLength1 = rootView.findViewById(R.id.tv_user_study_length1);
      if (tvUserStudyLength1 == null) {
        break missingId;
      }

      missingId = "tvUserStudyLengthTitle";
      TextView tvUserStudyLengthTitle = rootView.findViewById(R.id.tv_user_study_length_title);
      if (tvUserStudyLengthTitle == null) {
        break missingId;
      }

      missingId = "tvUserWeek";
      TextView tvUserWeek = rootView.findViewById(R.id.tv_user_week);
      if (tvUserWeek == null) {
        break missingId;
      }

      missingId = "userHeaderIcon";
      CircleImageView userHeaderIcon = rootView.findViewById(R.id.user_header_icon);
      if (userHeaderIcon == null) {
        break missingId;
      }

      missingId = "userInfoLayout";
      RelativeLayout userInfoLayout = rootView.findViewById(R.id.user_info_layout);
      if (userInfoLayout == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; any other view type makes this
      // throw ClassCastException even when every child view was found.
      return new CsproNewStudyReportShareContentLayoutBinding((RelativeLayout) rootView,
          cardViewHead, contentLayout, headBg, ivBottomCode, ivBottomDesc, ivCsproTip, ivLogo,
          tvCategoryName, tvGoodsName, tvTitle, tvUserName, tvUserStudyCount, tvUserStudyCount1,
          tvUserStudyCountTitle, tvUserStudyLength, tvUserStudyLength1, tvUserStudyLengthTitle,
          tvUserWeek, userHeaderIcon, userInfoLayout);
    }
    // Reached only through a break, so missingId always names the first view that was not found,
    // and views later in the order are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
