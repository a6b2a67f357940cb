/*
 * Gives code typed references to the seven required child views of the activity_restudy_request
 * layout, whose root is a ConstraintLayout. Both inflate overloads lead to bind. bind finds each
 * view by id and fails on the first one that is missing. When all are found, it passes them to the
 * private constructor. None of the children is a nested binding; each field holds the view itself,
 * with the type its lookup is assigned to.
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
  public final TextView restudyUploadReportNoticeView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityRestudyRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterView restudyReportUploadPic,
      @NonNull ImageView restudyUploadReportCardCloseView,
      @NonNull ImageView restudyUploadReportCardResultImgView,
      @NonNull TextView restudyUploadReportCardSubmitImgView,
      @NonNull TextView restudyUploadReportCardSubmitView,
      @NonNull TextView restudyUploadReportNoticeView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.restudyReportUploadPic = restudyReportUploadPic;
    this.restudyUploadReportCardCloseView = restudyUploadReportCardCloseView;
    this.restudyUploadReportCardResultImgView = restudyUploadReportCardResultImgView;
    this.restudyUploadReportCardSubmitImgView = restudyUploadReportCardSubmitImgView;
    this.restudyUploadReportCardSubmitView = restudyUploadReportCardSubmitView;
    this.restudyUploadReportNoticeView = restudyUploadReportNoticeView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityRestudyRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestudyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call. The root is added to parent only when attachToParent
    // is true, which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_restudy_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each field is filled in declaration order, and a later view is checked only after all earlier
   * lookups succeed. For example, a missing titleBar is reported only once the six upload and
   * notice views have been found.
   */
  @NonNull
  public static ActivityRestudyRequestBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.restudy_report_upload_pic;
      // findViewById is generic, so its result is cast to FilterView on assignment. A view of
      // another type under this id throws ClassCastException here instead of the missing-view
      // error.
      FilterView restudyReportUploadPic = rootView.findViewById(id);
      if (restudyReportUploadPic == null) {
        missingId = "restudyReportUploadPic";
        break missingId;
      }

      id = R.id.restudy_upload_report_card_close_view;
      ImageView restudyUploadReportCardCloseView = rootView.findViewById(id);
      if (restudyUploadReportCardCloseView == null) {
        missingId = "restudyUploadReportCardCloseView";
        break missingId;
      }

      id = R.id.restudy_upload_report_card_result_img_view;
      ImageView restudyUploadReportCardResultImgView = rootView.findViewById(id);
      if (restudyUploadReportCardResultImgView == null) {
        missingId = "restudyUploadReportCardResultImgView";
        break missingId;
      }

      id = R.id.restudy_upload_report_card_submit_img_view;
      TextView restudyUploadReportCardSubmitImgView = rootView.findViewById(id);
      if (restudyUploadReportCardSubmitImgView == null) {
        missingId = "restudyUploadReportCardSubmitImgView";
        break missingId;
      }

      id = R.id.restudy_upload_report_card_submit_view;
      TextView restudyUploadReportCardSubmitView = rootView.findViewById(id);
      if (restudyUploadReportCardSubmitView == null) {
        missingId = "restudyUploadReportCardSubmitView";
        break missingId;
      }

      id = R.id.restudy_upload_report_notice_view;
      TextView restudyUploadReportNoticeView = rootView.findViewById(id);
      if (restudyUploadReportNoticeView == null) {
        missingId = "restudyUploadReportNoticeView";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ActivityRestudyRequestBinding((ConstraintLayout) rootView, restudyReportUploadPic,
          restudyUploadReportCardCloseView, restudyUploadReportCardResultImgView,
          restudyUploadReportCardSubmitImgView, restudyUploadReportCardSubmitView,
          restudyUploadReportNoticeView, titleBar);
    }
    // Only a break out of the labeled block reaches this line, so missingId always holds the name
    // of the field that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
