/*
 * Binds the course item layout: a section title, a "more" text and an included sub-layout whose
 * views are reached through a nested MallLayoutItemCourseBinding. inflate builds the view tree and
 * passes its root to bind. bind finds the included view by ID, wraps it in the nested binding,
 * then looks up the two text views, throwing with the name of the first ID not found. The public
 * field rootView holds the nested binding, while the actual layout root is kept in rootView_.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.databinding.MallLayoutItemCourseBinding;
import com.lorlanex.android.discover.R;

public final class DiscoverItemCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Binding for the view with ID root_view, giving access to that included layout's own children.
   */
  @NonNull
  public final MallLayoutItemCourseBinding rootView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSectionTitle;

  private DiscoverItemCourseBinding(@NonNull ConstraintLayout rootView_,
      @NonNull MallLayoutItemCourseBinding rootView, @NonNull TextView tvMore,
      @NonNull TextView tvSectionTitle) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DiscoverItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_item_course, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemCourseBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Found by ID root_view, but the error name used below is "rootView", the field name.
      View rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        missingId = "rootView";
        break missingId;
      }
      // The nested binding is built right after root_view is found, before tv_more and
      // tv_section_title are looked up.
      MallLayoutItemCourseBinding rootViewBinding = MallLayoutItemCourseBinding.bind(rootView_);

      TextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        missingId = "tvMore";
        break missingId;
      }

      TextView tvSectionTitle = rootView.findViewById(R.id.tv_section_title);
      if (tvSectionTitle == null) {
        missingId = "tvSectionTitle";
        break missingId;
      }

      // The outer root is cast to ConstraintLayout; a layout with another root type fails here
      // with ClassCastException.
      return new DiscoverItemCourseBinding((ConstraintLayout) rootView, rootViewBinding, tvMore,
          tvSectionTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
