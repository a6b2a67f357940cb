/*
 * Binds a layout whose RelativeLayout root contains seven child views, among them a
 * ConstraintLayout and two custom canvas widgets. Both inflate overloads feed into bind, which
 * looks up each child by resource ID in a fixed order and builds an instance only when all seven
 * are found. The fields are final and set once in the private constructor, so an instance keeps
 * the views found at bind time.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipLine;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public final class LayoutItemFaqQuestionReplyAckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clReplyAck;

  @NonNull
  public final CanvasClipLine llHandle;

  @NonNull
  public final CanvasClipTextView tvChangeAnswerType;

  @NonNull
  public final TextView tvFaqReplyAckTopMsg;

  @NonNull
  public final TextView tvReplyAckLeft;

  @NonNull
  public final TextView tvReplyAckRight;

  @NonNull
  public final View vReplyAckCenterLine;

  private LayoutItemFaqQuestionReplyAckBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clReplyAck, @NonNull CanvasClipLine llHandle,
      @NonNull CanvasClipTextView tvChangeAnswerType, @NonNull TextView tvFaqReplyAckTopMsg,
      @NonNull TextView tvReplyAckLeft, @NonNull TextView tvReplyAckRight,
      @NonNull View vReplyAckCenterLine) {
    this.rootView = rootView;
    this.clReplyAck = clReplyAck;
    this.llHandle = llHandle;
    this.tvChangeAnswerType = tvChangeAnswerType;
    this.tvFaqReplyAckTopMsg = tvFaqReplyAckTopMsg;
    this.tvReplyAckLeft = tvReplyAckLeft;
    this.tvReplyAckRight = tvReplyAckRight;
    this.vReplyAckCenterLine = vReplyAckCenterLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFaqQuestionReplyAckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFaqQuestionReplyAckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false, the inflater takes layout params from the parent but
    // returns the layout root itself rather than the parent, so bind gets the right view.
    View root = inflater.inflate(R.layout.layout_item_faq_question_reply_ack, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true, otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFaqQuestionReplyAckBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its field name.
    String missingId;
    // Each step records the field name before its lookup, so a break leaves missingId naming the
    // view just found missing. For example, if ll_handle is absent the message ends with
    // "llHandle", and the five later lookups never run.
    missingId: {
      missingId = "clReplyAck";
      ConstraintLayout clReplyAck = rootView.findViewById(R.id.cl_reply_ack);
      if (clReplyAck == null) {
        break missingId;
      }

      missingId = "llHandle";
      CanvasClipLine llHandle = rootView.findViewById(R.id.ll_handle);
      if (llHandle == null) {
        break missingId;
      }

      missingId = "tvChangeAnswerType";
      CanvasClipTextView tvChangeAnswerType = rootView.findViewById(R.id.tv_change_answer_type);
      if (tvChangeAnswerType == null) {
        break missingId;
      }

      missingId = "tvFaqReplyAckTopMsg";
      TextView tvFaqReplyAckTopMsg = rootView.findViewById(R.id.tv_faq_reply_ack_top_msg);
      if (tvFaqReplyAckTopMsg == null) {
        break missingId;
      }

      missingId = "tvReplyAckLeft";
      TextView tvReplyAckLeft = rootView.findViewById(R.id.tv_reply_ack_left);
      if (tvReplyAckLeft == null) {
        break missingId;
      }

      missingId = "tvReplyAckRight";
      TextView tvReplyAckRight = rootView.findViewById(R.id.tv_reply_ack_right);
      if (tvReplyAckRight == null) {
        break missingId;
      }

      missingId = "vReplyAckCenterLine";
      View vReplyAckCenterLine = rootView.findViewById(R.id.v_reply_ack_center_line);
      if (vReplyAckCenterLine == null) {
        break missingId;
      }

      // Reaching here means every lookup succeeded. The cast still needs the layout root to be a
      // RelativeLayout, otherwise it throws ClassCastException.
      return new LayoutItemFaqQuestionReplyAckBinding((RelativeLayout) rootView, clReplyAck, llHandle,
          tvChangeAnswerType, tvFaqReplyAckTopMsg, tvReplyAckLeft, tvReplyAckRight,
          vReplyAckCenterLine);
    }
    // Only reached by a break, so missingId always holds a field name here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
