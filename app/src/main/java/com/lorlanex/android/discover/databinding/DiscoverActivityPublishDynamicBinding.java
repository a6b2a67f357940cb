/*
 * Binds the discover_activity_publish_dynamic layout. inflate creates the tree and bind collects a
 * bottom FrameLayout, a content LinearLayout, the child with ID root_view and the toolbar_layout
 * child. That last child is wrapped in its include binding before the private constructor stores
 * everything. getRoot returns the outermost view, which is distinct from the public rootView
 * child.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.discover.common.databinding.DiscoverPublishBottomLayoutIncludeBinding;

public final class DiscoverActivityPublishDynamicBinding implements ViewBinding {
  /**
   * The view passed to bind. It is kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout bottomFunctionContentView;

  @NonNull
  public final LinearLayout contentView;

  /**
   * This is the descendant whose ID is root_view, not the layout's outermost view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DiscoverPublishBottomLayoutIncludeBinding toolbarLayout;

  private DiscoverActivityPublishDynamicBinding(@NonNull LinearLayout rootView_,
      @NonNull FrameLayout bottomFunctionContentView, @NonNull LinearLayout contentView,
      @NonNull LinearLayout rootView,
      @NonNull DiscoverPublishBottomLayoutIncludeBinding toolbarLayout) {
    this.rootView_ = rootView_;
    this.bottomFunctionContentView = bottomFunctionContentView;
    this.contentView = contentView;
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DiscoverActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation. When attachToParent is true, it is added to
    // parent afterwards, which therefore must not be null.
    View root = inflater.inflate(R.layout.discover_activity_publish_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverActivityPublishDynamicBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.bottom_function_content_view;
      FrameLayout bottomFunctionContentView = rootView.findViewById(id);
      if (bottomFunctionContentView == null) {
        missingId = "bottomFunctionContentView";
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        missingId = "contentView";
        break missingId;
      }

      id = R.id.root_view;
      // The local named rootView_ here ends up in the public rootView field. The constructor's
      // first argument, the cast parameter, becomes the private root.
      LinearLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        missingId = "rootView";
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        missingId = "toolbarLayout";
        break missingId;
      }
      // The include binding is made from a view already confirmed non-null.
      DiscoverPublishBottomLayoutIncludeBinding binding_toolbarLayout = DiscoverPublishBottomLayoutIncludeBinding.bind(toolbarLayout);

      // This cast runs only after every lookup has passed, and it needs the outermost view to be a
      // LinearLayout.
      return new DiscoverActivityPublishDynamicBinding((LinearLayout) rootView,
          bottomFunctionContentView, contentView, rootView_, binding_toolbarLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
