/*
 * Binds the cspro_download_select layout: a ConstraintLayout root containing a nested
 * ConstraintLayout, a TabLayout, an ImageView, a LinearLayout, a plain View and a HackyViewPager.
 * inflate inflates the layout and hands the root to bind. bind resolves all six children by ID in
 * field order and constructs the binding only when every one is found, otherwise throwing
 * NullPointerException with the first unresolved name. The private constructor means bind is the
 * only way to obtain an instance.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class CsproDownloadSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDownloadRoot;

  @NonNull
  public final TabLayout downloadTbSelect;

  @NonNull
  public final ImageView ivDownloadSelectDelete;

  @NonNull
  public final LinearLayout llScDownloadDelete;

  @NonNull
  public final View vTopSelectLine;

  @NonNull
  public final HackyViewPager vpDownloadSelect;

  private CsproDownloadSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDownloadRoot, @NonNull TabLayout downloadTbSelect,
      @NonNull ImageView ivDownloadSelectDelete, @NonNull LinearLayout llScDownloadDelete,
      @NonNull View vTopSelectLine, @NonNull HackyViewPager vpDownloadSelect) {
    this.rootView = rootView;
    this.clDownloadRoot = clDownloadRoot;
    this.downloadTbSelect = downloadTbSelect;
    this.ivDownloadSelectDelete = ivDownloadSelectDelete;
    this.llScDownloadDelete = llScDownloadDelete;
    this.vTopSelectLine = vTopSelectLine;
    this.vpDownloadSelect = vpDownloadSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproDownloadSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproDownloadSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attaching is done on the next line only when requested,
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.cspro_download_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproDownloadSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "clDownloadRoot";
      // Checks run in field order, so the reported name is always the earliest absent view in this
      // sequence.
      ConstraintLayout clDownloadRoot = rootView.findViewById(R.id.cl_download_root);
      if (clDownloadRoot == null) {
        break missingId;
      }

      missingId = "downloadTbSelect";
      TabLayout downloadTbSelect = rootView.findViewById(R.id.download_tb_select);
      if (downloadTbSelect == null) {
        break missingId;
      }

      missingId = "ivDownloadSelectDelete";
      ImageView ivDownloadSelectDelete = rootView.findViewById(R.id.iv_download_select_delete);
      if (ivDownloadSelectDelete == null) {
        break missingId;
      }

      missingId = "llScDownloadDelete";
      LinearLayout llScDownloadDelete = rootView.findViewById(R.id.ll_sc_download_delete);
      if (llScDownloadDelete == null) {
        break missingId;
      }

      missingId = "vTopSelectLine";
      View vTopSelectLine = rootView.findViewById(R.id.v_top_select_line);
      if (vTopSelectLine == null) {
        break missingId;
      }

      missingId = "vpDownloadSelect";
      HackyViewPager vpDownloadSelect = rootView.findViewById(R.id.vp_download_select);
      if (vpDownloadSelect == null) {
        break missingId;
      }

      // The constructor only stores references; every one was checked non-null above, so the
      // public fields are never null after bind returns.
      return new CsproDownloadSelectBinding((ConstraintLayout) rootView, clDownloadRoot,
          downloadTbSelect, ivDownloadSelectDelete, llScDownloadDelete, vTopSelectLine,
          vpDownloadSelect);
    }
    // For example, if v_top_select_line is absent, the first four lookups succeed, missingId is
    // last set to "vTopSelectLine", and the exception reads "Missing required view with ID:
    // vTopSelectLine".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
