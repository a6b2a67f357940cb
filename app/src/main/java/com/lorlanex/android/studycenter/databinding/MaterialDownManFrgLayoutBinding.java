/*
 * Gives typed access to the views of the material_down_man_frg layout: a linear root holding two
 * option buttons, a loading status view, a recycler view and a bottom layout. Both inflate
 * overloads create the view tree and hand it to bind. bind looks up each child once and stores it
 * in a final field, so callers read the fields directly afterwards.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class MaterialDownManFrgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOption1;

  @NonNull
  public final Button btnOption2;

  @NonNull
  public final LoadingDataStatusView materialDownManFrgLoadingView;

  @NonNull
  public final RecyclerView materialDownManFrgRecyclerView;

  @NonNull
  public final LinearLayout materialDownloadManBottomLayout;

  /**
   * Private, so instances come only from bind, and only after every child has been found.
   */
  private MaterialDownManFrgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOption1, @NonNull Button btnOption2,
      @NonNull LoadingDataStatusView materialDownManFrgLoadingView,
      @NonNull RecyclerView materialDownManFrgRecyclerView,
      @NonNull LinearLayout materialDownloadManBottomLayout) {
    this.rootView = rootView;
    this.btnOption1 = btnOption1;
    this.btnOption2 = btnOption2;
    this.materialDownManFrgLoadingView = materialDownManFrgLoadingView;
    this.materialDownManFrgRecyclerView = materialDownManFrgRecyclerView;
    this.materialDownloadManBottomLayout = materialDownloadManBottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialDownManFrgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialDownManFrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent supply layout params,
    // while attaching happens only below. attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.material_down_man_frg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five children in field order with findViewById, which searches the root and its
   * descendants. It stops at the first child that is absent.
   */
  @NonNull
  public static MaterialDownManFrgLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its field name for the error message.
    String missingId;
    missingId: {
      missingId = "btnOption1";
      Button btnOption1 = rootView.findViewById(R.id.btn_option_1);
      if (btnOption1 == null) {
        break missingId;
      }

      missingId = "btnOption2";
      Button btnOption2 = rootView.findViewById(R.id.btn_option_2);
      if (btnOption2 == null) {
        break missingId;
      }

      missingId = "materialDownManFrgLoadingView";
      LoadingDataStatusView materialDownManFrgLoadingView = rootView.findViewById(R.id.material_down_man_frg_loading_view);
      if (materialDownManFrgLoadingView == null) {
        break missingId;
      }

      missingId = "materialDownManFrgRecyclerView";
      RecyclerView materialDownManFrgRecyclerView = rootView.findViewById(R.id.material_down_man_frg_recycler_view);
      if (materialDownManFrgRecyclerView == null) {
        break missingId;
      }

      missingId = "materialDownloadManBottomLayout";
      LinearLayout materialDownloadManBottomLayout = rootView.findViewById(R.id.material_download_man_bottom_layout);
      if (materialDownloadManBottomLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new MaterialDownManFrgLayoutBinding((LinearLayout) rootView, btnOption1, btnOption2,
          materialDownManFrgLoadingView, materialDownManFrgRecyclerView,
          materialDownloadManBottomLayout);
    }
    // Reached only through a break. For example, if btn_option_2 is absent, missingId last held
    // btnOption2, so the message ends with that field name rather than the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
