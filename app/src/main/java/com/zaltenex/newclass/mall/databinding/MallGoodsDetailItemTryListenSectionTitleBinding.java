/*
 * Wraps one inflated layout with a ConstraintLayout root and exposes four children as typed
 * fields, two of them custom text view types from a widgets library. Both inflate overloads end in
 * bind. bind finds each child by id in field order and either returns a fully populated instance
 * or throws naming the first absent child.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class MallGoodsDetailItemTryListenSectionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CanvasClipTextView tvTryListenMark;

  @NonNull
  public final MediumBoldTextView tvTryListenSectionTitle;

  @NonNull
  public final View vItemDivider;

  @NonNull
  public final View vSectionMark;

  private MallGoodsDetailItemTryListenSectionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CanvasClipTextView tvTryListenMark,
      @NonNull MediumBoldTextView tvTryListenSectionTitle, @NonNull View vItemDivider,
      @NonNull View vSectionMark) {
    this.rootView = rootView;
    this.tvTryListenMark = tvTryListenMark;
    this.tvTryListenSectionTitle = tvTryListenSectionTitle;
    this.vItemDivider = vItemDivider;
    this.vSectionMark = vSectionMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemTryListenSectionTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemTryListenSectionTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means bind receives the
    // layout's own root. When LayoutInflater attaches, it returns the parent instead.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_try_listen_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemTryListenSectionTitleBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvTryListenMark";
      // The lookup's generic return is cast to CanvasClipTextView on assignment. A view of another
      // class under tv_try_listen_mark therefore throws ClassCastException here rather than being
      // reported as a missing id.
      CanvasClipTextView tvTryListenMark = rootView.findViewById(R.id.tv_try_listen_mark);
      if (tvTryListenMark == null) {
        break missingId;
      }

      missingId = "tvTryListenSectionTitle";
      MediumBoldTextView tvTryListenSectionTitle = rootView.findViewById(R.id.tv_try_listen_section_title);
      if (tvTryListenSectionTitle == null) {
        break missingId;
      }

      missingId = "vItemDivider";
      View vItemDivider = rootView.findViewById(R.id.v_item_divider);
      if (vItemDivider == null) {
        break missingId;
      }

      // vSectionMark is checked last, so it is reported only when the other three views are all
      // present.
      missingId = "vSectionMark";
      View vSectionMark = rootView.findViewById(R.id.v_section_mark);
      if (vSectionMark == null) {
        break missingId;
      }

      return new MallGoodsDetailItemTryListenSectionTitleBinding((ConstraintLayout) rootView,
          tvTryListenMark, tvTryListenSectionTitle, vItemDivider, vSectionMark);
    }
    // Reached only through a break; concat appends the field name, giving for example "Missing
    // required view with ID: vItemDivider".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
