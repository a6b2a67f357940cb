/*
 * Wraps the cspro_home_data_status_view layout, whose RelativeLayout root holds an error image
 * with its description, a loading container with a progress bar and tip text, and a no-data
 * container. Each inflate overload creates the view tree and delegates to bind. bind resolves all
 * six children by ID and builds the binding only if every one of them is found. No state is kept
 * beyond these fixed references, so one binding stays valid for the life of its view tree.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproHomeDataStatusViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivErrorPage;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * This is a separate container from loadingProgressBar, and bind requires both of them to be
   * present.
   */
  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView textLoadingTips;

  @NonNull
  public final TextView tvErrorPageDesc;

  private CsproHomeDataStatusViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivErrorPage, @NonNull ProgressBar loadingProgressBar,
      @NonNull LinearLayout loadingView, @NonNull RelativeLayout rlNoData,
      @NonNull TextView textLoadingTips, @NonNull TextView tvErrorPageDesc) {
    this.rootView = rootView;
    this.ivErrorPage = ivErrorPage;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingView = loadingView;
    this.rlNoData = rlNoData;
    this.textLoadingTips = textLoadingTips;
    this.tvErrorPageDesc = tvErrorPageDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproHomeDataStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproHomeDataStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated RelativeLayout itself. If it were
    // true, the parent would be returned instead and the cast in bind would be applied to the
    // wrong view.
    View root = inflater.inflate(R.layout.cspro_home_data_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproHomeDataStatusViewBinding bind(@NonNull View rootView) {
    // missingId always holds the name of the lookup in progress. Lookups run in field order and
    // stop at the first null, so only that one name is reported.
    String missingId;
    missingId: {
      missingId = "ivErrorPage";
      ImageView ivErrorPage = rootView.findViewById(R.id.iv_error_page);
      if (ivErrorPage == null) {
        break missingId;
      }

      missingId = "loadingProgressBar";
      // findViewById casts to the declared type, so a view with this ID that is not a ProgressBar
      // fails with ClassCastException here rather than with the missing-view exception.
      ProgressBar loadingProgressBar = rootView.findViewById(R.id.loading_progress_bar);
      if (loadingProgressBar == null) {
        break missingId;
      }

      missingId = "loadingView";
      LinearLayout loadingView = rootView.findViewById(R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      missingId = "rlNoData";
      RelativeLayout rlNoData = rootView.findViewById(R.id.rl_no_data);
      if (rlNoData == null) {
        break missingId;
      }

      missingId = "textLoadingTips";
      TextView textLoadingTips = rootView.findViewById(R.id.text_loading_tips);
      if (textLoadingTips == null) {
        break missingId;
      }

      missingId = "tvErrorPageDesc";
      TextView tvErrorPageDesc = rootView.findViewById(R.id.tv_error_page_desc);
      if (tvErrorPageDesc == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new CsproHomeDataStatusViewBinding((RelativeLayout) rootView, ivErrorPage,
          loadingProgressBar, loadingView, rlNoData, textLoadingTips, tvErrorPageDesc);
    }
    // Reports, for example, "Missing required view with ID: rlNoData" when that container is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
