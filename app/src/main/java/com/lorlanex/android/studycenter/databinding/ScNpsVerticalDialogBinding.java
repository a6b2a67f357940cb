/*
 * Wraps a vertical dialog layout: an inner ConstraintLayout, a LinearLayout, a RecyclerView and
 * two TextViews beneath a ConstraintLayout root. inflate creates the layout and passes its root to
 * bind, while bind alone can wrap a tree inflated elsewhere. bind looks up the five children in a
 * fixed order and throws, naming the first missing one. An instance therefore exists only with all
 * fields non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScNpsVerticalDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Because findViewById checks the view it is called on first, this can be the same object as
   * getRoot() if the root has cl_nps_root_view as its ID.
   */
  @NonNull
  public final ConstraintLayout clNpsRootView;

  @NonNull
  public final LinearLayout llScNpsDelete;

  @NonNull
  public final RecyclerView rvNpsContent;

  @NonNull
  public final TextView tvNpsNotRecommended;

  @NonNull
  public final TextView tvScNpsTitle;

  private ScNpsVerticalDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNpsRootView, @NonNull LinearLayout llScNpsDelete,
      @NonNull RecyclerView rvNpsContent, @NonNull TextView tvNpsNotRecommended,
      @NonNull TextView tvScNpsTitle) {
    this.rootView = rootView;
    this.clNpsRootView = clNpsRootView;
    this.llScNpsDelete = llScNpsDelete;
    this.rvNpsContent = rvNpsContent;
    this.tvNpsNotRecommended = tvNpsNotRecommended;
    this.tvScNpsTitle = tvScNpsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScNpsVerticalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScNpsVerticalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the new root rather than parent. parent
    // only supplies layout params. When attachToParent is true, a null parent makes addView throw
    // a NullPointerException.
    View root = inflater.inflate(R.layout.sc_nps_vertical_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScNpsVerticalDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup is preceded by setting missingId, so the break carries out the name of the first
    // absent view. For example, if rv_nps_content is missing, the first two children are found,
    // missingId is "rvNpsContent" at the break, and the two TextViews are not searched.
    missingId: {
      missingId = "clNpsRootView";
      ConstraintLayout clNpsRootView = (ConstraintLayout) rootView.findViewById(R.id.cl_nps_root_view);
      if (clNpsRootView == null) {
        break missingId;
      }

      missingId = "llScNpsDelete";
      LinearLayout llScNpsDelete = (LinearLayout) rootView.findViewById(R.id.ll_sc_nps_delete);
      if (llScNpsDelete == null) {
        break missingId;
      }

      missingId = "rvNpsContent";
      RecyclerView rvNpsContent = (RecyclerView) rootView.findViewById(R.id.rv_nps_content);
      if (rvNpsContent == null) {
        break missingId;
      }

      missingId = "tvNpsNotRecommended";
      TextView tvNpsNotRecommended = (TextView) rootView.findViewById(R.id.tv_nps_not_recommended);
      if (tvNpsNotRecommended == null) {
        break missingId;
      }

      missingId = "tvScNpsTitle";
      TextView tvScNpsTitle = (TextView) rootView.findViewById(R.id.tv_sc_nps_title);
      if (tvScNpsTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or a subclass; otherwise this cast throws a
      // ClassCastException even though all five children were found.
      return new ScNpsVerticalDialogBinding((ConstraintLayout) rootView, clNpsRootView,
          llScNpsDelete, rvNpsContent, tvNpsNotRecommended, tvScNpsTitle);
    }
    // Reached only by a break, so missingId always holds the name of the first view that
    // findViewById returned null for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
