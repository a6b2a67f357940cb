/*
 * Gives typed access to the views of the item_study_report_product_type_layout resource: a
 * RelativeLayout root holding four StudyReportItemBeanTypeView children, a header LinearLayout, a
 * name TextView and an ImageView. Both inflate overloads build the view tree and hand its top view
 * to bind. bind looks up every child by resource ID and calls the private constructor only after
 * all seven are found, so an instance either has every view or is never created. Callers keep the
 * returned object, read the views through its public final fields, and use getRoot to place the
 * tree in a hierarchy.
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

import com.zaltenex.newclass.widget.StudyReportItemBeanTypeView;
import com.lorlanex.android.studycenter.R;

public final class ItemStudyReportProductTypeLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the RelativeLayout that bind casts the
   * top view to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four type-view fields are declared in First, Fourth, Second, Third order, and bind
   * searches for them in that same order.
   */
  @NonNull
  public final StudyReportItemBeanTypeView itemStudyReportProductFirstTypeView;

  @NonNull
  public final StudyReportItemBeanTypeView itemStudyReportProductFourthTypeView;

  @NonNull
  public final StudyReportItemBeanTypeView itemStudyReportProductSecondTypeView;

  @NonNull
  public final StudyReportItemBeanTypeView itemStudyReportProductThirdTypeView;

  @NonNull
  public final LinearLayout itemStudyReportProductTypeHeaderLayout;

  @NonNull
  public final TextView itemStudyReportProductTypeNameView;

  @NonNull
  public final ImageView ivVerticlLine;

  /**
   * Only stores the references; being private, it can be reached only through bind, after every
   * lookup has returned non-null.
   */
  private ItemStudyReportProductTypeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull StudyReportItemBeanTypeView itemStudyReportProductFirstTypeView,
      @NonNull StudyReportItemBeanTypeView itemStudyReportProductFourthTypeView,
      @NonNull StudyReportItemBeanTypeView itemStudyReportProductSecondTypeView,
      @NonNull StudyReportItemBeanTypeView itemStudyReportProductThirdTypeView,
      @NonNull LinearLayout itemStudyReportProductTypeHeaderLayout,
      @NonNull TextView itemStudyReportProductTypeNameView, @NonNull ImageView ivVerticlLine) {
    this.rootView = rootView;
    this.itemStudyReportProductFirstTypeView = itemStudyReportProductFirstTypeView;
    this.itemStudyReportProductFourthTypeView = itemStudyReportProductFourthTypeView;
    this.itemStudyReportProductSecondTypeView = itemStudyReportProductSecondTypeView;
    this.itemStudyReportProductThirdTypeView = itemStudyReportProductThirdTypeView;
    this.itemStudyReportProductTypeHeaderLayout = itemStudyReportProductTypeHeaderLayout;
    this.itemStudyReportProductTypeNameView = itemStudyReportProductTypeNameView;
    this.ivVerticlLine = ivVerticlLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams and the tree
   * stays detached until the caller adds it.
   */
  @NonNull
  public static ItemStudyReportProductTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies the root's LayoutParams; attaching is a separate step below,
   * and attachToParent true with a null parent throws NullPointerException at parent.addView.
   */
  @NonNull
  public static ItemStudyReportProductTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, so bind always receives
    // the layout's own top view.
    View root = inflater.inflate(R.layout.item_study_report_product_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's top view, already inflated. Lookups run in field order and stop
   * at the first missing ID, so with Fourth and Second both absent the message names
   * itemStudyReportProductFourthTypeView. The RelativeLayout cast runs only after all seven
   * lookups succeed, so a root of another type fails with ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  public static ItemStudyReportProductTypeLayoutBinding bind(@NonNull View rootView) {
    // Each missing view records its field name and leaves the block.
    int id;
    String missingId;
    missingId: {
      id = R.id.item_study_report_product_first_type_view;
      StudyReportItemBeanTypeView itemStudyReportProductFirstTypeView = rootView.findViewById(id);
      if (itemStudyReportProductFirstTypeView == null) {
        missingId = "itemStudyReportProductFirstTypeView";
        break missingId;
      }

      id = R.id.item_study_report_product_fourth_type_view;
      StudyReportItemBeanTypeView itemStudyReportProductFourthTypeView = rootView.findViewById(id);
      if (itemStudyReportProductFourthTypeView == null) {
        missingId = "itemStudyReportProductFourthTypeView";
        break missingId;
      }

      id = R.id.item_study_report_product_second_type_view;
      StudyReportItemBeanTypeView itemStudyReportProductSecondTypeView = rootView.findViewById(id);
      if (itemStudyReportProductSecondTypeView == null) {
        missingId = "itemStudyReportProductSecondTypeView";
        break missingId;
      }

      id = R.id.item_study_report_product_third_type_view;
      StudyReportItemBeanTypeView itemStudyReportProductThirdTypeView = rootView.findViewById(id);
      if (itemStudyReportProductThirdTypeView == null) {
        missingId = "itemStudyReportProductThirdTypeView";
        break missingId;
      }

      id = R.id.item_study_report_product_type_header_layout;
      LinearLayout itemStudyReportProductTypeHeaderLayout = rootView.findViewById(id);
      if (itemStudyReportProductTypeHeaderLayout == null) {
        missingId = "itemStudyReportProductTypeHeaderLayout";
        break missingId;
      }

      id = R.id.item_study_report_product_type_name_view;
      TextView itemStudyReportProductTypeNameView = rootView.findViewById(id);
      if (itemStudyReportProductTypeNameView == null) {
        missingId = "itemStudyReportProductTypeNameView";
        break missingId;
      }

      id = R.id.iv_verticl_line;
      ImageView ivVerticlLine = rootView.findViewById(id);
      if (ivVerticlLine == null) {
        missingId = "ivVerticlLine";
        break missingId;
      }

      return new ItemStudyReportProductTypeLayoutBinding((RelativeLayout) rootView,
          itemStudyReportProductFirstTypeView, itemStudyReportProductFourthTypeView,
          itemStudyReportProductSecondTypeView, itemStudyReportProductThirdTypeView,
          itemStudyReportProductTypeHeaderLayout, itemStudyReportProductTypeNameView,
          ivVerticlLine);
    }
    // Reached only through a break, so missingId is always assigned; with no ivVerticlLine the
    // message reads "Missing required view with ID: ivVerticlLine".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
