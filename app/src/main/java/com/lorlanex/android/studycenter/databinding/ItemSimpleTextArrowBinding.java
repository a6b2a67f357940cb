/*
 * Binds a row of the item_simple_text_arrow layout, exposing its one image view and one text view.
 * Both inflate overloads end in bind, which looks up each view by ID and throws before
 * constructing anything if either is absent.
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

public final class ItemSimpleTextArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView text;

  private ItemSimpleTextArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull TextView text) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleTextArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so the parent only contributes layout parameters. The row is
   * added afterwards if attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemSimpleTextArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_simple_text_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleTextArrowBinding bind(@NonNull View rootView) {
    String missingId;
    // imageView3 is checked first, so when both views are missing the exception names imageView3,
    // not text.
    missingId: {
      missingId = "imageView3";
      ImageView imageView3 = (ImageView) rootView.findViewById(R.id.imageView3);
      if (imageView3 == null) {
        break missingId;
      }

      missingId = "text";
      TextView text = (TextView) rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout, even though both children were found.
      return new ItemSimpleTextArrowBinding((ConstraintLayout) rootView, imageView3, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
