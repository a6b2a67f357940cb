/*
 * Binds the discover_activity_forward_dynamic layout to typed, final fields. Both inflate
 * overloads build the view tree and hand it to bind. bind finds each required child by ID, wraps
 * the toolbar_layout child in its own include binding, and then calls the private constructor. The
 * outermost view is held privately and returned by getRoot. A separate public field holds the
 * child whose ID is root_view.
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

public final class DiscoverActivityForwardDynamicBinding implements ViewBinding {
  /**
   * This is the tree passed to bind, not the root_view child. The trailing underscore keeps it
   * apart from the public rootView field below.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout bottomFunctionContentView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DiscoverPublishBottomLayoutIncludeBinding toolbarLayout;

  private DiscoverActivityForwardDynamicBinding(@NonNull LinearLayout rootView_,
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
  public static DiscoverActivityForwardDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverActivityForwardDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while false leaves
    // attaching to the addView call. If attachToParent is true, parent must be non-null, or that
    // call throws a NullPointerException.
    View root = inflater.inflate(R.layout.discover_activity_forward_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverActivityForwardDynamicBinding bind(@NonNull View rootView) {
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
      // This local holds the root_view child and becomes the public rootView field. The method's
      // own rootView parameter becomes the private root.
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
      // toolbar_layout is found as a plain View and is turned into a typed binding only after its
      // presence is checked.
      DiscoverPublishBottomLayoutIncludeBinding binding_toolbarLayout = DiscoverPublishBottomLayoutIncludeBinding.bind(toolbarLayout);

      // The cast requires the outermost view to be a LinearLayout, and it runs only after all four
      // lookups have succeeded.
      return new DiscoverActivityForwardDynamicBinding((LinearLayout) rootView,
          bottomFunctionContentView, contentView, rootView_, binding_toolbarLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
