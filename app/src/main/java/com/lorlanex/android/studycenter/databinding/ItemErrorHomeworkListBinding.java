/*
 * Gives typed access to the five children of the item_error_homework_list layout, whose root is a
 * LinearLayout. The children are two TextViews, two ImageViews and a nested RelativeLayout. Both
 * inflate overloads end in bind, which can also be called on an already inflated root. bind
 * resolves each child by resource ID and stops at the first one it cannot find, then builds an
 * object of final references.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemErrorHomeworkListBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorCountText;

  @NonNull
  public final ImageView ivItemBottomDivider;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout viewParent;

  private ItemErrorHomeworkListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorCountText, @NonNull ImageView ivItemBottomDivider,
      @NonNull ImageView rightArrow, @NonNull TextView titleText,
      @NonNull RelativeLayout viewParent) {
    this.rootView = rootView;
    this.errorCountText = errorCountText;
    this.ivItemBottomDivider = ivItemBottomDivider;
    this.rightArrow = rightArrow;
    this.titleText = titleText;
    this.viewParent = viewParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflated root comes back even when attachToParent is true. When
    // attachToParent is true, the next line calls addView on parent, so parent must not be null.
    View root = inflater.inflate(R.layout.item_error_homework_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorHomeworkListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is named in the exception.
    String missingId;
    // Each break goes straight to the throw after this block, with missingId set to the name
    // assigned just before the failed lookup.
    missingId: {
      missingId = "errorCountText";
      TextView errorCountText = (TextView) rootView.findViewById(R.id.error_count_text);
      if (errorCountText == null) {
        break missingId;
      }

      missingId = "ivItemBottomDivider";
      ImageView ivItemBottomDivider = (ImageView) rootView.findViewById(R.id.iv_item_bottom_divider);
      if (ivItemBottomDivider == null) {
        break missingId;
      }

      missingId = "rightArrow";
      ImageView rightArrow = (ImageView) rootView.findViewById(R.id.right_arrow);
      if (rightArrow == null) {
        break missingId;
      }

      missingId = "titleText";
      TextView titleText = (TextView) rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      missingId = "viewParent";
      RelativeLayout viewParent = (RelativeLayout) rootView.findViewById(R.id.view_parent);
      if (viewParent == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new ItemErrorHomeworkListBinding((LinearLayout) rootView, errorCountText,
          ivItemBottomDivider, rightArrow, titleText, viewParent);
    }
    // Example: if error_count_text and iv_item_bottom_divider exist but right_arrow does not, the
    // message ends with "rightArrow".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
