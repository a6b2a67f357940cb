/*
 * Binds the no-data item layout, whose root is a LinearLayout holding an empty-state text, an
 * error image and a message text. inflate creates the tree and defers to bind, which checks that
 * each child exists before the private constructor stores it, so every public field of a returned
 * holder is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproItemNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView ivErrorPage;

  @NonNull
  public final TextView msgView;

  private CsproItemNoDataBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
      @NonNull ImageView ivErrorPage, @NonNull TextView msgView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivErrorPage = ivErrorPage;
    this.msgView = msgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout parameters from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_item_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemNoDataBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "emptyView";
      TextView emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      missingId = "ivErrorPage";
      ImageView ivErrorPage = rootView.findViewById(R.id.iv_error_page);
      if (ivErrorPage == null) {
        break missingId;
      }

      missingId = "msgView";
      TextView msgView = rootView.findViewById(R.id.msg_view);
      if (msgView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding a view of another type
      // throws ClassCastException here, after all three lookups have passed.
      return new CsproItemNoDataBinding((LinearLayout) rootView, emptyView, ivErrorPage, msgView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
