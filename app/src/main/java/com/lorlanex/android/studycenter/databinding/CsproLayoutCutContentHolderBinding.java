/*
 * Holds typed references to the five child views of the cspro_layout_cut_content_holder layout.
 * Each inflate overload inflates the layout and delegates to bind, and bind finds each view under
 * the root in field order. bind constructs the binding only when every view is present and
 * otherwise throws, naming the first one it could not find. The fields are final and set once, so
 * a binding always refers to the views of one inflated root.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproLayoutCutContentHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under R.id.ll_cut_content must be a LinearLayout or a subclass, because a different
   * class there throws ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout llCutContent;

  @NonNull
  public final TextView tvCutMsg;

  @NonNull
  public final TextView tvCutTitle;

  /**
   * R.id.tv_msg is also bound by CsproLayoutCutTipsHolderBinding. Each binding searches only the
   * subtree under its own root, so the shared ID does not make one binding pick up the other's
   * view.
   */
  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final View vIndicator;

  private CsproLayoutCutContentHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCutContent, @NonNull TextView tvCutMsg, @NonNull TextView tvCutTitle,
      @NonNull TextView tvMsg, @NonNull View vIndicator) {
    this.rootView = rootView;
    this.llCutContent = llCutContent;
    this.tvCutMsg = tvCutMsg;
    this.tvCutTitle = tvCutTitle;
    this.tvMsg = tvMsg;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutCutContentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutCutContentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters at inflation, and attachment is
    // done only by the addView below. That call needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cspro_layout_cut_content_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutCutContentHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    // Checks stop at the first null. For example, if tv_cut_title and v_indicator are both
    // missing, the exception text is "Missing required view with ID: tvCutTitle".
    missingId: {
      id = R.id.ll_cut_content;
      LinearLayout llCutContent = rootView.findViewById(id);
      if (llCutContent == null) {
        missingId = "llCutContent";
        break missingId;
      }

      id = R.id.tv_cut_msg;
      TextView tvCutMsg = rootView.findViewById(id);
      if (tvCutMsg == null) {
        missingId = "tvCutMsg";
        break missingId;
      }

      id = R.id.tv_cut_title;
      TextView tvCutTitle = rootView.findViewById(id);
      if (tvCutTitle == null) {
        missingId = "tvCutTitle";
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        missingId = "tvMsg";
        break missingId;
      }

      id = R.id.v_indicator;
      View vIndicator = rootView.findViewById(id);
      if (vIndicator == null) {
        missingId = "vIndicator";
        break missingId;
      }

      // The root is cast only here, after all five lookups have succeeded, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the NullPointerException below.
      return new CsproLayoutCutContentHolderBinding((ConstraintLayout) rootView, llCutContent,
          tvCutMsg, tvCutTitle, tvMsg, vIndicator);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
