/*
 * Holds typed references to the seventeen child views of the
 * order_include_proxy_sign_form_type_layout layout, whose root is a ConstraintLayout. Both inflate
 * overloads create the view tree and hand it to bind, and callers that already have an inflated
 * root can call bind directly, so every binding is built by bind. bind looks each view up by
 * resource id and calls the private constructor only after all of them are found. The first absent
 * id stops the lookups and throws a NullPointerException naming the field, so a binding never
 * holds a missing view.
 */
package com.zaltenex.newclass.order.databinding;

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

import com.zaltenex.newclass.order.R;

public final class OrderIncludeProxySignFormTypeLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, while the child views are public final fields set
   * once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAuditTips;

  @NonNull
  public final FrameLayout flSumbitTips;

  @NonNull
  public final ConstraintLayout formTypeLayout;

  @NonNull
  public final ImageView ivAudit;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivSubmit;

  /**
   * Declared as ImageView, so the views with ids line1 and line2 in the layout must be ImageView
   * or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvAuditTips;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCompleteTips;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitTips;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  /**
   * Private, so only bind creates instances, and bind calls this only once every lookup has
   * returned a non-null view.
   */
  private OrderIncludeProxySignFormTypeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAuditTips, @NonNull FrameLayout flSumbitTips,
      @NonNull ConstraintLayout formTypeLayout, @NonNull ImageView ivAudit,
      @NonNull ImageView ivComplete, @NonNull ImageView ivSubmit, @NonNull ImageView line1,
      @NonNull ImageView line2, @NonNull TextView tvAudit, @NonNull TextView tvAuditTips,
      @NonNull TextView tvComplete, @NonNull TextView tvCompleteTips, @NonNull TextView tvSubmit,
      @NonNull TextView tvSubmitTips, @NonNull TextView tvTime1, @NonNull TextView tvTime2,
      @NonNull TextView tvTime3) {
    this.rootView = rootView;
    this.flAuditTips = flAuditTips;
    this.flSumbitTips = flSumbitTips;
    this.formTypeLayout = formTypeLayout;
    this.ivAudit = ivAudit;
    this.ivComplete = ivComplete;
    this.ivSubmit = ivSubmit;
    this.line1 = line1;
    this.line2 = line2;
    this.tvAudit = tvAudit;
    this.tvAuditTips = tvAuditTips;
    this.tvComplete = tvComplete;
    this.tvCompleteTips = tvCompleteTips;
    this.tvSubmit = tvSubmit;
    this.tvSubmitTips = tvSubmitTips;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater cannot build layout params for the
   * root from its layout_ attributes.
   */
  @NonNull
  public static OrderIncludeProxySignFormTypeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderIncludeProxySignFormTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from the
    // parent's type; false makes inflate return the new root instead of the parent.
    View root = inflater.inflate(R.layout.order_include_proxy_sign_form_type_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a missing view fails the same way after inflation as with a
    // direct bind call.
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order, starting with flAuditTips and ending with tvTime3, and
   * checks each result for null before making the next lookup.
   */
  @NonNull
  public static OrderIncludeProxySignFormTypeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name, which is reported if the view is missing.
    String missingId;
    // The block is left either by the return at its end or by a break, and every break leads to
    // the throw below.
    missingId: {
      missingId = "flAuditTips";
      FrameLayout flAuditTips = rootView.findViewById(R.id.fl_audit_tips);
      if (flAuditTips == null) {
        break missingId;
      }

      missingId = "flSumbitTips";
      FrameLayout flSumbitTips = rootView.findViewById(R.id.fl_sumbit_tips);
      if (flSumbitTips == null) {
        break missingId;
      }

      missingId = "formTypeLayout";
      ConstraintLayout formTypeLayout = rootView.findViewById(R.id.form_type_layout);
      if (formTypeLayout == null) {
        break missingId;
      }

      missingId = "ivAudit";
      ImageView ivAudit = rootView.findViewById(R.id.iv_audit);
      if (ivAudit == null) {
        break missingId;
      }

      missingId = "ivComplete";
      ImageView ivComplete = rootView.findViewById(R.id.iv_complete);
      if (ivComplete == null) {
        break missingId;
      }

      missingId = "ivSubmit";
      ImageView ivSubmit = rootView.findViewById(R.id.iv_submit);
      if (ivSubmit == null) {
        break missingId;
      }

      missingId = "line1";
      ImageView line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      missingId = "line2";
      ImageView line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      missingId = "tvAudit";
      TextView tvAudit = rootView.findViewById(R.id.tv_audit);
      if (tvAudit == null) {
        break missingId;
      }

      missingId = "tvAuditTips";
      TextView tvAuditTips = rootView.findViewById(R.id.tv_audit_tips);
      if (tvAuditTips == null) {
        break missingId;
      }

      missingId = "tvComplete";
      TextView tvComplete = rootView.findViewById(R.id.tv_complete);
      if (tvComplete == null) {
        break missingId;
      }

      missingId = "tvCompleteTips";
      TextView tvCompleteTips = rootView.findViewById(R.id.tv_complete_tips);
      if (tvCompleteTips == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      missingId = "tvSubmitTips";
      TextView tvSubmitTips = rootView.findViewById(R.id.tv_submit_tips);
      if (tvSubmitTips == null) {
        break missingId;
      }

      missingId = "tvTime1";
      TextView tvTime1 = rootView.findViewById(R.id.tv_time1);
      if (tvTime1 == null) {
        break missingId;
      }

      missingId = "tvTime2";
      TextView tvTime2 = rootView.findViewById(R.id.tv_time2);
      if (tvTime2 == null) {
        break missingId;
      }

      missingId = "tvTime3";
      TextView tvTime3 = rootView.findViewById(R.id.tv_time3);
      if (tvTime3 == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; binding the root of a layout
      // with another root type throws a ClassCastException here.
      return new OrderIncludeProxySignFormTypeLayoutBinding((ConstraintLayout) rootView,
          flAuditTips, flSumbitTips, formTypeLayout, ivAudit, ivComplete, ivSubmit, line1, line2,
          tvAudit, tvAuditTips, tvComplete, tvCompleteTips, tvSubmit, tvSubmitTips, tvTime1, tvTime2,
          tvTime3);
    }
    // missingId still holds the name assigned just before the failed lookup; for example, if
    // tv_time2 is absent, the message ends in tvTime2 and tv_time3 is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
