/*
 * Binds the three text views of the cspro_layout_cut_tips_holder layout to typed, non-null fields.
 * Both inflate overloads inflate the layout and pass its root to bind, which looks up tv_msg,
 * tv_time_tips and tv_tips_content in that order. bind returns a binding only when all three are
 * found and otherwise throws naming the first missing one.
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

public final class CsproLayoutCutTipsHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This tv_msg ID is also used by CsproLayoutCutContentHolderBinding. The lookup is limited to
   * this binding's root, so each binding gets the view from its own layout.
   */
  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTimeTips;

  @NonNull
  public final TextView tvTipsContent;

  private CsproLayoutCutTipsHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMsg, @NonNull TextView tvTimeTips, @NonNull TextView tvTipsContent) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvTimeTips = tvTimeTips;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutCutTipsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout parameters, so the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutCutTipsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters during inflation, and the addView below does the
    // attaching, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cspro_layout_cut_tips_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutCutTipsHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    // Lookup order decides the message. If tv_time_tips and tv_tips_content are both absent, the
    // exception reads "Missing required view with ID: tvTimeTips".
    missingId: {
      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        missingId = "tvMsg";
        break missingId;
      }

      id = R.id.tv_time_tips;
      TextView tvTimeTips = rootView.findViewById(id);
      if (tvTimeTips == null) {
        missingId = "tvTimeTips";
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = rootView.findViewById(id);
      if (tvTipsContent == null) {
        missingId = "tvTipsContent";
        break missingId;
      }

      // The root is cast after all lookups succeed, so a root that is not a ConstraintLayout fails
      // with ClassCastException here.
      return new CsproLayoutCutTipsHolderBinding((ConstraintLayout) rootView, tvMsg, tvTimeTips,
          tvTipsContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
