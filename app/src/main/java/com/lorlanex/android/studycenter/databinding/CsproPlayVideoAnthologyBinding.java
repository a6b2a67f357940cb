/*
 * Wraps a ConstraintLayout root with two children, a nested ConstraintLayout and a RecyclerView.
 * Either inflate overload inflates the layout and delegates to bind. bind finds both children by
 * ID and throws a NullPointerException naming the one that is missing, so a binding is built only
 * when both are present.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproPlayVideoAnthologyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDownloadRoot;

  /**
   * The binding only holds the reference and sets neither adapter nor layout manager; that is left
   * to the caller.
   */
  @NonNull
  public final RecyclerView rvAnthologyList;

  private CsproPlayVideoAnthologyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDownloadRoot, @NonNull RecyclerView rvAnthologyList) {
    this.rootView = rootView;
    this.clDownloadRoot = clDownloadRoot;
    this.rvAnthologyList = rvAnthologyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproPlayVideoAnthologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproPlayVideoAnthologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, the addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.cspro_play_video_anthology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproPlayVideoAnthologyBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first so a missing view can be reported after the block.
    String missingId;
    // If cl_download_root is missing, the break happens with missingId set to "clDownloadRoot",
    // and the RecyclerView is never looked up.
    missingId: {
      missingId = "clDownloadRoot";
      ConstraintLayout clDownloadRoot = rootView.findViewById(R.id.cl_download_root);
      if (clDownloadRoot == null) {
        break missingId;
      }

      missingId = "rvAnthologyList";
      RecyclerView rvAnthologyList = rootView.findViewById(R.id.rv_anthology_list);
      if (rvAnthologyList == null) {
        break missingId;
      }

      return new CsproPlayVideoAnthologyBinding((ConstraintLayout) rootView, clDownloadRoot,
          rvAnthologyList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
