/*
 * Wraps the study_report_share_content_layout view tree in an object whose final fields hold its
 * views. inflate turns the layout resource into a view tree and hands it to bind. bind looks up
 * thirteen child views by resource ID and passes them, with the root, to the private constructor.
 * Callers either inflate a fresh tree or call bind on a tree they already have. Either way, a
 * binding exists only when every listed view was found, so none of its fields is null.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.ItemStudyReportShareView;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.studycenter.R;

public final class StudyReportShareContentLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout because bind
   * casts the bound view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ItemStudyReportShareView centerItemReport;

  @NonNull
  public final ItemStudyReportShareView firstIndexItemReport;

  @NonNull
  public final ItemStudyReportShareView fourthIndexItemReport;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout rlShareConent;

  @NonNull
  public final ItemStudyReportShareView secondIndexItemReport;

  @NonNull
  public final TextView shareReportContentDescView;

  @NonNull
  public final CircleImageView shareReportContentDescWxcodeImgView;

  @NonNull
  public final RelativeLayout shareReportContentRootView;

  @NonNull
  public final TextView shareReportContentSecondCategoryView;

  @NonNull
  public final ItemStudyReportShareView thirdIndexItemReport;

  /**
   * Only bind calls this, after checking that each child view is non-null; the constructor just
   * stores them.
   */
  private StudyReportShareContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomView, @NonNull ItemStudyReportShareView centerItemReport,
      @NonNull ItemStudyReportShareView firstIndexItemReport,
      @NonNull ItemStudyReportShareView fourthIndexItemReport, @NonNull ImageView ivLine,
      @NonNull ImageView ivLogo, @NonNull RelativeLayout rlShareConent,
      @NonNull ItemStudyReportShareView secondIndexItemReport,
      @NonNull TextView shareReportContentDescView,
      @NonNull CircleImageView shareReportContentDescWxcodeImgView,
      @NonNull RelativeLayout shareReportContentRootView,
      @NonNull TextView shareReportContentSecondCategoryView,
      @NonNull ItemStudyReportShareView thirdIndexItemReport) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.centerItemReport = centerItemReport;
    this.firstIndexItemReport = firstIndexItemReport;
    this.fourthIndexItemReport = fourthIndexItemReport;
    this.ivLine = ivLine;
    this.ivLogo = ivLogo;
    this.rlShareConent = rlShareConent;
    this.secondIndexItemReport = secondIndexItemReport;
    this.shareReportContentDescView = shareReportContentDescView;
    this.shareReportContentDescWxcodeImgView = shareReportContentDescWxcodeImgView;
    this.shareReportContentRootView = shareReportContentRootView;
    this.shareReportContentSecondCategoryView = shareReportContentSecondCategoryView;
    this.thirdIndexItemReport = thirdIndexItemReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static StudyReportShareContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyReportShareContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs; a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.study_report_share_content_layout, parent, false);
    // A true flag needs a non-null parent, since the view is added here by hand; with a null
    // parent this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the IDs below; the root itself must be a LinearLayout or
   * the cast before returning throws ClassCastException.
   */
  @NonNull
  public static StudyReportShareContentLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is reassigned before each lookup, so breaking out of the labeled block leaves it
    // naming the first absent view; lookups after that one are skipped.
    missingId: {
      missingId = "bottomView";
      View bottomView = rootView.findViewById(R.id.bottom_view);
      if (bottomView == null) {
        break missingId;
      }

      missingId = "centerItemReport";
      ItemStudyReportShareView centerItemReport = rootView.findViewById(R.id.center_item_report);
      if (centerItemReport == null) {
        break missingId;
      }

      missingId = "firstIndexItemReport";
      ItemStudyReportShareView firstIndexItemReport = rootView.findViewById(R.id.first_index_item_report);
      if (firstIndexItemReport == null) {
        break missingId;
      }

      missingId = "fourthIndexItemReport";
      ItemStudyReportShareView fourthIndexItemReport = rootView.findViewById(R.id.fourth_index_item_report);
      if (fourthIndexItemReport == null) {
        break missingId;
      }

      missingId = "ivLine";
      ImageView ivLine = rootView.findViewById(R.id.iv_line);
      if (ivLine == null) {
        break missingId;
      }

      missingId = "ivLogo";
      ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
      if (ivLogo == null) {
        break missingId;
      }

      missingId = "rlShareConent";
      RelativeLayout rlShareConent = rootView.findViewById(R.id.rl_share_conent);
      if (rlShareConent == null) {
        break missingId;
      }

      missingId = "secondIndexItemReport";
      ItemStudyReportShareView secondIndexItemReport = rootView.findViewById(R.id.second_index_item_report);
      if (secondIndexItemReport == null) {
        break missingId;
      }

      missingId = "shareReportContentDescView";
      TextView shareReportContentDescView = rootView.findViewById(R.id.share_report_content_desc_view);
      if (shareReportContentDescView == null) {
        break missingId;
      }

      missingId = "shareReportContentDescWxcodeImgView";
      CircleImageView shareReportContentDescWxcodeImgView = rootView.findViewById(R.id.share_report_content_desc_wxcode_img_view);
      if (shareReportContentDescWxcodeImgView == null) {
        break missingId;
      }

      missingId = "shareReportContentRootView";
      RelativeLayout shareReportContentRootView = rootView.findViewById(R.id.share_report_content_root_view);
      if (shareReportContentRootView == null) {
        break missingId;
      }

      missingId = "shareReportContentSecondCategoryView";
      TextView shareReportContentSecondCategoryView = rootView.findViewById(R.id.share_report_content_second_category_view);
      if (shareReportContentSecondCategoryView == null) {
        break missingId;
      }

      missingId = "thirdIndexItemReport";
      ItemStudyReportShareView thirdIndexItemReport = rootView.findViewById(R.id.third_index_item_report);
      if (thirdIndexItemReport == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new StudyReportShareContentLayoutBinding((LinearLayout) rootView, bottomView,
          centerItemReport, firstIndexItemReport, fourthIndexItemReport, ivLine, ivLogo,
          rlShareConent, secondIndexItemReport, shareReportContentDescView,
          shareReportContentDescWxcodeImgView, shareReportContentRootView,
          shareReportContentSecondCategoryView, thirdIndexItemReport);
    }
    // Example: if R.id.iv_line is absent, the first four lookups succeed, missingId is "ivLine",
    // and the message reads "Missing required view with ID: ivLine".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
