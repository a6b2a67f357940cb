/*
 * Provides typed access to a ConstraintLayout row built from
 * mall_goods_detail_history_group_purchase_item. Its children pair up by the suffixes 1 and 2,
 * each pair made of CircleImageView avatars and name and purchase TextViews, plus a Group and a
 * plain View. bind resolves the eight children by id in declaration order. It returns a binding
 * only when every child exists and otherwise throws a NullPointerException naming the first absent
 * field, so callers never see null fields.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class MallGoodsDetailHistoryGroupPurchaseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar1;

  @NonNull
  public final CircleImageView avatar2;

  /**
   * Setting this Group's visibility applies to every view the layout lists in it.
   */
  @NonNull
  public final Group group;

  /**
   * Declared only as View, so no widget-specific API is available through this field.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final TextView textName1;

  @NonNull
  public final TextView textName2;

  @NonNull
  public final TextView textPurchase1;

  @NonNull
  public final TextView textPurchase2;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already been
   * checked for null.
   */
  private MallGoodsDetailHistoryGroupPurchaseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar1, @NonNull CircleImageView avatar2, @NonNull Group group,
      @NonNull View ivLine, @NonNull TextView textName1, @NonNull TextView textName2,
      @NonNull TextView textPurchase1, @NonNull TextView textPurchase2) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.group = group;
    this.ivLine = ivLine;
    this.textName1 = textName1;
    this.textName2 = textName2;
    this.textPurchase1 = textPurchase1;
    this.textPurchase2 = textPurchase2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailHistoryGroupPurchaseItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is returned unattached. Its XML layout_width and layout_height are dropped because
    // no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailHistoryGroupPurchaseItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to addView, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.mall_goods_detail_history_group_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailHistoryGroupPurchaseItemBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception.
    String missingId;
    // For example, a layout with every view except text_name2 passes the first five lookups and
    // fails the sixth, leaving missingId as textName2.
    missingId: {
      missingId = "avatar1";
      CircleImageView avatar1 = rootView.findViewById(R.id.avatar1);
      if (avatar1 == null) {
        break missingId;
      }

      missingId = "avatar2";
      CircleImageView avatar2 = rootView.findViewById(R.id.avatar2);
      if (avatar2 == null) {
        break missingId;
      }

      missingId = "group";
      Group group = rootView.findViewById(R.id.group);
      if (group == null) {
        break missingId;
      }

      missingId = "ivLine";
      View ivLine = rootView.findViewById(R.id.iv_line);
      if (ivLine == null) {
        break missingId;
      }

      missingId = "textName1";
      TextView textName1 = rootView.findViewById(R.id.text_name1);
      if (textName1 == null) {
        break missingId;
      }

      missingId = "textName2";
      TextView textName2 = rootView.findViewById(R.id.text_name2);
      if (textName2 == null) {
        break missingId;
      }

      missingId = "textPurchase1";
      TextView textPurchase1 = rootView.findViewById(R.id.text_purchase1);
      if (textPurchase1 == null) {
        break missingId;
      }

      missingId = "textPurchase2";
      TextView textPurchase2 = rootView.findViewById(R.id.text_purchase2);
      if (textPurchase2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root has another type throws
      // ClassCastException instead.
      return new MallGoodsDetailHistoryGroupPurchaseItemBinding((ConstraintLayout) rootView,
          avatar1, avatar2, group, ivLine, textName1, textName2, textPurchase1, textPurchase2);
    }
    // Reached only by a break, so the message always names the field whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
