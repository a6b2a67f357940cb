/*
 * Binds the product_record_list_header layout: a LinearLayout holding TextViews for category and
 * class names, continue and recent TextViews, a recent-watch row, a LoadingDataStatusView and a
 * RoundProgressGroup. Both inflate overloads produce the root and delegate to bind, and bind also
 * works on a header already in the hierarchy. bind looks up eight IDs in a fixed order and returns
 * a binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing field. Callers read the views through the public final fields and the root through
 * getRoot.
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

import com.zaltenex.newclass.widget.RoundProgressGroup;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class ProductRecordListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout productRecordListHeaderCategoryDesc;

  @NonNull
  public final TextView productRecordListHeaderCategoryName;

  @NonNull
  public final TextView productRecordListHeaderClassName;

  @NonNull
  public final TextView productRecordListHeaderCourseContinue;

  @NonNull
  public final TextView productRecordListHeaderCourseRecent;

  @NonNull
  public final LinearLayout productRecordListHeaderRecentWatch;

  @NonNull
  public final LoadingDataStatusView productRecordListHeaderStatusView;

  @NonNull
  public final RoundProgressGroup roundProgressGroupView;

  private ProductRecordListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout productRecordListHeaderCategoryDesc,
      @NonNull TextView productRecordListHeaderCategoryName,
      @NonNull TextView productRecordListHeaderClassName,
      @NonNull TextView productRecordListHeaderCourseContinue,
      @NonNull TextView productRecordListHeaderCourseRecent,
      @NonNull LinearLayout productRecordListHeaderRecentWatch,
      @NonNull LoadingDataStatusView productRecordListHeaderStatusView,
      @NonNull RoundProgressGroup roundProgressGroupView) {
    this.rootView = rootView;
    this.productRecordListHeaderCategoryDesc = productRecordListHeaderCategoryDesc;
    this.productRecordListHeaderCategoryName = productRecordListHeaderCategoryName;
    this.productRecordListHeaderClassName = productRecordListHeaderClassName;
    this.productRecordListHeaderCourseContinue = productRecordListHeaderCourseContinue;
    this.productRecordListHeaderCourseRecent = productRecordListHeaderCourseRecent;
    this.productRecordListHeaderRecentWatch = productRecordListHeaderRecentWatch;
    this.productRecordListHeaderStatusView = productRecordListHeaderStatusView;
    this.roundProgressGroupView = roundProgressGroupView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received; when inflated detached, this is the view a
    // caller adds to a container.
    return rootView;
  }

  @NonNull
  public static ProductRecordListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached header with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecordListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching with addView keeps the inflater's return value as the
    // header root, which bind must receive; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.product_record_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRecordListHeaderBinding bind(@NonNull View rootView) {
    // The first missing view's field name is reported in the exception.
    int id;
    String missingId;
    // Lookups run top to bottom; on a header missing both the class name and status views, the
    // exception names productRecordListHeaderClassName, since its check comes first.
    missingId: {
      id = R.id.product_record_list_header_category_desc;
      RelativeLayout productRecordListHeaderCategoryDesc = rootView.findViewById(id);
      if (productRecordListHeaderCategoryDesc == null) {
        missingId = "productRecordListHeaderCategoryDesc";
        break missingId;
      }

      id = R.id.product_record_list_header_category_name;
      TextView productRecordListHeaderCategoryName = rootView.findViewById(id);
      if (productRecordListHeaderCategoryName == null) {
        missingId = "productRecordListHeaderCategoryName";
        break missingId;
      }

      id = R.id.product_record_list_header_class_name;
      TextView productRecordListHeaderClassName = rootView.findViewById(id);
      if (productRecordListHeaderClassName == null) {
        missingId = "productRecordListHeaderClassName";
        break missingId;
      }

      id = R.id.product_record_list_header_course_continue;
      TextView productRecordListHeaderCourseContinue = rootView.findViewById(id);
      if (productRecordListHeaderCourseContinue == null) {
        missingId = "productRecordListHeaderCourseContinue";
        break missingId;
      }

      id = R.id.product_record_list_header_course_recent;
      TextView productRecordListHeaderCourseRecent = rootView.findViewById(id);
      if (productRecordListHeaderCourseRecent == null) {
        missingId = "productRecordListHeaderCourseRecent";
        break missingId;
      }

      id = R.id.product_record_list_header_recent_watch;
      LinearLayout productRecordListHeaderRecentWatch = rootView.findViewById(id);
      if (productRecordListHeaderRecentWatch == null) {
        missingId = "productRecordListHeaderRecentWatch";
        break missingId;
      }

      id = R.id.product_record_list_header_status_view;
      // findViewById is generic, so a view with this ID but of a different class fails with
      // ClassCastException at this assignment instead of the missing-view exception.
      LoadingDataStatusView productRecordListHeaderStatusView = rootView.findViewById(id);
      if (productRecordListHeaderStatusView == null) {
        missingId = "productRecordListHeaderStatusView";
        break missingId;
      }

      id = R.id.round_progress_group_view;
      RoundProgressGroup roundProgressGroupView = rootView.findViewById(id);
      if (roundProgressGroupView == null) {
        missingId = "roundProgressGroupView";
        break missingId;
      }

      // All eight views were found; the root cast requires a LinearLayout, matching the type
      // getRoot returns.
      return new ProductRecordListHeaderBinding((LinearLayout) rootView,
          productRecordListHeaderCategoryDesc, productRecordListHeaderCategoryName,
          productRecordListHeaderClassName, productRecordListHeaderCourseContinue,
          productRecordListHeaderCourseRecent, productRecordListHeaderRecentWatch,
          productRecordListHeaderStatusView, roundProgressGroupView);
    }
    // Reached only through a break, so missingId is always assigned here; the message is the fixed
    // prefix followed by the field name, for example ending in roundProgressGroupView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
