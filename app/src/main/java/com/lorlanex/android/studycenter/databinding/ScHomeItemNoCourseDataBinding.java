/*
 * Binds the sc_home_item_no_course_data layout under a ConstraintLayout root, giving typed access
 * to two TextViews, emptyView and msgView, and an ImageView, ivErrorPage. Inflation flows through
 * the overloads into bind, which checks all three children before building the instance. Because
 * the constructor is private, a binding is never returned with a missing view.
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

public final class ScHomeItemNoCourseDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView ivErrorPage;

  @NonNull
  public final TextView msgView;

  private ScHomeItemNoCourseDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyView, @NonNull ImageView ivErrorPage, @NonNull TextView msgView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivErrorPage = ivErrorPage;
    this.msgView = msgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScHomeItemNoCourseDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScHomeItemNoCourseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the optional addView below controls attaching. The parent still
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.sc_home_item_no_course_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScHomeItemNoCourseDataBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in the order emptyView, ivErrorPage, msgView, and only the first absent one is
    // reported. For example, a tree lacking both iv_error_page and msg_view reports 'ivErrorPage'.
    missingId: {
      TextView emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        missingId = "emptyView";
        break missingId;
      }
      ImageView ivErrorPage = rootView.findViewById(R.id.iv_error_page);
      if (ivErrorPage == null) {
        missingId = "ivErrorPage";
        break missingId;
      }
      TextView msgView = rootView.findViewById(R.id.msg_view);
      if (msgView == null) {
        missingId = "msgView";
        break missingId;
      }
      // Reached only when all three lookups succeed. The cast throws if the root is not a
      // ConstraintLayout.
      return new ScHomeItemNoCourseDataBinding((ConstraintLayout) rootView, emptyView, ivErrorPage,
          msgView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
