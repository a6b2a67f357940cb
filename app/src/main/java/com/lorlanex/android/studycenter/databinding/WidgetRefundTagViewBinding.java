/*
 * Binds a layout whose root is a ConstraintLayout holding an image, two plain divider views and a
 * text view. Callers inflate a new root, optionally attaching it to a parent, or bind an existing
 * root. Both paths reach bind, which checks the four IDs in order and casts the root.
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

public final class WidgetRefundTagViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot gives callers that type without a cast on their side.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemRefundTagImgView;

  /**
   * Typed as plain View, so lookups succeed whatever concrete view type the layout uses for these
   * IDs.
   */
  @NonNull
  public final View itemRefundTagLeftDivideView;

  @NonNull
  public final View itemRefundTagRightDivideView;

  @NonNull
  public final TextView itemRefundTagTextView;

  private WidgetRefundTagViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemRefundTagImgView, @NonNull View itemRefundTagLeftDivideView,
      @NonNull View itemRefundTagRightDivideView, @NonNull TextView itemRefundTagTextView) {
    this.rootView = rootView;
    this.itemRefundTagImgView = itemRefundTagImgView;
    this.itemRefundTagLeftDivideView = itemRefundTagLeftDivideView;
    this.itemRefundTagRightDivideView = itemRefundTagRightDivideView;
    this.itemRefundTagTextView = itemRefundTagTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRefundTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRefundTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout attributes resolve against parent without
    // attaching it.
    View root = inflater.inflate(R.layout.widget_refund_tag_view, parent, false);
    // Attachment happens only here, after inflation. A null parent with true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRefundTagViewBinding bind(@NonNull View rootView) {
    // Each failed lookup records the field name of the missing view before leaving the block.
    int id;
    String missingId;
    missingId: {
      // The order of lookups decides which ID is reported when several are missing; the image is
      // checked first.
      id = R.id.item_refund_tag_img_view;
      ImageView itemRefundTagImgView = rootView.findViewById(id);
      if (itemRefundTagImgView == null) {
        missingId = "itemRefundTagImgView";
        break missingId;
      }

      id = R.id.item_refund_tag_left_divide_view;
      View itemRefundTagLeftDivideView = rootView.findViewById(id);
      if (itemRefundTagLeftDivideView == null) {
        missingId = "itemRefundTagLeftDivideView";
        break missingId;
      }

      id = R.id.item_refund_tag_right_divide_view;
      View itemRefundTagRightDivideView = rootView.findViewById(id);
      if (itemRefundTagRightDivideView == null) {
        missingId = "itemRefundTagRightDivideView";
        break missingId;
      }

      id = R.id.item_refund_tag_text_view;
      TextView itemRefundTagTextView = rootView.findViewById(id);
      if (itemRefundTagTextView == null) {
        missingId = "itemRefundTagTextView";
        break missingId;
      }

      // The cast runs only after all four views are found, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new WidgetRefundTagViewBinding((ConstraintLayout) rootView, itemRefundTagImgView,
          itemRefundTagLeftDivideView, itemRefundTagRightDivideView, itemRefundTagTextView);
    }
    // For example, with both dividers absent, only itemRefundTagLeftDivideView is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
