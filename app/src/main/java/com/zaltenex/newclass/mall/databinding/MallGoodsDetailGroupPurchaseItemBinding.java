/*
 * Gives typed access to a ConstraintLayout row from mall_goods_detail_group_purchase_item. Its
 * children come in numbered pairs: two CircleImageViews, two ImageViews and three pairs of
 * TextViews, plus a Group and a plain View. bind resolves the twelve children by id one after
 * another and builds the binding only after all have been found, so the public fields are never
 * null. Both inflate overloads route through bind.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class MallGoodsDetailGroupPurchaseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar1;

  @NonNull
  public final CircleImageView avatar2;

  /**
   * Changing this ConstraintLayout Group's visibility changes the visibility of every view the
   * layout assigns to it.
   */
  @NonNull
  public final Group group;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final ImageView sampleAvatar1;

  @NonNull
  public final ImageView sampleAvatar2;

  @NonNull
  public final TextView textPurchase1;

  @NonNull
  public final TextView textPurchase2;

  @NonNull
  public final TextView textRemainNubmer1;

  @NonNull
  public final TextView textRemainNubmer2;

  @NonNull
  public final TextView textRemainTime1;

  @NonNull
  public final TextView textRemainTime2;

  /**
   * Receives views that bind has already resolved. Because the constructor is private, no instance
   * can be built with absent children.
   */
  private MallGoodsDetailGroupPurchaseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar1, @NonNull CircleImageView avatar2, @NonNull Group group,
      @NonNull View ivLine, @NonNull ImageView sampleAvatar1, @NonNull ImageView sampleAvatar2,
      @NonNull TextView textPurchase1, @NonNull TextView textPurchase2,
      @NonNull TextView textRemainNubmer1, @NonNull TextView textRemainNubmer2,
      @NonNull TextView textRemainTime1, @NonNull TextView textRemainTime2) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.group = group;
    this.ivLine = ivLine;
    this.sampleAvatar1 = sampleAvatar1;
    this.sampleAvatar2 = sampleAvatar2;
    this.textPurchase1 = textPurchase1;
    this.textPurchase2 = textPurchase2;
    this.textRemainNubmer1 = textRemainNubmer1;
    this.textRemainNubmer2 = textRemainNubmer2;
    this.textRemainTime1 = textRemainTime1;
    this.textRemainTime2 = textRemainTime2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailGroupPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailGroupPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView. When a parent
    // is given, the inflater still uses it to create matching layout params.
    View root = inflater.inflate(R.layout.mall_goods_detail_group_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailGroupPurchaseItemBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception.
    String missingId;
    // Lookups run in field order and stop at the first null. If both text_purchase1 and
    // text_remain_time2 are absent, the exception names textPurchase1 because it is checked
    // earlier.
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

      missingId = "sampleAvatar1";
      ImageView sampleAvatar1 = rootView.findViewById(R.id.sample_avatar1);
      if (sampleAvatar1 == null) {
        break missingId;
      }

      missingId = "sampleAvatar2";
      ImageView sampleAvatar2 = rootView.findViewById(R.id.sample_avatar2);
      if (sampleAvatar2 == null) {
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

      // The reported name is the field name textRemainNubmer1, while the lookup uses
      // R.id.text_remain_nubmer1, so messages use the camel-case field name rather than the
      // resource id.
      missingId = "textRemainNubmer1";
      TextView textRemainNubmer1 = rootView.findViewById(R.id.text_remain_nubmer1);
      if (textRemainNubmer1 == null) {
        break missingId;
      }

      missingId = "textRemainNubmer2";
      TextView textRemainNubmer2 = rootView.findViewById(R.id.text_remain_nubmer2);
      if (textRemainNubmer2 == null) {
        break missingId;
      }

      missingId = "textRemainTime1";
      TextView textRemainTime1 = rootView.findViewById(R.id.text_remain_time1);
      if (textRemainTime1 == null) {
        break missingId;
      }

      missingId = "textRemainTime2";
      TextView textRemainTime2 = rootView.findViewById(R.id.text_remain_time2);
      if (textRemainTime2 == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout's root element to be one; otherwise a
      // ClassCastException is thrown instead of the NullPointerException below.
      return new MallGoodsDetailGroupPurchaseItemBinding((ConstraintLayout) rootView, avatar1,
          avatar2, group, ivLine, sampleAvatar1, sampleAvatar2, textPurchase1, textPurchase2,
          textRemainNubmer1, textRemainNubmer2, textRemainTime1, textRemainTime2);
    }
    // Reached only through a break, so missingId always holds the name of the view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
