/*
 * Gives callers typed references to twenty views of the group-purchase layout resource, all of
 * which must be present. inflate adds the layout's views directly into a supplied parent and then
 * passes that parent to bind, so the parent itself becomes the root. bind can also be called on
 * its own with any view that already contains these IDs. bind looks the IDs up in a fixed order
 * and builds the binding only when every one is found; otherwise it throws, naming the first view
 * it could not find. Every field is final and is set once by the private constructor.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.viewpager.WrapContentHeightLoopViewPager;

public final class MallGoodsDetailLayoutGroupPurchaseViewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind, rather than a view that belongs
   * to the layout. It is typed as a plain View because bind accepts any container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View divider;

  /**
   * This is a ConstraintLayout Guideline, while guideLine1 and guideLine2 are Space views. The
   * local variable types in bind must match the classes declared in the layout.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Space guideLine1;

  @NonNull
  public final Space guideLine2;

  @NonNull
  public final View historyDivider;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView noDataAvatar1;

  @NonNull
  public final Group noDataGroup;

  @NonNull
  public final ImageView sampleNoDataAvatar1;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView textGroupNumber;

  @NonNull
  public final TextView textInviteNumber;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final WrapContentHeightLoopViewPager viewPager;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after it
   * has found that view.
   */
  private MallGoodsDetailLayoutGroupPurchaseViewBinding(@NonNull View rootView,
      @NonNull View bottomDivider, @NonNull View divider, @NonNull Guideline guideLine,
      @NonNull Space guideLine1, @NonNull Space guideLine2, @NonNull View historyDivider,
      @NonNull ImageView iconArrow, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView noDataAvatar1, @NonNull Group noDataGroup,
      @NonNull ImageView sampleNoDataAvatar1, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView textGroupNumber,
      @NonNull TextView textInviteNumber, @NonNull TextView textTips,
      @NonNull WrapContentHeightLoopViewPager viewPager) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.divider = divider;
    this.guideLine = guideLine;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.historyDivider = historyDivider;
    this.iconArrow = iconArrow;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.noDataAvatar1 = noDataAvatar1;
    this.noDataGroup = noDataGroup;
    this.sampleNoDataAvatar1 = sampleNoDataAvatar1;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textGroupNumber = textGroupNumber;
    this.textInviteNumber = textInviteNumber;
    this.textTips = textTips;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container the views were bound from. Calling this after inflate returns the
    // caller's own parent.
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailLayoutGroupPurchaseViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before anything is inflated. The @NonNull annotation is
    // not checked at runtime, so without this line a null parent would get past it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent. Its
    // return value is not kept, because bind searches parent instead.
    inflater.inflate(R.layout.mall_goods_detail_layout_group_purchase_view, parent);
    // Binds the parent, so each lookup searches everything under parent, including children it
    // held before this call. A view already there with the same ID could be returned instead of
    // the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static MallGoodsDetailLayoutGroupPurchaseViewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so the first missing view can be reported.
    int id;
    String missingId;
    // Any failed lookup breaks out of this block to the throw below. Reaching the return statement
    // means all twenty lookups succeeded.
    missingId: {
      id = R.id.bottom_divider;
      missingId = "bottomDivider";
      // findViewById checks rootView itself as well as its descendants.
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      missingId = "divider";
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guide_line;
      missingId = "guideLine";
      // The generic findViewById casts to the local's type. If a view of another class carries
      // this ID, a ClassCastException is thrown before the null check is reached.
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guide_line_1;
      missingId = "guideLine1";
      Space guideLine1 = rootView.findViewById(id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guide_line_2;
      missingId = "guideLine2";
      Space guideLine2 = rootView.findViewById(id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.history_divider;
      missingId = "historyDivider";
      View historyDivider = rootView.findViewById(id);
      if (historyDivider == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      missingId = "iconArrow";
      ImageView iconArrow = rootView.findViewById(id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.image1;
      missingId = "image1";
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      missingId = "image2";
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      missingId = "image3";
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.no_data_avatar1;
      missingId = "noDataAvatar1";
      ImageView noDataAvatar1 = rootView.findViewById(id);
      if (noDataAvatar1 == null) {
        break missingId;
      }

      id = R.id.no_data_group;
      missingId = "noDataGroup";
      Group noDataGroup = rootView.findViewById(id);
      if (noDataGroup == null) {
        break missingId;
      }

      id = R.id.sample_no_data_avatar1;
      missingId = "sampleNoDataAvatar1";
      ImageView sampleNoDataAvatar1 = rootView.findViewById(id);
      if (sampleNoDataAvatar1 == null) {
        break missingId;
      }

      id = R.id.text1;
      missingId = "text1";
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      missingId = "text2";
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      missingId = "text3";
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_group_number;
      missingId = "textGroupNumber";
      TextView textGroupNumber = rootView.findViewById(id);
      if (textGroupNumber == null) {
        break missingId;
      }

      id = R.id.text_invite_number;
      missingId = "textInviteNumber";
      TextView textInviteNumber = rootView.findViewById(id);
      if (textInviteNumber == null) {
        break missingId;
      }

      id = R.id.text_tips;
      missingId = "textTips";
      TextView textTips = rootView.findViewById(id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.view_pager;
      missingId = "viewPager";
      WrapContentHeightLoopViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several arguments share a
      // type (image1 to image3 are all ImageView, text1 to text3 are all TextView), so a swapped
      // pair would still compile.
      return new MallGoodsDetailLayoutGroupPurchaseViewBinding(rootView, bottomDivider, divider,
          guideLine, guideLine1, guideLine2, historyDivider, iconArrow, image1, image2, image3,
          noDataAvatar1, noDataGroup, sampleNoDataAvatar1, text1, text2, text3, textGroupNumber,
          textInviteNumber, textTips, viewPager);
    }
    // Lookups stop at the first gap, so later views are never checked. For example, if text_tips
    // and view_pager were both absent, missingId would still be "textTips" and the message would
    // be "Missing required view with ID: textTips".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
