/*
 * Binds the loading-status layout: a progress container with its ProgressBar, a data container, a
 * no-data panel with an error image and two texts, and a guideline. inflate creates the tree and
 * passes its root to bind. bind resolves all eight children by ID in a fixed order and builds an
 * instance only when every one was found. The binding holds no state beyond the final references
 * set once in the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproLayoutLoadingStatusViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivErrorPage;

  @NonNull
  public final LinearLayout llProgressContainer;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final RelativeLayout rlDataContainer;

  /**
   * Typed as ConstraintLayout, so the view with ID rl_no_data must be a ConstraintLayout;
   * findViewById's result is cast on assignment in bind, and any other type fails there with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlNoData;

  @NonNull
  public final TextView tvErrorPageDesc;

  @NonNull
  public final TextView tvSecondText;

  private CsproLayoutLoadingStatusViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull ImageView ivErrorPage,
      @NonNull LinearLayout llProgressContainer, @NonNull ProgressBar loadingProgressBar,
      @NonNull RelativeLayout rlDataContainer, @NonNull ConstraintLayout rlNoData,
      @NonNull TextView tvErrorPageDesc, @NonNull TextView tvSecondText) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivErrorPage = ivErrorPage;
    this.llProgressContainer = llProgressContainer;
    this.loadingProgressBar = loadingProgressBar;
    this.rlDataContainer = rlDataContainer;
    this.rlNoData = rlNoData;
    this.tvErrorPageDesc = tvErrorPageDesc;
    this.tvSecondText = tvSecondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutLoadingStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutLoadingStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout params; attachToRoot
    // stays false so the call returns the layout root, and addView below does the attaching when
    // asked.
    View root = inflater.inflate(R.layout.cspro_layout_loading_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutLoadingStatusViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first missing view.
    String missingId;
    // The checks run in field order, so when several IDs are absent the exception names only the
    // earliest one; with both guide_line and tv_second_text missing, the message ends in
    // guideLine.
    missingId: {
      Guideline guideLine = rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        missingId = "guideLine";
        break missingId;
      }

      ImageView ivErrorPage = rootView.findViewById(R.id.iv_error_page);
      if (ivErrorPage == null) {
        missingId = "ivErrorPage";
        break missingId;
      }

      LinearLayout llProgressContainer = rootView.findViewById(R.id.ll_progress_container);
      if (llProgressContainer == null) {
        missingId = "llProgressContainer";
        break missingId;
      }

      ProgressBar loadingProgressBar = rootView.findViewById(R.id.loading_progress_bar);
      if (loadingProgressBar == null) {
        missingId = "loadingProgressBar";
        break missingId;
      }

      RelativeLayout rlDataContainer = rootView.findViewById(R.id.rl_data_container);
      if (rlDataContainer == null) {
        missingId = "rlDataContainer";
        break missingId;
      }

      ConstraintLayout rlNoData = rootView.findViewById(R.id.rl_no_data);
      if (rlNoData == null) {
        missingId = "rlNoData";
        break missingId;
      }

      TextView tvErrorPageDesc = rootView.findViewById(R.id.tv_error_page_desc);
      if (tvErrorPageDesc == null) {
        missingId = "tvErrorPageDesc";
        break missingId;
      }

      TextView tvSecondText = rootView.findViewById(R.id.tv_second_text);
      if (tvSecondText == null) {
        missingId = "tvSecondText";
        break missingId;
      }

      // Reached only after all eight lookups returned non-null, which is what lets every field
      // carry @NonNull; the cast still requires rootView itself to be a ConstraintLayout.
      return new CsproLayoutLoadingStatusViewBinding((ConstraintLayout) rootView, guideLine,
          ivErrorPage, llProgressContainer, loadingProgressBar, rlDataContainer, rlNoData,
          tvErrorPageDesc, tvSecondText);
    }
    // Only reachable through a break above, so missingId is always assigned here; concat appends
    // the field name rather than the resource name, for example "Missing required view with ID:
    // rlDataContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
