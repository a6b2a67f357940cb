/*
 * Binds the activity_refund_request layout to typed fields: a RelativeLayout root and seven
 * required descendants. Among them are four RefundTagView fields, a FilterView, a HomeViewPager
 * and the title bar. inflate builds the tree from the resource and passes it to bind. bind looks
 * the views up in a fixed order and either returns a fully populated instance or throws, naming
 * the first missing one.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.HomeViewPager;
import com.zaltenex.newclass.widget.RefundTagView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.dropdownmenu.FilterView;
import com.lorlanex.android.studycenter.R;

public final class ActivityRefundRequestBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RefundTagView refundBasicInfoTagView;

  /**
   * Declared as FilterView, so the view at R.id.refund_report_upload_pic must be of that type, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final FilterView refundReportUploadPic;

  @NonNull
  public final HomeViewPager refundStepViewPager;

  @NonNull
  public final RefundTagView refundUploadAdmissionCardTagView;

  @NonNull
  public final RefundTagView refundUploadIdentifyCardTagView;

  @NonNull
  public final RefundTagView refundUploadReportCardTagView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityRefundRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull RefundTagView refundBasicInfoTagView, @NonNull FilterView refundReportUploadPic,
      @NonNull HomeViewPager refundStepViewPager,
      @NonNull RefundTagView refundUploadAdmissionCardTagView,
      @NonNull RefundTagView refundUploadIdentifyCardTagView,
      @NonNull RefundTagView refundUploadReportCardTagView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.refundBasicInfoTagView = refundBasicInfoTagView;
    this.refundReportUploadPic = refundReportUploadPic;
    this.refundStepViewPager = refundStepViewPager;
    this.refundUploadAdmissionCardTagView = refundUploadAdmissionCardTagView;
    this.refundUploadIdentifyCardTagView = refundUploadIdentifyCardTagView;
    this.refundUploadReportCardTagView = refundUploadReportCardTagView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must
    // place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind casts to
    // RelativeLayout; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_refund_request, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundRequestBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the name of the missing view.
    String missingId;
    missingId: {
      missingId = "refundBasicInfoTagView";
      // The four RefundTagView lookups differ only in their ID. Swapping two of these IDs in the
      // layout would bind the views to the other fields, and no check here would report it.
      RefundTagView refundBasicInfoTagView = rootView.findViewById(R.id.refund_basic_info_tag_view);
      if (refundBasicInfoTagView == null) {
        break missingId;
      }

      missingId = "refundReportUploadPic";
      FilterView refundReportUploadPic = rootView.findViewById(R.id.refund_report_upload_pic);
      if (refundReportUploadPic == null) {
        break missingId;
      }

      missingId = "refundStepViewPager";
      HomeViewPager refundStepViewPager = rootView.findViewById(R.id.refund_step_view_pager);
      if (refundStepViewPager == null) {
        break missingId;
      }

      missingId = "refundUploadAdmissionCardTagView";
      RefundTagView refundUploadAdmissionCardTagView = rootView.findViewById(R.id.refund_upload_admission_card_tag_view);
      if (refundUploadAdmissionCardTagView == null) {
        break missingId;
      }

      missingId = "refundUploadIdentifyCardTagView";
      RefundTagView refundUploadIdentifyCardTagView = rootView.findViewById(R.id.refund_upload_identify_card_tag_view);
      if (refundUploadIdentifyCardTagView == null) {
        break missingId;
      }

      missingId = "refundUploadReportCardTagView";
      RefundTagView refundUploadReportCardTagView = rootView.findViewById(R.id.refund_upload_report_card_tag_view);
      if (refundUploadReportCardTagView == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast requires the root to be a
      // RelativeLayout.
      return new ActivityRefundRequestBinding((RelativeLayout) rootView, refundBasicInfoTagView,
          refundReportUploadPic, refundStepViewPager, refundUploadAdmissionCardTagView,
          refundUploadIdentifyCardTagView, refundUploadReportCardTagView, titleBar);
    }
    // missingId names the Java field. For example, a layout without refund_step_view_pager but
    // with the first two views yields "Missing required view with ID: refundStepViewPager".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
