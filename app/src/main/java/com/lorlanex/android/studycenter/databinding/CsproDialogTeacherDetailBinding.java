/*
 * Holds typed references to the views of the cspro_dialog_teacher_detail layout, whose top view is
 * a RelativeLayout. inflate builds the tree and passes it to bind, which resolves six required
 * children by ID and hands them to the private constructor. A missing child makes bind throw a
 * NullPointerException naming it, and a top view of another type makes the final cast fail.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class CsproDialogTeacherDetailBinding implements ViewBinding {
  /**
   * The top view returned by getRoot. The separate public rootView field is the child with
   * R.id.root_view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final LinearLayout noPlanView;

  /**
   * Resolved by its own ID. Because findViewById also matches the view it is called on, this may
   * be the same object as rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HqWebView webView;

  private CsproDialogTeacherDetailBinding(@NonNull RelativeLayout rootView_,
      @NonNull FrameLayout contentView, @NonNull ImageView ivClose,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull LinearLayout noPlanView,
      @NonNull RelativeLayout rootView, @NonNull HqWebView webView) {
    this.rootView_ = rootView_;
    this.contentView = contentView;
    this.ivClose = ivClose;
    this.loadingStatusView = loadingStatusView;
    this.noPlanView = noPlanView;
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CsproDialogTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproDialogTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.cspro_dialog_teacher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproDialogTeacherDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // Names are recorded before each lookup. If R.id.no_plan_view is absent, for example, the
    // message ends in "noPlanView" after contentView, ivClose and loadingStatusView were already
    // found.
    missingId: {
      missingId = "contentView";
      FrameLayout contentView = rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "loadingStatusView";
      LoadingDataStatusView loadingStatusView = rootView.findViewById(R.id.loading_status_view);
      if (loadingStatusView == null) {
        break missingId;
      }

      missingId = "noPlanView";
      LinearLayout noPlanView = rootView.findViewById(R.id.no_plan_view);
      if (noPlanView == null) {
        break missingId;
      }

      missingId = "rootView";
      RelativeLayout rootLayout = rootView.findViewById(R.id.root_view);
      if (rootLayout == null) {
        break missingId;
      }

      missingId = "webView";
      HqWebView webView = rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the tree's top view to be a RelativeLayout; anything else throws
      // ClassCastException.
      return new CsproDialogTeacherDetailBinding((RelativeLayout) rootView, contentView, ivClose,
          loadingStatusView, noPlanView, rootLayout, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
