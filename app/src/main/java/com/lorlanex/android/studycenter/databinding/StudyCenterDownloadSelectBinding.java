/*
 * Wraps the study_center_download_select layout, whose root must be a ConstraintLayout, in typed
 * references to six child views. inflate creates the tree, and bind finds each child by ID in a
 * fixed order. bind throws a NullPointerException naming the first child it cannot find, then
 * passes the found views and the root to the private constructor. The fields are final, so each
 * instance stays tied to one inflated tree.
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

public final class StudyCenterDownloadSelectBinding implements ViewBinding {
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

  /**
   * Private, so every instance comes from bind with all references already checked for null.
   */
  private StudyCenterDownloadSelectBinding(@NonNull ConstraintLayout rootView,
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
  public static StudyCenterDownloadSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root's layout_ attributes therefore have no container to
    // resolve against until the view is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterDownloadSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the layout's root even when a parent
    // is supplied for layout params.
    View root = inflater.inflate(R.layout.study_center_download_select, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterDownloadSelectBinding bind(@NonNull View rootView) {
    // missingId carries the name of the view being looked up. A break exits the labeled block and
    // goes straight to the throw with that name.
    String missingId;
    missingId: {
      missingId = "clDownloadRoot";
      // findViewById also matches the view it is called on. If the root carries this ID,
      // clDownloadRoot is the root itself.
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
      // Example: if only v_top_select_line were missing, the first four lookups succeed and the
      // message ends in "vTopSelectLine", so this line is never reached.
      HackyViewPager vpDownloadSelect = rootView.findViewById(R.id.vp_download_select);
      if (vpDownloadSelect == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout. A different root type throws
      // ClassCastException after every child was found.
      return new StudyCenterDownloadSelectBinding((ConstraintLayout) rootView, clDownloadRoot,
          downloadTbSelect, ivDownloadSelectDelete, llScDownloadDelete, vTopSelectLine,
          vpDownloadSelect);
    }
    // Reached only by a break, so missingId names the view that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
