/*
 * Holds typed references to the views of the cspro_custom_homework_submit_activity layout, each
 * found once by id in bind. Both inflate overloads lead to bind, which resolves the ids in a fixed
 * order and passes the results to the private constructor. bind also works on a view tree inflated
 * by other code. Three of the six public members wrap included sub-layouts in their own binding
 * objects, so the child views of those sub-layouts are reached one level deeper, through those
 * bindings.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproCustomHomeworkSubmitActivityBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. It is distinct from the public rootView
   * field, which holds whatever view carries the id root_view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout bottomFunctionContentView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final StudyCenterCustomHomeworkSubmitLayoutIncludeBinding includeContent;

  @NonNull
  public final StudyCenterPublishHeaderLayoutIncludeBinding layoutPublishHeader;

  /**
   * findViewById also checks the view it is called on, so if the top-level view itself had the id
   * root_view, this would be the same object as rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StudyCenterPublishBottomLayoutIncludeBinding toolbarLayout;

  private CsproCustomHomeworkSubmitActivityBinding(@NonNull LinearLayout rootView_,
      @NonNull FrameLayout bottomFunctionContentView, @NonNull LinearLayout contentView,
      @NonNull StudyCenterCustomHomeworkSubmitLayoutIncludeBinding includeContent,
      @NonNull StudyCenterPublishHeaderLayoutIncludeBinding layoutPublishHeader,
      @NonNull LinearLayout rootView, @NonNull StudyCenterPublishBottomLayoutIncludeBinding toolbarLayout) {
    this.rootView_ = rootView_;
    this.bottomFunctionContentView = bottomFunctionContentView;
    this.contentView = contentView;
    this.includeContent = includeContent;
    this.layoutPublishHeader = layoutPublishHeader;
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CsproCustomHomeworkSubmitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproCustomHomeworkSubmitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params of the parent's
    // type without adding the view; the view is added below only on request. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.cspro_custom_homework_submit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproCustomHomeworkSubmitActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "bottomFunctionContentView";
      // findViewById searches rootView and all its descendants. The lookup order fixes which name
      // is reported when several views are absent: with both content_view and toolbar_layout
      // missing, the message ends in contentView.
      FrameLayout bottomFunctionContentView = rootView.findViewById(R.id.bottom_function_content_view);
      if (bottomFunctionContentView == null) {
        break missingId;
      }

      missingId = "contentView";
      LinearLayout contentView = rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        break missingId;
      }

      missingId = "includeContent";
      View includeContent = rootView.findViewById(R.id.include_content);
      if (includeContent == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding, whose bind may itself throw if a
      // view inside that layout is missing.
      StudyCenterCustomHomeworkSubmitLayoutIncludeBinding binding_includeContent = StudyCenterCustomHomeworkSubmitLayoutIncludeBinding.bind(includeContent);

      missingId = "layoutPublishHeader";
      View layoutPublishHeader = rootView.findViewById(R.id.layout_publish_header);
      if (layoutPublishHeader == null) {
        break missingId;
      }
      StudyCenterPublishHeaderLayoutIncludeBinding binding_layoutPublishHeader = StudyCenterPublishHeaderLayoutIncludeBinding.bind(layoutPublishHeader);

      missingId = "rootView";
      LinearLayout rootView2 = rootView.findViewById(R.id.root_view);
      if (rootView2 == null) {
        break missingId;
      }

      missingId = "toolbarLayout";
      View toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
      if (toolbarLayout == null) {
        break missingId;
      }
      StudyCenterPublishBottomLayoutIncludeBinding binding_toolbarLayout = StudyCenterPublishBottomLayoutIncludeBinding.bind(toolbarLayout);

      // The cast requires the passed view to be a LinearLayout; a tree whose top-level view is
      // another type fails with ClassCastException.
      return new CsproCustomHomeworkSubmitActivityBinding((LinearLayout) rootView,
          bottomFunctionContentView, contentView, binding_includeContent,
          binding_layoutPublishHeader, rootView2, binding_toolbarLayout);
    }
    // The message uses the field name, not the resource id: a missing content_view gives "Missing
    // required view with ID: contentView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
