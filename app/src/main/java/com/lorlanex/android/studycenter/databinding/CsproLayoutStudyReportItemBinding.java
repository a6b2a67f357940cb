package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * A view binding for the cspro_layout_study_report_item.xml layout file.
 */
public final class CsproLayoutStudyReportItemBinding implements ViewBinding {
  /**
   * Holds the parent from inflate or the view given to bind, never a separate root of the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private CsproLayoutStudyReportItemBinding(@NonNull View rootView, @NonNull TextView tvCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout directly into the given parent and binds the views from the parent.
   */
  @NonNull
  public static CsproLayoutStudyReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop null, so this check fails before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The views land inside parent. Inflating twice into one parent leaves bind finding the first
    // tv_count and tv_name, not the new ones.
    inflater.inflate(R.layout.cspro_layout_study_report_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CsproLayoutStudyReportItemBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first; a missing view breaks out to the throw below.
    String missingId;
    missingId: {
      missingId = "tvCount";
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new CsproLayoutStudyReportItemBinding(rootView, tvCount, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
