/*
 * Gives access to three text views of the study report share item layout. inflate adds the
 * layout's views directly into a required parent and binds against that parent, so the binding's
 * root is the caller's container. bind searches the given view's subtree for each ID in turn. It
 * returns a binding only when all three views exist, and otherwise throws, naming the first
 * missing one.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class WidgetItemStudyReportShareLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView itemStudyReportShareCountTypeView;

  @NonNull
  public final TextView itemStudyReportShareCountView;

  @NonNull
  public final TextView itemStudyReportShareDescView;

  private WidgetItemStudyReportShareLayoutBinding(@NonNull View rootView,
      @NonNull TextView itemStudyReportShareCountTypeView,
      @NonNull TextView itemStudyReportShareCountView,
      @NonNull TextView itemStudyReportShareDescView) {
    this.rootView = rootView;
    this.itemStudyReportShareCountTypeView = itemStudyReportShareCountTypeView;
    this.itemStudyReportShareCountView = itemStudyReportShareCountView;
    this.itemStudyReportShareDescView = itemStudyReportShareDescView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemStudyReportShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with the
    // argument name before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the new views to parent, so the result
    // is not needed.
    inflater.inflate(R.layout.widget_item_study_report_share_layout, parent);
    // Binding on parent means the lookups search the whole container, including any views that
    // were already in it.
    return bind(parent);
  }

  @NonNull
  public static WidgetItemStudyReportShareLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup records the field name of the missing view before leaving the block.
    int id;
    String missingId;
    missingId: {
      id = R.id.item_study_report_share_count_type_view;
      TextView itemStudyReportShareCountTypeView = rootView.findViewById(id);
      if (itemStudyReportShareCountTypeView == null) {
        missingId = "itemStudyReportShareCountTypeView";
        break missingId;
      }

      id = R.id.item_study_report_share_count_view;
      TextView itemStudyReportShareCountView = rootView.findViewById(id);
      if (itemStudyReportShareCountView == null) {
        missingId = "itemStudyReportShareCountView";
        break missingId;
      }

      id = R.id.item_study_report_share_desc_view;
      TextView itemStudyReportShareDescView = rootView.findViewById(id);
      if (itemStudyReportShareDescView == null) {
        missingId = "itemStudyReportShareDescView";
        break missingId;
      }

      // Arguments must match the constructor's parameter order, so a new view needs a field, a
      // constructor parameter and a lookup.
      return new WidgetItemStudyReportShareLayoutBinding(rootView, itemStudyReportShareCountTypeView,
          itemStudyReportShareCountView, itemStudyReportShareDescView);
    }
    // For example, if the description view is absent, the message ends in
    // itemStudyReportShareDescView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
