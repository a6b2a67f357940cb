/*
 * Binds item_cloud_study_report_type_layout, a RelativeLayout row made of a header LinearLayout, a
 * name TextView and three StudyReportItemBeanTypeView instances labelled first, second and third.
 * Callers either inflate the row or pass an existing root to bind. bind resolves the five ids in
 * declaration order and casts each to its expected type. It builds the holder only when all five
 * are present, and code filling the row then addresses each of the three type views through its
 * own field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.StudyReportItemBeanTypeView;
import com.lorlanex.android.studycenter.R;

public final class ItemCloudStudyReportTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared with a class from another package, so the layout must place that type, or a subclass,
   * under this id for the cast in bind to pass.
   */
  @NonNull
  public final StudyReportItemBeanTypeView itemStudyReportProductFirstTypeView;

  @NonNull
  public final StudyReportItemBeanTypeView itemStudyReportProductSecondTypeView;

  @NonNull
  public final StudyReportItemBeanTypeView itemStudyReportProductThirdTypeView;

  @NonNull
  public final LinearLayout itemStudyReportProductTypeHeaderLayout;

  @NonNull
  public final TextView itemStudyReportProductTypeNameView;

  /**
   * Only bind invokes this, and only with five non-null children it has already cast.
   */
  private ItemCloudStudyReportTypeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull StudyReportItemBeanTypeView itemStudyReportProductFirstTypeView,
      @NonNull StudyReportItemBeanTypeView itemStudyReportProductSecondTypeView,
      @NonNull StudyReportItemBeanTypeView itemStudyReportProductThirdTypeView,
      @NonNull LinearLayout itemStudyReportProductTypeHeaderLayout,
      @NonNull TextView itemStudyReportProductTypeNameView) {
    this.rootView = rootView;
    this.itemStudyReportProductFirstTypeView = itemStudyReportProductFirstTypeView;
    this.itemStudyReportProductSecondTypeView = itemStudyReportProductSecondTypeView;
    this.itemStudyReportProductThirdTypeView = itemStudyReportProductThirdTypeView;
    this.itemStudyReportProductTypeHeaderLayout = itemStudyReportProductTypeHeaderLayout;
    this.itemStudyReportProductTypeNameView = itemStudyReportProductTypeNameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudStudyReportTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudStudyReportTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call, so the returned view is the row's RelativeLayout root, which
    // bind casts. The parent only lends layout params.
    View root = inflater.inflate(R.layout.item_cloud_study_report_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudStudyReportTypeLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId tracks the field being resolved. If the first and second type views are present
    // but the third is absent, the block exits at that check and the exception reads Missing
    // required view with ID: itemStudyReportProductThirdTypeView.
    missingId: {
      missingId = "itemStudyReportProductFirstTypeView";
      StudyReportItemBeanTypeView itemStudyReportProductFirstTypeView = (StudyReportItemBeanTypeView) rootView.findViewById(R.id.item_study_report_product_first_type_view);
      if (itemStudyReportProductFirstTypeView == null) {
        break missingId;
      }

      missingId = "itemStudyReportProductSecondTypeView";
      StudyReportItemBeanTypeView itemStudyReportProductSecondTypeView = (StudyReportItemBeanTypeView) rootView.findViewById(R.id.item_study_report_product_second_type_view);
      if (itemStudyReportProductSecondTypeView == null) {
        break missingId;
      }

      missingId = "itemStudyReportProductThirdTypeView";
      StudyReportItemBeanTypeView itemStudyReportProductThirdTypeView = (StudyReportItemBeanTypeView) rootView.findViewById(R.id.item_study_report_product_third_type_view);
      if (itemStudyReportProductThirdTypeView == null) {
        break missingId;
      }

      missingId = "itemStudyReportProductTypeHeaderLayout";
      LinearLayout itemStudyReportProductTypeHeaderLayout = (LinearLayout) rootView.findViewById(R.id.item_study_report_product_type_header_layout);
      if (itemStudyReportProductTypeHeaderLayout == null) {
        break missingId;
      }

      missingId = "itemStudyReportProductTypeNameView";
      TextView itemStudyReportProductTypeNameView = (TextView) rootView.findViewById(R.id.item_study_report_product_type_name_view);
      if (itemStudyReportProductTypeNameView == null) {
        break missingId;
      }

      // The root cast to RelativeLayout matches getRoot's return type. A different root element
      // throws ClassCastException here, but only after all five lookups have succeeded.
      return new ItemCloudStudyReportTypeLayoutBinding((RelativeLayout) rootView,
          itemStudyReportProductFirstTypeView, itemStudyReportProductSecondTypeView,
          itemStudyReportProductThirdTypeView, itemStudyReportProductTypeHeaderLayout,
          itemStudyReportProductTypeNameView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
