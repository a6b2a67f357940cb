/*
 * Binds the sixteen child views of the coupon-detail-third layout to typed fields under a
 * RelativeLayout root. Both inflate() overloads create the hierarchy and pass its root to bind(),
 * which is also public for views inflated elsewhere; bind() looks up every ID and only then calls
 * the private constructor. A missing view stops binding with a NullPointerException naming its
 * field, so a binding that exists always holds all sixteen views.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class OrderActivityCouponDetailThirdBinding implements ViewBinding {
  /**
   * Layout root, reachable only through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is non-null in any constructed binding, because bind() throws before
   * the constructor if a lookup returns null.
   */
  @NonNull
  public final ImageView ivDashDivider;

  @NonNull
  public final ImageView ivDotLeft;

  @NonNull
  public final ImageView ivDotRight;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textCopyCode;

  @NonNull
  public final TextView textRule;

  @NonNull
  public final TextView textRuleTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvActiveNoStart;

  @NonNull
  public final TextView tvCouponCondition;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind() is the only creator, handing in views already checked for null.
   */
  private OrderActivityCouponDetailThirdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDashDivider, @NonNull ImageView ivDotLeft, @NonNull ImageView ivDotRight,
      @NonNull ImageView ivStatus, @NonNull LoadingDataStatusView statusView,
      @NonNull TextView textCode, @NonNull TextView textCopyCode, @NonNull TextView textRule,
      @NonNull TextView textRuleTitle, @NonNull TitleBar titleBar, @NonNull TextView tvActiveNoStart,
      @NonNull TextView tvCouponCondition, @NonNull TextView tvCouponType,
      @NonNull TextView tvDesc, @NonNull TextView tvRule, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDashDivider = ivDashDivider;
    this.ivDotLeft = ivDotLeft;
    this.ivDotRight = ivDotRight;
    this.ivStatus = ivStatus;
    this.statusView = statusView;
    this.textCode = textCode;
    this.textCopyCode = textCopyCode;
    this.textRule = textRule;
    this.textRuleTitle = textRuleTitle;
    this.titleBar = titleBar;
    this.tvActiveNoStart = tvActiveNoStart;
    this.tvCouponCondition = tvCouponCondition;
    this.tvCouponType = tvCouponType;
    this.tvDesc = tvDesc;
    this.tvRule = tvRule;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root comes back detached, and layout_ attributes on the XML root are not
   * turned into layout parameters.
   */
  @NonNull
  public static OrderActivityCouponDetailThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityCouponDetailThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's own root, which bind()
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.order_activity_coupon_detail_third, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityCouponDetailThirdBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    int id;
    String missingId;
    // A break out of this labeled block skips to the throw below; finishing every lookup returns
    // from inside it instead.
    missingId: {
      id = R.id.iv_dash_divider;
      // The result is cast to ImageView on assignment, so a different widget under this ID raises
      // a ClassCastException rather than counting as missing.
      ImageView ivDashDivider = rootView.findViewById(id);
      if (ivDashDivider == null) {
        missingId = "ivDashDivider";
        break missingId;
      }

      id = R.id.iv_dot_left;
      ImageView ivDotLeft = rootView.findViewById(id);
      if (ivDotLeft == null) {
        missingId = "ivDotLeft";
        break missingId;
      }

      id = R.id.iv_dot_right;
      ImageView ivDotRight = rootView.findViewById(id);
      if (ivDotRight == null) {
        missingId = "ivDotRight";
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        missingId = "ivStatus";
        break missingId;
      }

      id = R.id.status_view;
      LoadingDataStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        missingId = "statusView";
        break missingId;
      }

      id = R.id.text_code;
      TextView textCode = rootView.findViewById(id);
      if (textCode == null) {
        missingId = "textCode";
        break missingId;
      }

      id = R.id.text_copy_code;
      TextView textCopyCode = rootView.findViewById(id);
      if (textCopyCode == null) {
        missingId = "textCopyCode";
        break missingId;
      }

      id = R.id.text_rule;
      TextView textRule = rootView.findViewById(id);
      if (textRule == null) {
        missingId = "textRule";
        break missingId;
      }

      id = R.id.text_rule_title;
      TextView textRuleTitle = rootView.findViewById(id);
      if (textRuleTitle == null) {
        missingId = "textRuleTitle";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.tv_active_no_start;
      TextView tvActiveNoStart = rootView.findViewById(id);
      if (tvActiveNoStart == null) {
        missingId = "tvActiveNoStart";
        break missingId;
      }

      id = R.id.tv_coupon_condition;
      TextView tvCouponCondition = rootView.findViewById(id);
      if (tvCouponCondition == null) {
        missingId = "tvCouponCondition";
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = rootView.findViewById(id);
      if (tvCouponType == null) {
        missingId = "tvCouponType";
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        missingId = "tvDesc";
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        missingId = "tvRule";
        break missingId;
      }

      // Lookups run in field order, so with both tv_rule and tv_time absent only tvRule is
      // reported, since the first failure ends the search.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a RelativeLayout.
      return new OrderActivityCouponDetailThirdBinding((RelativeLayout) rootView, ivDashDivider,
          ivDotLeft, ivDotRight, ivStatus, statusView, textCode, textCopyCode, textRule,
          textRuleTitle, titleBar, tvActiveNoStart, tvCouponCondition, tvCouponType, tvDesc,
          tvRule, tvTime);
    }
    // Reached only by a break, with missingId holding a field name rather than a resource name; a
    // layout lacking iv_status gives "Missing required view with ID: ivStatus".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
