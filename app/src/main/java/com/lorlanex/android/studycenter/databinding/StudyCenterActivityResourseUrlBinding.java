/*
 * Holds typed references to the four child views of the resource-url layout, including a PDFView,
 * obtained through inflate or bind. bind finds each view by id and builds the instance only when
 * all four exist, so its public fields are never null. The layout root must be a RelativeLayout,
 * because bind casts it.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

/**
 * A view binding for the layout file
 * {@code study_center_activity_resourse_url.xml}.
 */
public final class StudyCenterActivityResourseUrlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingDataStatusView loadingStatus;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView upView;

  private StudyCenterActivityResourseUrlBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDataStatusView loadingStatus, @NonNull PDFView pdfView,
      @NonNull TitleBar titleBar, @NonNull ImageView upView) {
    this.rootView = rootView;
    this.loadingStatus = loadingStatus;
    this.pdfView = pdfView;
    this.titleBar = titleBar;
    this.upView = upView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterActivityResourseUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterActivityResourseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than parent, so bind receives the right
    // view; parent still shapes the root's LayoutParams and must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.study_center_activity_resourse_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterActivityResourseUrlBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first one missing is named in the exception.
    String missingId;
    // Same labeled-block pattern as the other bindings: a null lookup breaks to the throw, with
    // missingId naming the field. For example, a layout without R.id.title_bar gives "Missing
    // required view with ID: titleBar".
    missingId: {
      missingId = "loadingStatus";
      LoadingDataStatusView loadingStatus = rootView.findViewById(R.id.loading_status);
      if (loadingStatus == null) {
        break missingId;
      }

      missingId = "pdfView";
      PDFView pdfView = rootView.findViewById(R.id.pdfView);
      if (pdfView == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "upView";
      ImageView upView = rootView.findViewById(R.id.up_view);
      if (upView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new StudyCenterActivityResourseUrlBinding((RelativeLayout) rootView, loadingStatus,
          pdfView, titleBar, upView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
