/*
 * Holds the views of the publish-content layout: inflate builds
 * discover_publish_content_layout_include, and bind resolves the text editor, the picture view,
 * the scroll container and the text counter by id. bind throws on the first of them that is
 * absent. The root is a NestedScrollView, and callers reach the four views through the public
 * fields.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.discover.widget.DynamicPhotoView;
import com.zaltenex.newclass.discover.widget.edittext.DynamicEditText;
import com.lorlanex.android.discover.R;

public final class DiscoverPublishContentLayoutIncludeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DynamicEditText dynamicEditText;

  @NonNull
  public final DynamicPhotoView dynamicPictureRecyclerView;

  /**
   * findViewById also checks the root's own id, so when the root carries scroll_view this is the
   * same object as rootView; a nested scroll view with that id would make them separate objects.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTextCount;

  private DiscoverPublishContentLayoutIncludeBinding(@NonNull NestedScrollView rootView,
      @NonNull DynamicEditText dynamicEditText,
      @NonNull DynamicPhotoView dynamicPictureRecyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.dynamicEditText = dynamicEditText;
    this.dynamicPictureRecyclerView = dynamicPictureRecyclerView;
    this.scrollView = scrollView;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverPublishContentLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverPublishContentLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only decides the root's layout params; attaching happens in the
    // next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.discover_publish_content_layout_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverPublishContentLayoutIncludeBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up when the block is left early.
    String missingId;
    // Lookups run in the order editor, picture view, scroll view, counter. For example, a layout
    // without tv_text_count passes the first three checks and fails with the name tvTextCount.
    missingId: {
      missingId = "dynamicEditText";
      DynamicEditText dynamicEditText = rootView.findViewById(R.id.dynamic_edit_text);
      if (dynamicEditText == null) {
        break missingId;
      }

      missingId = "dynamicPictureRecyclerView";
      DynamicPhotoView dynamicPictureRecyclerView = rootView.findViewById(R.id.dynamic_picture_recycler_view);
      if (dynamicPictureRecyclerView == null) {
        break missingId;
      }

      missingId = "scrollView";
      NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "tvTextCount";
      TextView tvTextCount = rootView.findViewById(R.id.tv_text_count);
      if (tvTextCount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind gets a view that is not a
      // NestedScrollView.
      return new DiscoverPublishContentLayoutIncludeBinding((NestedScrollView) rootView,
          dynamicEditText, dynamicPictureRecyclerView, scrollView, tvTextCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
