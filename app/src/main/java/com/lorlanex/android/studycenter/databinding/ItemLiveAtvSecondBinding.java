/*
 * Binds the item_live_atv_second row: a RelativeLayout root holding an AtvLeftIndicator, a
 * more-arrow image, two nested RelativeLayouts, date, theme and title text views, and a
 * bottom-divider View. The inflate overloads load the layout and pass its root to bind, which
 * looks up the eight children by ID one after another. The holder is built with all eight views as
 * final fields only when every lookup succeeds. The first absent ID stops the sequence and is
 * reported by name in a NullPointerException.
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

import com.zaltenex.newclass.widget.tree.atv.AtvLeftIndicator;
import com.lorlanex.android.studycenter.R;

public final class ItemLiveAtvSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AtvLeftIndicator atvLeftIndicator;

  @NonNull
  public final ImageView ivMoreArrow;

  @NonNull
  public final RelativeLayout rlytRoot;

  @NonNull
  public final RelativeLayout rlytSecondItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vItemBottomDivider;

  private ItemLiveAtvSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull AtvLeftIndicator atvLeftIndicator, @NonNull ImageView ivMoreArrow,
      @NonNull RelativeLayout rlytRoot, @NonNull RelativeLayout rlytSecondItem,
      @NonNull TextView tvDate, @NonNull TextView tvTheme, @NonNull TextView tvTitle,
      @NonNull View vItemBottomDivider) {
    this.rootView = rootView;
    this.atvLeftIndicator = atvLeftIndicator;
    this.ivMoreArrow = ivMoreArrow;
    this.rlytRoot = rlytRoot;
    this.rlytSecondItem = rlytSecondItem;
    this.tvDate = tvDate;
    this.tvTheme = tvTheme;
    this.tvTitle = tvTitle;
    this.vItemBottomDivider = vItemBottomDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAtvSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAtvSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is the view bind expects to search and cast.
    View root = inflater.inflate(R.layout.item_live_atv_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAtvSecondBinding bind(@NonNull View rootView) {
    String missingId;
    // Every check below follows the same pattern: set missingId, look up, break on null. The order
    // matters only for the message. For example, with both tv_date and tv_title absent, the error
    // names tvDate, since it is checked first.
    missingId: {
      missingId = "atvLeftIndicator";
      AtvLeftIndicator atvLeftIndicator = rootView.findViewById(R.id.atv_left_indicator);
      if (atvLeftIndicator == null) {
        break missingId;
      }

      missingId = "ivMoreArrow";
      ImageView ivMoreArrow = rootView.findViewById(R.id.iv_more_arrow);
      if (ivMoreArrow == null) {
        break missingId;
      }

      missingId = "rlytRoot";
      RelativeLayout rlytRoot = rootView.findViewById(R.id.rlyt_root);
      if (rlytRoot == null) {
        break missingId;
      }

      missingId = "rlytSecondItem";
      RelativeLayout rlytSecondItem = rootView.findViewById(R.id.rlyt_second_item);
      if (rlytSecondItem == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvTheme";
      TextView tvTheme = rootView.findViewById(R.id.tv_theme);
      if (tvTheme == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "vItemBottomDivider";
      // Typed as a plain View, so the divider may be any view class.
      View vItemBottomDivider = rootView.findViewById(R.id.v_item_bottom_divider);
      if (vItemBottomDivider == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. By this point all eight children are non-null,
      // matching the @NonNull fields.
      return new ItemLiveAtvSecondBinding((RelativeLayout) rootView, atvLeftIndicator, ivMoreArrow,
          rlytRoot, rlytSecondItem, tvDate, tvTheme, tvTitle, vItemBottomDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
