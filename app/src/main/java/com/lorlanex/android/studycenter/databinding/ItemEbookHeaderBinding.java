/*
 * Gives typed access to the three children of the item_ebook_header layout, under a RelativeLayout
 * root. The inflate overloads create the layout and pass the new root to bind. bind can also be
 * called on an existing root. It looks up each child by ID and throws, naming the first child it
 * cannot find. If all three are found, the final fields keep those views for the life of the
 * binding.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemEbookHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so whatever view class sits at this ID is accepted.
   */
  @NonNull
  public final View ebookCategoryDivide;

  @NonNull
  public final ImageView sectionIcon;

  @NonNull
  public final TextView sectionText;

  private ItemEbookHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull View ebookCategoryDivide, @NonNull ImageView sectionIcon,
      @NonNull TextView sectionText) {
    this.rootView = rootView;
    this.ebookCategoryDivide = ebookCategoryDivide;
    this.sectionIcon = sectionIcon;
    this.sectionText = sectionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEbookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEbookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as this layout's root. Attaching, when
    // requested, happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ebook_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEbookHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is named in the exception.
    String missingId;
    missingId: {
      missingId = "ebookCategoryDivide";
      // Unlike the other two lookups, this one needs no cast because the field type is View.
      View ebookCategoryDivide = rootView.findViewById(R.id.ebook_category_divide);
      if (ebookCategoryDivide == null) {
        break missingId;
      }

      missingId = "sectionIcon";
      ImageView sectionIcon = (ImageView) rootView.findViewById(R.id.section_icon);
      if (sectionIcon == null) {
        break missingId;
      }

      missingId = "sectionText";
      TextView sectionText = (TextView) rootView.findViewById(R.id.section_text);
      if (sectionText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root of another type fails with
      // ClassCastException.
      return new ItemEbookHeaderBinding((RelativeLayout) rootView, ebookCategoryDivide, sectionIcon,
          sectionText);
    }
    // Example: if section_icon is absent, the message names "sectionIcon" and section_text is
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
