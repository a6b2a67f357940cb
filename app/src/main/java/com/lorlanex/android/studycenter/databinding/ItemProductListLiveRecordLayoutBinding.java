/*
 * Holds typed references to the views of the item_product_list_live_record_layout resource: three
 * bottom text views, a content container, a divider, a header layout with name and text views, and
 * a type image. Callers get an instance either through inflate, which creates the view tree from
 * the layout and then hands it to bind, or by calling bind on a tree they already have. bind looks
 * up each view by id and throws at the first one it cannot find, so a returned instance always has
 * all nine looked-up references set. The fields are final and assigned once, so one binding stays
 * tied to one view tree.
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

public final class ItemProductListLiveRecordLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryProductListBottomFirstView;

  @NonNull
  public final TextView categoryProductListBottomSecondView;

  @NonNull
  public final TextView categoryProductListBottomThirdView;

  @NonNull
  public final RelativeLayout categoryProductListItemContentView;

  @NonNull
  public final View categoryProductListItemDivideLine;

  @NonNull
  public final LinearLayout categoryProductListItemHeaderLayout;

  @NonNull
  public final TextView categoryProductListItemNameView;

  @NonNull
  public final TextView categoryProductListItemTextView;

  @NonNull
  public final ImageView categoryProductListTypeImg;

  /**
   * Private, so bind is the only way to build an instance; it only stores its arguments and checks
   * nothing, relying on bind having already rejected any missing view.
   */
  private ItemProductListLiveRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryProductListBottomFirstView,
      @NonNull TextView categoryProductListBottomSecondView,
      @NonNull TextView categoryProductListBottomThirdView,
      @NonNull RelativeLayout categoryProductListItemContentView,
      @NonNull View categoryProductListItemDivideLine,
      @NonNull LinearLayout categoryProductListItemHeaderLayout,
      @NonNull TextView categoryProductListItemNameView,
      @NonNull TextView categoryProductListItemTextView,
      @NonNull ImageView categoryProductListTypeImg) {
    this.rootView = rootView;
    this.categoryProductListBottomFirstView = categoryProductListBottomFirstView;
    this.categoryProductListBottomSecondView = categoryProductListBottomSecondView;
    this.categoryProductListBottomThirdView = categoryProductListBottomThirdView;
    this.categoryProductListItemContentView = categoryProductListItemContentView;
    this.categoryProductListItemDivideLine = categoryProductListItemDivideLine;
    this.categoryProductListItemHeaderLayout = categoryProductListItemHeaderLayout;
    this.categoryProductListItemNameView = categoryProductListItemNameView;
    this.categoryProductListItemTextView = categoryProductListItemTextView;
    this.categoryProductListTypeImg = categoryProductListTypeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the inflater has nothing to build the
   * root's layout params from, and the caller must add the returned root somewhere itself.
   */
  @NonNull
  public static ItemProductListLiveRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListLiveRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root rather than
    // the parent, which bind needs; parent here only supplies layout params and the add is done by
    // hand below. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_product_list_live_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListLiveRecordLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw below. missingId is set
    // before every lookup, so after a break it names the view that was absent; if several are
    // absent only the first in this order is reported, e.g. with both the first and second bottom
    // views missing, the message names categoryProductListBottomFirstView.
    missingId: {
      missingId = "categoryProductListBottomFirstView";
      TextView categoryProductListBottomFirstView = rootView.findViewById(R.id.category_product_list_bottom_first_view);
      if (categoryProductListBottomFirstView == null) {
        break missingId;
      }

      missingId = "categoryProductListBottomSecondView";
      TextView categoryProductListBottomSecondView = rootView.findViewById(R.id.category_product_list_bottom_second_view);
      if (categoryProductListBottomSecondView == null) {
        break missingId;
      }

      missingId = "categoryProductListBottomThirdView";
      TextView categoryProductListBottomThirdView = rootView.findViewById(R.id.category_product_list_bottom_third_view);
      if (categoryProductListBottomThirdView == null) {
        break missingId;
      }

      missingId = "categoryProductListItemContentView";
      RelativeLayout categoryProductListItemContentView = rootView.findViewById(R.id.category_product_list_item_content_view);
      if (categoryProductListItemContentView == null) {
        break missingId;
      }

      missingId = "categoryProductListItemDivideLine";
      View categoryProductListItemDivideLine = rootView.findViewById(R.id.category_product_list_item_divide_line);
      if (categoryProductListItemDivideLine == null) {
        break missingId;
      }

      missingId = "categoryProductListItemHeaderLayout";
      LinearLayout categoryProductListItemHeaderLayout = rootView.findViewById(R.id.category_product_list_item_header_layout);
      if (categoryProductListItemHeaderLayout == null) {
        break missingId;
      }

      missingId = "categoryProductListItemNameView";
      TextView categoryProductListItemNameView = rootView.findViewById(R.id.category_product_list_item_name_view);
      if (categoryProductListItemNameView == null) {
        break missingId;
      }

      missingId = "categoryProductListItemTextView";
      TextView categoryProductListItemTextView = rootView.findViewById(R.id.category_product_list_item_text_view);
      if (categoryProductListItemTextView == null) {
        break missingId;
      }

      missingId = "categoryProductListTypeImg";
      ImageView categoryProductListTypeImg = rootView.findViewById(R.id.category_product_list_type_img);
      if (categoryProductListTypeImg == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws a ClassCastException if the
      // given root is not a LinearLayout, even though every id was found.
      return new ItemProductListLiveRecordLayoutBinding((LinearLayout) rootView,
          categoryProductListBottomFirstView, categoryProductListBottomSecondView,
          categoryProductListBottomThirdView, categoryProductListItemContentView,
          categoryProductListItemDivideLine, categoryProductListItemHeaderLayout,
          categoryProductListItemNameView, categoryProductListItemTextView,
          categoryProductListTypeImg);
    }
    // Reached only through a break; the message is the fixed prefix plus the field name, e.g.
    // "Missing required view with ID: categoryProductListTypeImg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
