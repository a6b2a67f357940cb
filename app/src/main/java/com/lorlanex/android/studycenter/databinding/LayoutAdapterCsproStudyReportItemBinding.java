/*
 * Holds typed references to the four views of the study report item layout, each found once by id
 * so callers need not search again. Unlike the other bindings here, inflate requires a parent,
 * adds the layout's content straight into it, and then binds against that parent. As a result
 * getRoot returns the caller's parent, not a new view. bind checks the ids in a fixed order and
 * throws on the first one it cannot find.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutAdapterCsproStudyReportItemBinding implements ViewBinding {
  /**
   * The view the ids were searched under; after inflate this is the caller's parent, not a freshly
   * inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RelativeLayout rlDataContainer;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final TextView tvTaskName;

  private LayoutAdapterCsproStudyReportItemBinding(@NonNull View rootView,
      @NonNull ImageView ivType, @NonNull RelativeLayout rlDataContainer,
      @NonNull RelativeLayout rlEmptyView, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.rlDataContainer = rlDataContainer;
    this.rlEmptyView = rlEmptyView;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterCsproStudyReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the inflated content to parent, so a null parent is
    // refused up front with an explicit exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because bind below searches parent, which now contains the
    // inflated views.
    inflater.inflate(R.layout.layout_adapter_cspro_study_report_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAdapterCsproStudyReportItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "ivType";
      ImageView ivType = rootView.findViewById(R.id.iv_type);
      if (ivType == null) {
        break missingId;
      }

      missingId = "rlDataContainer";
      RelativeLayout rlDataContainer = rootView.findViewById(R.id.rl_data_container);
      if (rlDataContainer == null) {
        break missingId;
      }

      missingId = "rlEmptyView";
      RelativeLayout rlEmptyView = rootView.findViewById(R.id.rl_empty_view);
      if (rlEmptyView == null) {
        break missingId;
      }

      missingId = "tvTaskName";
      TextView tvTaskName = rootView.findViewById(R.id.tv_task_name);
      if (tvTaskName == null) {
        break missingId;
      }

      return new LayoutAdapterCsproStudyReportItemBinding(rootView, ivType, rlDataContainer,
          rlEmptyView, tvTaskName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
