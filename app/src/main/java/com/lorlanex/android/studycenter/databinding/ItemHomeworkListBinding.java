/*
 * Holds the views of one item_homework_list row: a LinearLayout root containing a bottom-divider
 * image, an arrow text, a title text and an inner RelativeLayout. Both inflate overloads load the
 * layout and pass the root to bind. bind finds the four children by ID in declaration order and
 * either builds the holder or throws a NullPointerException naming the first one not found.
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

public final class ItemHomeworkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemBottomDivider;

  @NonNull
  public final TextView rightArrow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout viewParent;

  private ItemHomeworkListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemBottomDivider, @NonNull TextView rightArrow,
      @NonNull TextView titleText, @NonNull RelativeLayout viewParent) {
    this.rootView = rootView;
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
  public static ItemHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; attaching is deferred
    // to the check below.
    View root = inflater.inflate(R.layout.item_homework_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkListBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block turns the four null checks into one exit. Each break jumps past the
    // return to the single throw, carrying whichever name missingId held. For example, the message
    // is Missing required view with ID: rightArrow when right_arrow is absent.
    missingId: {
      missingId = "ivItemBottomDivider";
      ImageView ivItemBottomDivider = rootView.findViewById(R.id.iv_item_bottom_divider);
      if (ivItemBottomDivider == null) {
        break missingId;
      }

      missingId = "rightArrow";
      TextView rightArrow = rootView.findViewById(R.id.right_arrow);
      if (rightArrow == null) {
        break missingId;
      }

      missingId = "titleText";
      TextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      missingId = "viewParent";
      RelativeLayout viewParent = rootView.findViewById(R.id.view_parent);
      if (viewParent == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a LinearLayout.
      return new ItemHomeworkListBinding((LinearLayout) rootView, ivItemBottomDivider, rightArrow,
          titleText, viewParent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
