/*
 * Binds the item_faq_select_category row, whose RelativeLayout root holds one category TextView
 * exposed as a final field. inflate loads the layout and calls bind. bind returns the holder when
 * tv_faq_select_category is found and otherwise throws a NullPointerException naming
 * tvFaqSelectCategory.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemFaqSelectCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFaqSelectCategory;

  private ItemFaqSelectCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFaqSelectCategory) {
    this.rootView = rootView;
    this.tvFaqSelectCategory = tvFaqSelectCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_select_category, parent, false);
    // Attachment is decided here, after inflating with attachToParent false, so a parent must be
    // supplied when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqSelectCategoryBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before the lookup, so a null result breaks out of the block straight to the
    // throw below.
    missingId: {
      missingId = "tvFaqSelectCategory";
      TextView tvFaqSelectCategory = rootView.findViewById(R.id.tv_faq_select_category);
      if (tvFaqSelectCategory == null) {
        break missingId;
      }

      // Reaching this return means the lookup succeeded. The cast demands a RelativeLayout root.
      return new ItemFaqSelectCategoryBinding((RelativeLayout) rootView, tvFaqSelectCategory);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
