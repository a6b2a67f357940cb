/*
 * Gives typed access to a row whose root is a RelativeLayout holding a CheckedTextView title and
 * an ImageView. Callers either inflate the layout, which hands off to bind, or call bind on a root
 * they already have. bind finds both children and builds the binding only when both are present;
 * otherwise it throws.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScTitleSelectInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckedTextView ctvFaqGroupSecondCategoryTitleView;

  @NonNull
  public final ImageView faqGroupSecondCategoryTitleCheckedImg;

  private ScTitleSelectInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView ctvFaqGroupSecondCategoryTitleView,
      @NonNull ImageView faqGroupSecondCategoryTitleCheckedImg) {
    this.rootView = rootView;
    this.ctvFaqGroupSecondCategoryTitleView = ctvFaqGroupSecondCategoryTitleView;
    this.faqGroupSecondCategoryTitleCheckedImg = faqGroupSecondCategoryTitleCheckedImg;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout type, so callers can use the
   * root's own API without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScTitleSelectInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScTitleSelectInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. The root is attached by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sc_title_select_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScTitleSelectInfoItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The lookup searches rootView and all its descendants. A view with this id of a class other
      // than CheckedTextView throws ClassCastException here rather than being reported as missing.
      CheckedTextView ctvFaqGroupSecondCategoryTitleView =
          rootView.findViewById(R.id.ctv_faq_group_second_category_title_view);
      if (ctvFaqGroupSecondCategoryTitleView == null) {
        missingId = "ctvFaqGroupSecondCategoryTitleView";
        break missingId;
      }

      ImageView faqGroupSecondCategoryTitleCheckedImg =
          rootView.findViewById(R.id.faq_group_second_category_title_checked_img);
      if (faqGroupSecondCategoryTitleCheckedImg == null) {
        missingId = "faqGroupSecondCategoryTitleCheckedImg";
        break missingId;
      }

      return new ScTitleSelectInfoItemBinding((RelativeLayout) rootView,
          ctvFaqGroupSecondCategoryTitleView, faqGroupSecondCategoryTitleCheckedImg);
    }
    // This line is reached only through a break after missingId was set, so the message always
    // names a field. For example, when only the image is absent it reads: Missing required view
    // with ID: faqGroupSecondCategoryTitleCheckedImg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
