/*
 * Holds the four child views of a course record download item, found once by id so callers set
 * texts and checkbox state through fields. The inflate overloads turn the item layout into a view
 * and pass it to bind. bind requires the root to be a RelativeLayout and all four ids to resolve,
 * and otherwise throws a NullPointerException naming the first missing field. getRoot gives back
 * that same RelativeLayout.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemCourseRecordDownloadLayoutBinding implements ViewBinding {
  /**
   * The bound root, a RelativeLayout per the cast in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemCourseRecordDownloadIndexTitleView;

  @NonNull
  public final CheckBox itemCourseRecordDownloadSelectCbx;

  @NonNull
  public final TextView itemCourseRecordDownloadStatusView;

  @NonNull
  public final TextView itemCourseRecordDownloadTitleView;

  private ItemCourseRecordDownloadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemCourseRecordDownloadIndexTitleView,
      @NonNull CheckBox itemCourseRecordDownloadSelectCbx,
      @NonNull TextView itemCourseRecordDownloadStatusView,
      @NonNull TextView itemCourseRecordDownloadTitleView) {
    this.rootView = rootView;
    this.itemCourseRecordDownloadIndexTitleView = itemCourseRecordDownloadIndexTitleView;
    this.itemCourseRecordDownloadSelectCbx = itemCourseRecordDownloadSelectCbx;
    this.itemCourseRecordDownloadStatusView = itemCourseRecordDownloadStatusView;
    this.itemCourseRecordDownloadTitleView = itemCourseRecordDownloadTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseRecordDownloadLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false: the result stands alone, with no parent-derived layout params, until
    // the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseRecordDownloadLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the item root that bind needs;
    // with attachToParent true, a null parent fails at addView before bind runs.
    View root = inflater.inflate(R.layout.item_course_record_download_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseRecordDownloadLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.item_course_record_download_index_title_view;
      TextView itemCourseRecordDownloadIndexTitleView = rootView.findViewById(id);
      if (itemCourseRecordDownloadIndexTitleView == null) {
        missingId = "itemCourseRecordDownloadIndexTitleView";
        break missingId;
      }

      id = R.id.item_course_record_download_select_cbx;
      // findViewById's generic result is cast to CheckBox on assignment, so a view of another type
      // under this id throws ClassCastException here rather than being reported as missing.
      CheckBox itemCourseRecordDownloadSelectCbx = rootView.findViewById(id);
      if (itemCourseRecordDownloadSelectCbx == null) {
        missingId = "itemCourseRecordDownloadSelectCbx";
        break missingId;
      }

      id = R.id.item_course_record_download_status_view;
      TextView itemCourseRecordDownloadStatusView = rootView.findViewById(id);
      if (itemCourseRecordDownloadStatusView == null) {
        missingId = "itemCourseRecordDownloadStatusView";
        break missingId;
      }

      id = R.id.item_course_record_download_title_view;
      TextView itemCourseRecordDownloadTitleView = rootView.findViewById(id);
      if (itemCourseRecordDownloadTitleView == null) {
        missingId = "itemCourseRecordDownloadTitleView";
        break missingId;
      }

      return new ItemCourseRecordDownloadLayoutBinding((RelativeLayout) rootView,
          itemCourseRecordDownloadIndexTitleView, itemCourseRecordDownloadSelectCbx,
          itemCourseRecordDownloadStatusView, itemCourseRecordDownloadTitleView);
    }
    // Example: a layout lacking item_course_record_download_status_view yields Missing required
    // view with ID: itemCourseRecordDownloadStatusView, after the index title and checkbox were
    // already found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
