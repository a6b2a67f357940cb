/*
 * Binds the fragment_base_faq layout: a RelativeLayout root holding a refresh layout, a loading
 * status view, an ask icon, an input ImageView, a bottom ConstraintLayout and a background view.
 * Inflating and binding are separate steps. inflate builds the tree and can add it to a container,
 * while bind resolves all six ids, so bind also works on a tree created elsewhere. A built object
 * holds only final references.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.studycenter.R;

public final class FragmentBaseFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clFaqInput;

  @NonNull
  public final ConstraintLayout clFaqInputBottom;

  @NonNull
  public final ImageView ivAsk;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final View vScFaqBg;

  private FragmentBaseFaqBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clFaqInput,
      @NonNull ConstraintLayout clFaqInputBottom, @NonNull ImageView ivAsk,
      @NonNull HqwxRefreshLayout refreshLayout, @NonNull LoadingDataStatusView statusView,
      @NonNull View vScFaqBg) {
    this.rootView = rootView;
    this.clFaqInput = clFaqInput;
    this.clFaqInputBottom = clFaqInputBottom;
    this.ivAsk = ivAsk;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.vScFaqBg = vScFaqBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form yields a detached root that has no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so the inflater only borrows layout params
    // from parent; asking to attach with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_base_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseFaqBinding bind(@NonNull View rootView) {
    String missingId;
    // All six ids are required, and they are checked in this order. If iv_ask is missing,
    // clFaqInput and clFaqInputBottom have already been found, the message names ivAsk, and the
    // refresh, status and background views are not searched.
    missingId: {
      missingId = "clFaqInput";
      ImageView clFaqInput = rootView.findViewById(R.id.cl_faq_input);
      if (clFaqInput == null) {
        break missingId;
      }

      missingId = "clFaqInputBottom";
      ConstraintLayout clFaqInputBottom = rootView.findViewById(R.id.cl_faq_input_bottom);
      if (clFaqInputBottom == null) {
        break missingId;
      }

      missingId = "ivAsk";
      ImageView ivAsk = rootView.findViewById(R.id.iv_ask);
      if (ivAsk == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      HqwxRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "vScFaqBg";
      View vScFaqBg = rootView.findViewById(R.id.v_sc_faq_bg);
      if (vScFaqBg == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; if the layout's root has another type, this
      // throws ClassCastException after every lookup has succeeded.
      return new FragmentBaseFaqBinding((RelativeLayout) rootView, clFaqInput, clFaqInputBottom,
          ivAsk, refreshLayout, statusView, vScFaqBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
