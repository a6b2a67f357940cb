/*
 * Binds the six child views of the sc_auto_remove_error_dialog layout, whose root must be a
 * ConstraintLayout, to public final fields. inflate creates the layout and passes its root to
 * bind. bind finds each child by ID in a fixed order. It throws, naming the first one missing, or
 * else builds the instance through the private constructor.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScAutoRemoveErrorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScReDismiss;

  /**
   * Typed as android.widget.Switch. If R.id.switch_sc_re_remove is a view of an unrelated class,
   * the assignment in bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final Switch switchScReRemove;

  @NonNull
  public final TextView tvScReMsg;

  @NonNull
  public final TextView tvScReTip;

  @NonNull
  public final TextView tvScRemoveErrorTitle;

  /**
   * Typed as a plain View, so bind checks only that something exists under this ID.
   */
  @NonNull
  public final View vScRemoveErrorTopHeight;

  private ScAutoRemoveErrorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivScReDismiss, @NonNull Switch switchScReRemove, @NonNull TextView tvScReMsg,
      @NonNull TextView tvScReTip, @NonNull TextView tvScRemoveErrorTitle,
      @NonNull View vScRemoveErrorTopHeight) {
    this.rootView = rootView;
    this.ivScReDismiss = ivScReDismiss;
    this.switchScReRemove = switchScReRemove;
    this.tvScReMsg = tvScReMsg;
    this.tvScReTip = tvScReTip;
    this.tvScRemoveErrorTitle = tvScRemoveErrorTitle;
    this.vScRemoveErrorTopHeight = vScRemoveErrorTopHeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScAutoRemoveErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScAutoRemoveErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it is used here only to build the root's LayoutParams. When
    // attachToParent is true, that same parent must be non-null for addView.
    View root = inflater.inflate(R.layout.sc_auto_remove_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScAutoRemoveErrorDialogBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup can report it.
    String missingId;
    // A lookup that returns null breaks from this block to the throw, with missingId holding that
    // field's name.
    missingId: {
      missingId = "ivScReDismiss";
      ImageView ivScReDismiss = rootView.findViewById(R.id.iv_sc_re_dismiss);
      if (ivScReDismiss == null) {
        break missingId;
      }

      missingId = "switchScReRemove";
      Switch switchScReRemove = rootView.findViewById(R.id.switch_sc_re_remove);
      if (switchScReRemove == null) {
        break missingId;
      }

      missingId = "tvScReMsg";
      TextView tvScReMsg = rootView.findViewById(R.id.tv_sc_re_msg);
      if (tvScReMsg == null) {
        break missingId;
      }

      missingId = "tvScReTip";
      TextView tvScReTip = rootView.findViewById(R.id.tv_sc_re_tip);
      if (tvScReTip == null) {
        break missingId;
      }

      missingId = "tvScRemoveErrorTitle";
      TextView tvScRemoveErrorTitle = rootView.findViewById(R.id.tv_sc_remove_error_title);
      if (tvScRemoveErrorTitle == null) {
        break missingId;
      }

      missingId = "vScRemoveErrorTopHeight";
      View vScRemoveErrorTopHeight = rootView.findViewById(R.id.v_sc_remove_error_top_height);
      if (vScRemoveErrorTopHeight == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast fails if the layout root is not a
      // ConstraintLayout.
      return new ScAutoRemoveErrorDialogBinding((ConstraintLayout) rootView, ivScReDismiss,
          switchScReRemove, tvScReMsg, tvScReTip, tvScRemoveErrorTitle, vScRemoveErrorTopHeight);
    }
    // For example, if only R.id.tv_sc_re_tip is absent, three lookups succeed and the message ends
    // with tvScReTip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
