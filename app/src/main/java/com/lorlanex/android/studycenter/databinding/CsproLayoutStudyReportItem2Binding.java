package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * A view binding for the cspro_layout_study_report_item2.xml layout file.
 */
public final class CsproLayoutStudyReportItem2Binding implements ViewBinding {
  /**
   * This is whatever view bind received. After inflate it is the caller's parent, not a view
   * created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private CsproLayoutStudyReportItem2Binding(@NonNull View rootView, @NonNull TextView tvCount,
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
  public static CsproLayoutStudyReportItem2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With a parent given, the inflated views are attached to it. bind then searches the whole
    // parent, so ids already present there may match first.
    inflater.inflate(R.layout.cspro_layout_study_report_item2, parent);
    return bind(parent);
  }

  @NonNull
  public static CsproLayoutStudyReportItem2Binding bind(@NonNull View rootView) {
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

      return new CsproLayoutStudyReportItem2Binding(rootView, tvCount, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
