/*
 * Gives typed access to the twelve child views of the live goods item layout, covering its text,
 * image, divider and order count views. inflate builds the tree and passes it to bind, which looks
 * up each child by resource ID in a fixed order. It stops at the first absent view and throws with
 * that view's field name. Only when all twelve are found does it call the private constructor, so
 * a returned binding never holds a null view.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.liveinfo.widget.StaticOrderView;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class ItemGoodsLiveLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the RelativeLayout type rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StaticOrderView itemGoodsLiveAlreadyOrderCountView;

  @NonNull
  public final TextView itemGoodsLiveCategoryNameView;

  @NonNull
  public final ImageView itemGoodsLiveClassTypeView;

  @NonNull
  public final View itemGoodsLiveDivideView;

  @NonNull
  public final CircleImageView itemGoodsLiveImageTeacher;

  @NonNull
  public final TextView itemGoodsLiveLivingTextView;

  @NonNull
  public final ImageView itemGoodsLiveLivingView;

  @NonNull
  public final TextView itemGoodsLiveNameView;

  @NonNull
  public final ImageView itemGoodsLiveSaleTagView;

  @NonNull
  public final TextView itemGoodsLiveStatusImplView;

  @NonNull
  public final TextView itemGoodsLiveTextTeacherName;

  @NonNull
  public final TextView itemGoodsLiveToLiveTimeView;

  /**
   * Private so that bind is the only caller; it stores the views as given and performs no checks
   * of its own.
   */
  private ItemGoodsLiveLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull StaticOrderView itemGoodsLiveAlreadyOrderCountView,
      @NonNull TextView itemGoodsLiveCategoryNameView, @NonNull ImageView itemGoodsLiveClassTypeView,
      @NonNull View itemGoodsLiveDivideView, @NonNull CircleImageView itemGoodsLiveImageTeacher,
      @NonNull TextView itemGoodsLiveLivingTextView, @NonNull ImageView itemGoodsLiveLivingView,
      @NonNull TextView itemGoodsLiveNameView, @NonNull ImageView itemGoodsLiveSaleTagView,
      @NonNull TextView itemGoodsLiveStatusImplView,
      @NonNull TextView itemGoodsLiveTextTeacherName,
      @NonNull TextView itemGoodsLiveToLiveTimeView) {
    this.rootView = rootView;
    this.itemGoodsLiveAlreadyOrderCountView = itemGoodsLiveAlreadyOrderCountView;
    this.itemGoodsLiveCategoryNameView = itemGoodsLiveCategoryNameView;
    this.itemGoodsLiveClassTypeView = itemGoodsLiveClassTypeView;
    this.itemGoodsLiveDivideView = itemGoodsLiveDivideView;
    this.itemGoodsLiveImageTeacher = itemGoodsLiveImageTeacher;
    this.itemGoodsLiveLivingTextView = itemGoodsLiveLivingTextView;
    this.itemGoodsLiveLivingView = itemGoodsLiveLivingView;
    this.itemGoodsLiveNameView = itemGoodsLiveNameView;
    this.itemGoodsLiveSaleTagView = itemGoodsLiveSaleTagView;
    this.itemGoodsLiveStatusImplView = itemGoodsLiveStatusImplView;
    this.itemGoodsLiveTextTeacherName = itemGoodsLiveTextTeacherName;
    this.itemGoodsLiveToLiveTimeView = itemGoodsLiveToLiveTimeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without adding the root. The explicit addView below does the attach, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsLiveLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up.
    String missingId;
    // Each findViewById call searches the tree from rootView again, so one bind performs up to
    // twelve searches. Binding once per inflated root and reusing the result avoids repeating
    // them.
    missing: {
      // Order matters for error reporting: if both this view and item_goods_live_name_view are
      // absent, only itemGoodsLiveAlreadyOrderCountView is named, because the first miss ends the
      // block.
      missingId = "itemGoodsLiveAlreadyOrderCountView";
      StaticOrderView itemGoodsLiveAlreadyOrderCountView = rootView.findViewById(R.id.item_goods_live_already_order_count_view);
      if (itemGoodsLiveAlreadyOrderCountView == null) {
        break missing;
      }

      missingId = "itemGoodsLiveCategoryNameView";
      TextView itemGoodsLiveCategoryNameView = rootView.findViewById(R.id.item_goods_live_category_name_view);
      if (itemGoodsLiveCategoryNameView == null) {
        break missing;
      }

      missingId = "itemGoodsLiveClassTypeView";
      ImageView itemGoodsLiveClassTypeView = rootView.findViewById(R.id.item_goods_live_class_type_view);
      if (itemGoodsLiveClassTypeView == null) {
        break missing;
      }

      // Declared as plain View, so any view type under this ID satisfies the lookup.
      missingId = "itemGoodsLiveDivideView";
      View itemGoodsLiveDivideView = rootView.findViewById(R.id.item_goods_live_divide_view);
      if (itemGoodsLiveDivideView == null) {
        break missing;
      }

      missingId = "itemGoodsLiveImageTeacher";
      CircleImageView itemGoodsLiveImageTeacher = rootView.findViewById(R.id.item_goods_live_image_teacher);
      if (itemGoodsLiveImageTeacher == null) {
        break missing;
      }

      missingId = "itemGoodsLiveLivingTextView";
      TextView itemGoodsLiveLivingTextView = rootView.findViewById(R.id.item_goods_live_living_text_view);
      if (itemGoodsLiveLivingTextView == null) {
        break missing;
      }

      missingId = "itemGoodsLiveLivingView";
      ImageView itemGoodsLiveLivingView = rootView.findViewById(R.id.item_goods_live_living_view);
      if (itemGoodsLiveLivingView == null) {
        break missing;
      }

      missingId = "itemGoodsLiveNameView";
      TextView itemGoodsLiveNameView = rootView.findViewById(R.id.item_goods_live_name_view);
      if (itemGoodsLiveNameView == null) {
        break missing;
      }

      missingId = "itemGoodsLiveSaleTagView";
      ImageView itemGoodsLiveSaleTagView = rootView.findViewById(R.id.item_goods_live_sale_tag_view);
      if (itemGoodsLiveSaleTagView == null) {
        break missing;
      }

      missingId = "itemGoodsLiveStatusImplView";
      TextView itemGoodsLiveStatusImplView = rootView.findViewById(R.id.item_goods_live_status_impl_view);
      if (itemGoodsLiveStatusImplView == null) {
        break missing;
      }

      missingId = "itemGoodsLiveTextTeacherName";
      TextView itemGoodsLiveTextTeacherName = rootView.findViewById(R.id.item_goods_live_text_teacher_name);
      if (itemGoodsLiveTextTeacherName == null) {
        break missing;
      }

      // Last lookup. For instance, if every other view is present but this ID is missing, eleven
      // searches succeed and the message ends in itemGoodsLiveToLiveTimeView.
      missingId = "itemGoodsLiveToLiveTimeView";
      TextView itemGoodsLiveToLiveTimeView = rootView.findViewById(R.id.item_goods_live_to_live_time_view);
      if (itemGoodsLiveToLiveTimeView == null) {
        break missing;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemGoodsLiveLayoutBinding((RelativeLayout) rootView,
          itemGoodsLiveAlreadyOrderCountView, itemGoodsLiveCategoryNameView,
          itemGoodsLiveClassTypeView, itemGoodsLiveDivideView, itemGoodsLiveImageTeacher,
          itemGoodsLiveLivingTextView, itemGoodsLiveLivingView, itemGoodsLiveNameView,
          itemGoodsLiveSaleTagView, itemGoodsLiveStatusImplView, itemGoodsLiveTextTeacherName,
          itemGoodsLiveToLiveTimeView);
    }
    // Reached only through a break, so missingId is always assigned here. The message uses the
    // Java field name, such as itemGoodsLiveNameView, not the resource name
    // item_goods_live_name_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
