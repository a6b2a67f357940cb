/*
 * Binds the make-up finish dialog layout: a background image and six text views under a
 * ConstraintLayout root. Each inflate path ends in bind, which looks up the seven children by ID
 * in the order the fields are declared. bind constructs the binding once all seven are present and
 * throws otherwise. The instance only holds final references and never updates or releases them.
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

public final class CsproLayoutMakeUpFinishDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMakeUpFinishBg;

  @NonNull
  public final TextView tvCenterMsg;

  @NonNull
  public final TextView tvEndMsg;

  @NonNull
  public final TextView tvStartMsg;

  @NonNull
  public final TextView tvSureFinish;

  @NonNull
  public final TextView tvTipMsg;

  @NonNull
  public final TextView tvTopMsg;

  private CsproLayoutMakeUpFinishDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMakeUpFinishBg, @NonNull TextView tvCenterMsg,
      @NonNull TextView tvEndMsg, @NonNull TextView tvStartMsg, @NonNull TextView tvSureFinish,
      @NonNull TextView tvTipMsg, @NonNull TextView tvTopMsg) {
    this.rootView = rootView;
    this.ivMakeUpFinishBg = ivMakeUpFinishBg;
    this.tvCenterMsg = tvCenterMsg;
    this.tvEndMsg = tvEndMsg;
    this.tvStartMsg = tvStartMsg;
    this.tvSureFinish = tvSureFinish;
    this.tvTipMsg = tvTipMsg;
    this.tvTopMsg = tvTopMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutMakeUpFinishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutMakeUpFinishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from that
    // parent but returns the layout root itself; attaching happens only through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cspro_layout_make_up_finish_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutMakeUpFinishDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first missing view.
    String missingId;
    // Each lookup searches rootView and its whole subtree, so the seven views may sit at any depth
    // rather than only as direct children.
    missingId: {
      ImageView ivMakeUpFinishBg = rootView.findViewById(R.id.iv_make_up_finish_bg);
      if (ivMakeUpFinishBg == null) {
        missingId = "ivMakeUpFinishBg";
        break missingId;
      }

      TextView tvCenterMsg = rootView.findViewById(R.id.tv_center_msg);
      if (tvCenterMsg == null) {
        missingId = "tvCenterMsg";
        break missingId;
      }

      TextView tvEndMsg = rootView.findViewById(R.id.tv_end_msg);
      if (tvEndMsg == null) {
        missingId = "tvEndMsg";
        break missingId;
      }

      TextView tvStartMsg = rootView.findViewById(R.id.tv_start_msg);
      if (tvStartMsg == null) {
        missingId = "tvStartMsg";
        break missingId;
      }

      TextView tvSureFinish = rootView.findViewById(R.id.tv_sure_finish);
      if (tvSureFinish == null) {
        missingId = "tvSureFinish";
        break missingId;
      }

      TextView tvTipMsg = rootView.findViewById(R.id.tv_tip_msg);
      if (tvTipMsg == null) {
        missingId = "tvTipMsg";
        break missingId;
      }

      TextView tvTopMsg = rootView.findViewById(R.id.tv_top_msg);
      if (tvTopMsg == null) {
        missingId = "tvTopMsg";
        break missingId;
      }

      // All seven lookups succeeded by this point; the root cast still requires the view passed to
      // bind to be a ConstraintLayout, otherwise ClassCastException.
      return new CsproLayoutMakeUpFinishDialogBinding((ConstraintLayout) rootView, ivMakeUpFinishBg,
          tvCenterMsg, tvEndMsg, tvStartMsg, tvSureFinish, tvTipMsg, tvTopMsg);
    }
    // Reached only via a break, naming the earliest missing field; for example, if tv_end_msg and
    // tv_top_msg are both absent the message ends in tvEndMsg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
