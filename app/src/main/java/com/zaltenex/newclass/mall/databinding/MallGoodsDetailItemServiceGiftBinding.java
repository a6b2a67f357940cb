/*
 * Binds the mall_goods_detail_item_service_gift layout, whose root is a ConstraintLayout, to two
 * TextViews and two LinearLayouts. Callers reach bind through inflate or directly. bind resolves
 * the four views in a fixed order and leaves the block at the first one it cannot find, so the
 * NullPointerException names exactly one view. A returned binding therefore holds all four
 * children.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallGoodsDetailItemServiceGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textPresentContent;

  @NonNull
  public final TextView textServiceContent;

  @NonNull
  public final LinearLayout viewPresentContent;

  @NonNull
  public final LinearLayout viewServiceContent;

  private MallGoodsDetailItemServiceGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textPresentContent, @NonNull TextView textServiceContent,
      @NonNull LinearLayout viewPresentContent, @NonNull LinearLayout viewServiceContent) {
    this.rootView = rootView;
    this.textPresentContent = textPresentContent;
    this.textServiceContent = textServiceContent;
    this.viewPresentContent = viewPresentContent;
    this.viewServiceContent = viewServiceContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemServiceGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemServiceGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved. Attachment is
    // done separately so bind gets the inflated root.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_service_gift, parent, false);
    // A true flag with a null parent throws a NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemServiceGiftBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The lookups run text_present_content, text_service_content, view_present_content, then
      // view_service_content. If the last two are both absent, only viewPresentContent is
      // reported.
      missingId = "textPresentContent";
      TextView textPresentContent = rootView.findViewById(R.id.text_present_content);
      if (textPresentContent == null) {
        break missingId;
      }

      missingId = "textServiceContent";
      TextView textServiceContent = rootView.findViewById(R.id.text_service_content);
      if (textServiceContent == null) {
        break missingId;
      }

      missingId = "viewPresentContent";
      LinearLayout viewPresentContent = rootView.findViewById(R.id.view_present_content);
      if (viewPresentContent == null) {
        break missingId;
      }

      missingId = "viewServiceContent";
      LinearLayout viewServiceContent = rootView.findViewById(R.id.view_service_content);
      if (viewServiceContent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException for any other root type, even
      // when all four IDs were found.
      return new MallGoodsDetailItemServiceGiftBinding((ConstraintLayout) rootView,
          textPresentContent, textServiceContent, viewPresentContent, viewServiceContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
