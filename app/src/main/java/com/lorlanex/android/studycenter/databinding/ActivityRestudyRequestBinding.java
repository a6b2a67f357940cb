/*
 * Binds the views of the restudy request layout to typed, non-null fields, so callers can reach a
 * filter view, two image views, four text views and a title bar without looking them up again.
 * Callers start from inflate, which builds the view tree from the layout resource and passes its
 * root to bind; callers that already hold an inflated root call bind directly. bind finds each
 * view by ID and builds the binding only when every one is present; otherwise it throws. getRoot
 * hands back the root that bind was given, which the caller then attaches or sets as content.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.dropdownmenu.FilterView;
import com.lorlanex.android.studycenter.R;

public final class ActivityRestudyRequestBinding implements ViewBinding {
  /**
   * Root view passed to bind, cast to ConstraintLayout there; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterView restudyReportUploadPic;

  @NonNull
  public final ImageView restudyUploadReportCardCloseView;

  @NonNull
  public final ImageView restudyUploadReportCardResultImgView;

  @NonNull
  public final TextView restudyUploadReportCardSubmitImgView;

  @NonNull
  public final TextView restudyUploadReportCardSubmitView;

  @NonNull
  public final TextView restudyUploadReportNotice2View;

  @NonNull
  public final TextView restudyUploadReportNoticeView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * view for null.
   */
  private ActivityRestudyRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterView restudyReportUploadPic,
      @NonNull ImageView restudyUploadReportCardCloseView,
      @NonNull ImageView restudyUploadReportCardResultImgView,
      @NonNull TextView restudyUploadReportCardSubmitImgView,
      @NonNull TextView restudyUploadReportCardSubmitView,
      @NonNull TextView restudyUploadReportNotice2View,
      @NonNull TextView restudyUploadReportNoticeView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.restudyReportUploadPic = restudyReportUploadPic;
    this.restudyUploadReportCardCloseView = restudyUploadReportCardCloseView;
    this.restudyUploadReportCardResultImgView = restudyUploadReportCardResultImgView;
    this.restudyUploadReportCardSubmitImgView = restudyUploadReportCardSubmitImgView;
    this.restudyUploadReportCardSubmitView = restudyUploadReportCardSubmitView;
    this.restudyUploadReportNotice2View = restudyUploadReportNotice2View;
    this.restudyUploadReportNoticeView = restudyUploadReportNoticeView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestudyRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no parent, so layout params declared on the root element in XML are
    // not turned into params for a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestudyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the inflated root rather than the
    // parent; when attaching is asked for, the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_restudy_request, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestudyRequestBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block records the name of the view about to be looked up, so breaking out on a
    // null lookup leaves the name of the first missing view for the exception message.
    missingId: {
      missingId = "restudyReportUploadPic";
      FilterView restudyReportUploadPic = rootView.findViewById(R.id.restudy_report_upload_pic);
      if (restudyReportUploadPic == null) {
        break missingId;
      }

      missingId = "restudyUploadReportCardCloseView";
      ImageView restudyUploadReportCardCloseView = rootView.findViewById(R.id.restudy_upload_report_card_close_view);
      if (restudyUploadReportCardCloseView == null) {
        break missingId;
      }

      missingId = "restudyUploadReportCardResultImgView";
      ImageView restudyUploadReportCardResultImgView = rootView.findViewById(R.id.restudy_upload_report_card_result_img_view);
      if (restudyUploadReportCardResultImgView == null) {
        break missingId;
      }

      missingId = "restudyUploadReportCardSubmitImgView";
      TextView restudyUploadReportCardSubmitImgView = rootView.findViewById(R.id.restudy_upload_report_card_submit_img_view);
      if (restudyUploadReportCardSubmitImgView == null) {
        break missingId;
      }

      missingId = "restudyUploadReportCardSubmitView";
      TextView restudyUploadReportCardSubmitView = rootView.findViewById(R.id.restudy_upload_report_card_submit_view);
      if (restudyUploadReportCardSubmitView == null) {
        break missingId;
      }

      missingId = "restudyUploadReportNotice2View";
      TextView restudyUploadReportNotice2View = rootView.findViewById(R.id.restudy_upload_report_notice2_view);
      if (restudyUploadReportNotice2View == null) {
        break missingId;
      }

      missingId = "restudyUploadReportNoticeView";
      TextView restudyUploadReportNoticeView = rootView.findViewById(R.id.restudy_upload_report_notice_view);
      if (restudyUploadReportNoticeView == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the root element of the layout is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ActivityRestudyRequestBinding((ConstraintLayout) rootView,
          restudyReportUploadPic, restudyUploadReportCardCloseView,
          restudyUploadReportCardResultImgView, restudyUploadReportCardSubmitImgView,
          restudyUploadReportCardSubmitView, restudyUploadReportNotice2View,
          restudyUploadReportNoticeView, titleBar);
    }
    // Reached only through a break; for example, if no view with the title bar ID exists, the
    // message ends in "titleBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
