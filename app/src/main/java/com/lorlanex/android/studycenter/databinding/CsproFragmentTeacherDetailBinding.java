/*
 * Binds the teacher detail layout, exposing a loading status view, a no-plan LinearLayout, an
 * inner FrameLayout and an HqWebView. The layout root and a nested view with ID root_view are both
 * FrameLayouts. The private root is therefore stored as rootView_, and the public rootView field
 * refers to the nested one. inflate builds the tree and passes it to bind, which checks four IDs
 * in order and throws naming the first one missing.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class CsproFragmentTeacherDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final LinearLayout noPlanView;

  /**
   * This is the child found by R.id.root_view, not the object getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HqWebView webView;

  private CsproFragmentTeacherDetailBinding(@NonNull FrameLayout rootView_,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull LinearLayout noPlanView,
      @NonNull FrameLayout rootView, @NonNull HqWebView webView) {
    this.rootView_ = rootView_;
    this.loadingStatusView = loadingStatusView;
    this.noPlanView = noPlanView;
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CsproFragmentTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproFragmentTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_fragment_teacher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproFragmentTeacherDetailBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "loadingStatusView";
      LoadingDataStatusView loadingStatusView = (LoadingDataStatusView) rootView.findViewById(R.id.loading_status_view);
      if (loadingStatusView == null) {
        break missingId;
      }

      missingId = "noPlanView";
      LinearLayout noPlanView = (LinearLayout) rootView.findViewById(R.id.no_plan_view);
      if (noPlanView == null) {
        break missingId;
      }

      missingId = "rootView";
      // Inside bind the names are reversed. The local rootView_ holds the nested child, while the
      // parameter rootView is the layout root. The constructor call therefore receives the layout
      // root as its first argument and this child as its fourth.
      FrameLayout rootView_ = (FrameLayout) rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      missingId = "webView";
      HqWebView webView = (HqWebView) rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // If these two arguments were swapped, getRoot would return the inner FrameLayout and
      // callers would attach the wrong view.
      return new CsproFragmentTeacherDetailBinding((FrameLayout) rootView, loadingStatusView,
          noPlanView, rootView_, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
