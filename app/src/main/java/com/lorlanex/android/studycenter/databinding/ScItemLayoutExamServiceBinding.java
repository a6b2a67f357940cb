/*
 * Wraps one inflated item view so callers reach its fourteen child views through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind resolves every child by resource id in a fixed order and builds the holder, whose fields
 * are all final, only when all are present; otherwise it throws, naming the first one absent.
 * getRoot returns the outer ConstraintLayout, which is a different field from the public rootView.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScItemLayoutExamServiceBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot; the trailing underscore keeps it apart
   * from the public rootView field, which is a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to the views it
   * references.
   */
  @NonNull
  public final Group groupTuifeihuochongxue;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivServiceIcon;

  @NonNull
  public final LinearLayout llCenter;

  /**
   * The child with id root_view, not the tree's top view; if the top view itself carries that id,
   * findViewById matches it, and this field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvCenterRefundExplain;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLastCount;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeftRefundExplain;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Called only from bind after every lookup has succeeded; the first parameter is the cast top
   * view and the seventh is the child found by root_view.
   */
  private ScItemLayoutExamServiceBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Group groupTuifeihuochongxue, @NonNull ImageView ivLine, @NonNull ImageView ivLock,
      @NonNull ImageView ivServiceIcon, @NonNull LinearLayout llCenter,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvCenter,
      @NonNull TextView tvCenterRefundExplain, @NonNull TextView tvIntro,
      @NonNull TextView tvLastCount, @NonNull TextView tvLeft,
      @NonNull TextView tvLeftRefundExplain, @NonNull TextView tvRight,
      @NonNull TextView tvServiceName) {
    this.rootView_ = rootView_;
    this.groupTuifeihuochongxue = groupTuifeihuochongxue;
    this.ivLine = ivLine;
    this.ivLock = ivLock;
    this.ivServiceIcon = ivServiceIcon;
    this.llCenter = llCenter;
    this.rootView = rootView;
    this.tvCenter = tvCenter;
    this.tvCenterRefundExplain = tvCenterRefundExplain;
    this.tvIntro = tvIntro;
    this.tvLastCount = tvLastCount;
    this.tvLeft = tvLeft;
    this.tvLeftRefundExplain = tvLeftRefundExplain;
    this.tvRight = tvRight;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not turned into layout
   * params and nothing is attached; the caller adds the view itself.
   */
  @NonNull
  public static ScItemLayoutExamServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand, so the parent only shapes the
   * layout params and the result still goes through bind; parent must be non-null when
   * attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static ScItemLayoutExamServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_item_layout_exam_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemLayoutExamServiceBinding bind(@NonNull View rootView) {
    // missingId holds the binding field name of the first view that is not found
    String missingId;
    // Each failed lookup jumps straight to the throw below with missingId already set; reaching
    // the return means all fourteen views were found.
    missingId: {
      missingId = "groupTuifeihuochongxue";
      Group groupTuifeihuochongxue = rootView.findViewById(R.id.group_tuifeihuochongxue);
      if (groupTuifeihuochongxue == null) {
        break missingId;
      }

      missingId = "ivLine";
      ImageView ivLine = rootView.findViewById(R.id.iv_line);
      if (ivLine == null) {
        break missingId;
      }

      missingId = "ivLock";
      ImageView ivLock = rootView.findViewById(R.id.iv_lock);
      if (ivLock == null) {
        break missingId;
      }

      missingId = "ivServiceIcon";
      ImageView ivServiceIcon = rootView.findViewById(R.id.iv_service_icon);
      if (ivServiceIcon == null) {
        break missingId;
      }

      missingId = "llCenter";
      LinearLayout llCenter = rootView.findViewById(R.id.ll_center);
      if (llCenter == null) {
        break missingId;
      }

      // The local rootView_ holds the child found by root_view and goes into the constructor's
      // rootView slot, while the cast parameter rootView becomes the rootView_ field.
      missingId = "rootView";
      ConstraintLayout rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      missingId = "tvCenter";
      TextView tvCenter = rootView.findViewById(R.id.tv_center);
      if (tvCenter == null) {
        break missingId;
      }

      missingId = "tvCenterRefundExplain";
      TextView tvCenterRefundExplain = rootView.findViewById(R.id.tv_center_refund_explain);
      if (tvCenterRefundExplain == null) {
        break missingId;
      }

      missingId = "tvIntro";
      TextView tvIntro = rootView.findViewById(R.id.tv_intro);
      if (tvIntro == null) {
        break missingId;
      }

      missingId = "tvLastCount";
      TextView tvLastCount = rootView.findViewById(R.id.tv_last_count);
      if (tvLastCount == null) {
        break missingId;
      }

      missingId = "tvLeft";
      TextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      missingId = "tvLeftRefundExplain";
      TextView tvLeftRefundExplain = rootView.findViewById(R.id.tv_left_refund_explain);
      if (tvLeftRefundExplain == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      missingId = "tvServiceName";
      TextView tvServiceName = rootView.findViewById(R.id.tv_service_name);
      if (tvServiceName == null) {
        break missingId;
      }

      return new ScItemLayoutExamServiceBinding((ConstraintLayout) rootView,
          groupTuifeihuochongxue, ivLine, ivLock, ivServiceIcon, llCenter, rootView_, tvCenter,
          tvCenterRefundExplain, tvIntro, tvLastCount, tvLeft, tvLeftRefundExplain, tvRight,
          tvServiceName);
    }
    // Example: if iv_lock and tv_intro are both absent, the scan stops at iv_lock and the message
    // ends with "ivLock", so only the first gap in field order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
