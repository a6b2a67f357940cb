/*
 * Binds the common dialog layout's title, content, line and commit views so that dialog code can
 * work on them directly. inflate builds the tree from order_common_dialog and hands it to bind,
 * which checks each child by id in order and throws on the first one missing.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderCommonDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commitView;

  @NonNull
  public final TextView contentView;

  /**
   * Declared as plain View rather than TextView, so bind accepts any view type under line_view.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleView;

  private OrderCommonDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commitView, @NonNull TextView contentView, @NonNull View lineView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.commitView = commitView;
    this.contentView = contentView;
    this.lineView = lineView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must add getRoot to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_common_dialog, parent, false);
    // Only addView attaches here, so a true flag with a null parent ends in a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCommonDialogBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its field name for the error message.
    String missingId;
    missingId: {
      TextView commitView = rootView.findViewById(R.id.commit_view);
      if (commitView == null) {
        missingId = "commitView";
        break missingId;
      }

      TextView contentView = rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        missingId = "contentView";
        break missingId;
      }

      View lineView = rootView.findViewById(R.id.line_view);
      if (lineView == null) {
        missingId = "lineView";
        break missingId;
      }

      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, which matches the getRoot return type.
      return new OrderCommonDialogBinding((RelativeLayout) rootView, commitView, contentView,
          lineView, titleView);
    }
    // The message carries the field name, not the resource id; for example, a missing title_view
    // reports titleView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
