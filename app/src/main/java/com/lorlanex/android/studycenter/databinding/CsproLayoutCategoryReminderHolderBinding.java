/*
 * Wraps the views of the cspro_layout_category_reminder_holder layout in typed fields that are
 * never null. Both inflate overloads inflate the layout and pass its root to bind, and callers
 * that already have a root can call bind directly. bind looks up each of the six child views under
 * that root and builds the object only when all of them are found. After construction the instance
 * holds only final view references and keeps no other state.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.delete.RadarGroupView;
import com.lorlanex.android.studycenter.R;

public final class CsproLayoutCategoryReminderHolderBinding implements ViewBinding {
  /**
   * bind supplies this after casting the passed root to ConstraintLayout, and every child lookup
   * starts from this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Because the field type is RadarGroupView, the view under R.id.radar must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RadarGroupView radar;

  @NonNull
  public final RecyclerView rvSelectCategory;

  @NonNull
  public final TextView tvCategoryMsg;

  @NonNull
  public final TextView tvReminderCategory;

  @NonNull
  public final TextView tvReminderTopTips;

  @NonNull
  public final View vCategoryLine;

  private CsproLayoutCategoryReminderHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadarGroupView radar, @NonNull RecyclerView rvSelectCategory,
      @NonNull TextView tvCategoryMsg, @NonNull TextView tvReminderCategory,
      @NonNull TextView tvReminderTopTips, @NonNull View vCategoryLine) {
    this.rootView = rootView;
    this.radar = radar;
    this.rvSelectCategory = rvSelectCategory;
    this.tvCategoryMsg = tvCategoryMsg;
    this.tvReminderCategory = tvReminderCategory;
    this.tvReminderTopTips = tvReminderTopTips;
    this.vCategoryLine = vCategoryLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutCategoryReminderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutCategoryReminderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved, and attaching is
    // left to addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.cspro_layout_category_reminder_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutCategoryReminderHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    // Lookups run in field order, so when several views are missing only the first is reported.
    // For example, a root lacking both R.id.radar and R.id.v_category_line throws "Missing
    // required view with ID: radar".
    missingId: {
      id = R.id.radar;
      RadarGroupView radar = rootView.findViewById(id);
      if (radar == null) {
        missingId = "radar";
        break missingId;
      }

      id = R.id.rv_select_category;
      RecyclerView rvSelectCategory = rootView.findViewById(id);
      if (rvSelectCategory == null) {
        // The message uses the field name rather than the resource name, so a missing
        // R.id.rv_select_category is reported as rvSelectCategory.
        missingId = "rvSelectCategory";
        break missingId;
      }

      id = R.id.tv_category_msg;
      TextView tvCategoryMsg = rootView.findViewById(id);
      if (tvCategoryMsg == null) {
        missingId = "tvCategoryMsg";
        break missingId;
      }

      id = R.id.tv_reminder_category;
      TextView tvReminderCategory = rootView.findViewById(id);
      if (tvReminderCategory == null) {
        missingId = "tvReminderCategory";
        break missingId;
      }

      id = R.id.tv_reminder_top_tips;
      TextView tvReminderTopTips = rootView.findViewById(id);
      if (tvReminderTopTips == null) {
        missingId = "tvReminderTopTips";
        break missingId;
      }

      id = R.id.v_category_line;
      View vCategoryLine = rootView.findViewById(id);
      if (vCategoryLine == null) {
        missingId = "vCategoryLine";
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root of another type whose children
      // are all present therefore fails here with ClassCastException, not with the
      // NullPointerException below.
      return new CsproLayoutCategoryReminderHolderBinding((ConstraintLayout) rootView, radar,
          rvSelectCategory, tvCategoryMsg, tvReminderCategory, tvReminderTopTips, vCategoryLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
