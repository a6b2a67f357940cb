/*
 * Binds a report-type list row: an icon, a title and an inner ConstraintLayout, all held by a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds the three ids and throws
 * with the first missing field name. Code holding a binding can therefore use all three fields
 * without null checks.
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

import com.lorlanex.android.studycenter.R;

public final class CommonItemReportTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bugIcon;

  /**
   * Both rootView and this field are ConstraintLayouts. findViewById also returns the root itself
   * when the root's id matches, so the two are distinct only when item_root_view belongs to a
   * child.
   */
  @NonNull
  public final ConstraintLayout itemRootView;

  @NonNull
  public final TextView itemTitle;

  private CommonItemReportTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bugIcon, @NonNull ConstraintLayout itemRootView,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.bugIcon = bugIcon;
    this.itemRootView = itemRootView;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row's layout params come from parent when one is given; the row joins parent only
    // through the addView call.
    View root = inflater.inflate(R.layout.common_item_report_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemReportTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.bug_icon;
      ImageView bugIcon = rootView.findViewById(id);
      if (bugIcon == null) {
        missingId = "bugIcon";
        break missingId;
      }

      id = R.id.item_root_view;
      ConstraintLayout itemRootView = rootView.findViewById(id);
      if (itemRootView == null) {
        missingId = "itemRootView";
        break missingId;
      }

      // Example: with bug_icon and item_root_view present but item_title absent, bind throws
      // "Missing required view with ID: itemTitle".
      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        missingId = "itemTitle";
        break missingId;
      }

      return new CommonItemReportTypeBinding((ConstraintLayout) rootView, bugIcon, itemRootView,
          itemTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
