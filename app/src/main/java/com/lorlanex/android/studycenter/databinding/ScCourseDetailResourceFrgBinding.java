/*
 * Binds the resource-page layout: a RelativeLayout root holding a loading-status widget, a PDFView
 * from the barteksc PDF viewer library and an ImageView. inflate delegates to bind, which resolves
 * the three children by ID in order. bind throws, naming the first child that is absent.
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
import com.lorlanex.android.studycenter.R;

public final class ScCourseDetailResourceFrgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingDataStatusView courseEvaluateListActLoadingStatus;

  /**
   * Looked up by R.id.pdfView, which is camel case unlike its sibling IDs, so the layout must use
   * exactly that ID.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ImageView upView;

  private ScCourseDetailResourceFrgBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDataStatusView courseEvaluateListActLoadingStatus, @NonNull PDFView pdfView,
      @NonNull ImageView upView) {
    this.rootView = rootView;
    this.courseEvaluateListActLoadingStatus = courseEvaluateListActLoadingStatus;
    this.pdfView = pdfView;
    this.upView = upView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScCourseDetailResourceFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScCourseDetailResourceFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_course_detail_resource_frg, parent, false);
    // The view is attached only after a detached inflate; true with a null parent would call
    // addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScCourseDetailResourceFrgBinding bind(@NonNull View rootView) {
    String missingId;
    // With pdfView missing, the throw reports pdfView even if up_view is also absent, since later
    // lookups never run.
    missingId: {
      missingId = "courseEvaluateListActLoadingStatus";
      LoadingDataStatusView courseEvaluateListActLoadingStatus = rootView.findViewById(R.id.course_evaluate_list_act_loading_status);
      if (courseEvaluateListActLoadingStatus == null) {
        break missingId;
      }

      missingId = "pdfView";
      PDFView pdfView = rootView.findViewById(R.id.pdfView);
      if (pdfView == null) {
        break missingId;
      }

      missingId = "upView";
      ImageView upView = rootView.findViewById(R.id.up_view);
      if (upView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type fails here with
      // ClassCastException.
      return new ScCourseDetailResourceFrgBinding((RelativeLayout) rootView,
          courseEvaluateListActLoadingStatus, pdfView, upView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
