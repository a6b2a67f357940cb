/*
 * Gives typed access to a report-type list item: an icon, a title and an inner container, each
 * resolved once by ID from the item's root. inflate creates the item view and hands it to bind,
 * which fails with the name of the first missing child; the fields never change after
 * construction.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.common.R;

/**
 * A view binding class for the layout {@code discover_common_item_report_type}.
 */
public final class DiscoverCommonItemReportTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bugIcon;

  /**
   * Found by ID like the other children and separate from rootView; if the root itself carried
   * item_root_view, findViewById would return the root and both fields would hold the same view.
   */
  @NonNull
  public final ConstraintLayout itemRootView;

  @NonNull
  public final TextView itemTitle;

  private DiscoverCommonItemReportTypeBinding(@NonNull ConstraintLayout rootView,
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
  public static DiscoverCommonItemReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverCommonItemReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the item root, and attaches afterwards with addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.discover_common_item_report_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverCommonItemReportTypeBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    String missingId;
    // Lookups run icon, container, title; a missing bug_icon throws at once with a message ending
    // in bugIcon, and the other two lookups never run.
    missingId: {
      missingId = "bugIcon";
      ImageView bugIcon = rootView.findViewById(R.id.bug_icon);
      if (bugIcon == null) {
        break missingId;
      }

      missingId = "itemRootView";
      ConstraintLayout itemRootView = rootView.findViewById(R.id.item_root_view);
      if (itemRootView == null) {
        break missingId;
      }

      missingId = "itemTitle";
      TextView itemTitle = rootView.findViewById(R.id.item_title);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new DiscoverCommonItemReportTypeBinding((ConstraintLayout) rootView, bugIcon,
          itemRootView, itemTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
