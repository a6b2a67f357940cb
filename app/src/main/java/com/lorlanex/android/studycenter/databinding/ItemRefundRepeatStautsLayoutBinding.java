/*
 * Gives typed access to the views of the item_refund_repeat_stauts_layout layout. inflate creates
 * the tree and passes the root to bind. bind resolves five child views by ID in order, then builds
 * the binding through the private constructor. If any ID is not found, bind throws a
 * NullPointerException carrying that view's field name, and no binding is returned.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemRefundRepeatStautsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View refundRepeatLineView;

  @NonNull
  public final ImageView refundRepeatStatusImg;

  @NonNull
  public final TextView refundRepeatStatusNoticeDescView;

  @NonNull
  public final TextView refundRepeatStatusNoticeView;

  @NonNull
  public final TextView refundRepeatStatusTimeView;

  private ItemRefundRepeatStautsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View refundRepeatLineView, @NonNull ImageView refundRepeatStatusImg,
      @NonNull TextView refundRepeatStatusNoticeDescView,
      @NonNull TextView refundRepeatStatusNoticeView, @NonNull TextView refundRepeatStatusTimeView) {
    this.rootView = rootView;
    this.refundRepeatLineView = refundRepeatLineView;
    this.refundRepeatStatusImg = refundRepeatStatusImg;
    this.refundRepeatStatusNoticeDescView = refundRepeatStatusNoticeDescView;
    this.refundRepeatStatusNoticeView = refundRepeatStatusNoticeView;
    this.refundRepeatStatusTimeView = refundRepeatStatusTimeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root has no parent layout params and is not in any
   * view group.
   */
  @NonNull
  public static ItemRefundRepeatStautsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent without letting the inflater attach, then calls addView itself
   * when attachToParent is true. That branch needs a non-null parent.
   */
  @NonNull
  public static ItemRefundRepeatStautsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_refund_repeat_stauts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout, because of the cast at the end. Each ID may sit
   * anywhere in its subtree, since findViewById searches descendants.
   */
  @NonNull
  public static ItemRefundRepeatStautsLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its field name in missingId.
    int id;
    String missingId;
    missingId: {
      // Checks run in this order and stop at the first null, so only the earliest missing view is
      // reported.
      id = R.id.refund_repeat_line_view;
      View refundRepeatLineView = rootView.findViewById(id);
      if (refundRepeatLineView == null) {
        missingId = "refundRepeatLineView";
        break missingId;
      }

      id = R.id.refund_repeat_status_img;
      ImageView refundRepeatStatusImg = rootView.findViewById(id);
      if (refundRepeatStatusImg == null) {
        missingId = "refundRepeatStatusImg";
        break missingId;
      }

      id = R.id.refund_repeat_status_notice_desc_view;
      TextView refundRepeatStatusNoticeDescView = rootView.findViewById(id);
      if (refundRepeatStatusNoticeDescView == null) {
        missingId = "refundRepeatStatusNoticeDescView";
        break missingId;
      }

      id = R.id.refund_repeat_status_notice_view;
      TextView refundRepeatStatusNoticeView = rootView.findViewById(id);
      if (refundRepeatStatusNoticeView == null) {
        missingId = "refundRepeatStatusNoticeView";
        break missingId;
      }

      id = R.id.refund_repeat_status_time_view;
      TextView refundRepeatStatusTimeView = rootView.findViewById(id);
      if (refundRepeatStatusTimeView == null) {
        missingId = "refundRepeatStatusTimeView";
        break missingId;
      }

      // Reached only when every lookup above returned a view. A root of any other class fails here
      // with ClassCastException.
      return new ItemRefundRepeatStautsLayoutBinding((ConstraintLayout) rootView,
          refundRepeatLineView, refundRepeatStatusImg, refundRepeatStatusNoticeDescView,
          refundRepeatStatusNoticeView, refundRepeatStatusTimeView);
    }
    // The message ends with the field name, not the resource ID, for example "Missing required
    // view with ID: refundRepeatStatusImg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
