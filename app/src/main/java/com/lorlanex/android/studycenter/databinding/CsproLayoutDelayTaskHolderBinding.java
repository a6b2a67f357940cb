/*
 * Holds typed references to the two text views of the cspro_layout_delay_task_holder layout. The
 * inflate overloads create the layout and defer to bind, which finds tv_delay_msg and then tv_tip
 * under the root. bind either returns the binding or throws naming the first view it could not
 * find.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproLayoutDelayTaskHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDelayMsg;

  @NonNull
  public final TextView tvTip;

  private CsproLayoutDelayTaskHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDelayMsg, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvDelayMsg = tvDelayMsg;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutDelayTaskHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent layout parameters, so the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutDelayTaskHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, never by the inflater. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cspro_layout_delay_task_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutDelayTaskHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    // If tv_delay_msg is missing, tv_tip is never checked, and the message names tvDelayMsg even
    // when both are absent.
    missingId: {
      id = R.id.tv_delay_msg;
      TextView tvDelayMsg = rootView.findViewById(id);
      if (tvDelayMsg == null) {
        missingId = "tvDelayMsg";
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        missingId = "tvTip";
        break missingId;
      }

      // Casting the root to ConstraintLayout happens only after both lookups succeed, and a root
      // of another type throws ClassCastException at this point.
      return new CsproLayoutDelayTaskHolderBinding((ConstraintLayout) rootView, tvDelayMsg, tvTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
