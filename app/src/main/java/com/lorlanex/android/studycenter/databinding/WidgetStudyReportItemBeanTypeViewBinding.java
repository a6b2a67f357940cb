/*
 * Gives access to three text views of a study report item layout. inflate places the layout's
 * views directly inside a required parent and binds against that parent, so the binding's root is
 * that parent. bind finds each ID in turn. It returns the binding only when all three are found,
 * and otherwise throws, naming the first missing field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class WidgetStudyReportItemBeanTypeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView itemStudyReportCountView;

  @NonNull
  public final TextView itemStudyReportEmptyView;

  @NonNull
  public final TextView itemStudyReportNoticeView;

  private WidgetStudyReportItemBeanTypeViewBinding(@NonNull View rootView,
      @NonNull TextView itemStudyReportCountView, @NonNull TextView itemStudyReportEmptyView,
      @NonNull TextView itemStudyReportNoticeView) {
    this.rootView = rootView;
    this.itemStudyReportCountView = itemStudyReportCountView;
    this.itemStudyReportEmptyView = itemStudyReportEmptyView;
    this.itemStudyReportNoticeView = itemStudyReportNoticeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStudyReportItemBeanTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the argument name, because the annotation is not checked
    // at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, since this inflate overload attaches whenever the
    // root is non-null.
    inflater.inflate(R.layout.widget_study_report_item_bean_type_view, parent);
    // Binding on parent searches the whole container, so any views already in it are part of the
    // search.
    return bind(parent);
  }

  @NonNull
  public static WidgetStudyReportItemBeanTypeViewBinding bind(@NonNull View rootView) {
    // Each failed lookup records the field name of the missing view before leaving the block.
    int id;
    String missingId;
    missingId: {
      id = R.id.item_study_report_count_view;
      TextView itemStudyReportCountView = rootView.findViewById(id);
      if (itemStudyReportCountView == null) {
        missingId = "itemStudyReportCountView";
        break missingId;
      }

      id = R.id.item_study_report_empty_view;
      TextView itemStudyReportEmptyView = rootView.findViewById(id);
      if (itemStudyReportEmptyView == null) {
        missingId = "itemStudyReportEmptyView";
        break missingId;
      }

      id = R.id.item_study_report_notice_view;
      TextView itemStudyReportNoticeView = rootView.findViewById(id);
      if (itemStudyReportNoticeView == null) {
        missingId = "itemStudyReportNoticeView";
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so adding a view changes the field
      // list, the constructor and this call.
      return new WidgetStudyReportItemBeanTypeViewBinding(rootView, itemStudyReportCountView,
          itemStudyReportEmptyView, itemStudyReportNoticeView);
    }
    // missingId is always assigned here. For example, a missing notice view gives a message ending
    // in itemStudyReportNoticeView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
