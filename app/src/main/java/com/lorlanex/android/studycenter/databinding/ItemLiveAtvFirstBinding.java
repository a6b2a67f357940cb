/*
 * Binds the item_live_atv_first row, whose RelativeLayout root contains an AtvLeftIndicator, two
 * nested RelativeLayouts, a title TextView and a plain bottom-divider View. The one-argument
 * inflate delegates to the full inflate, which hands the root to bind. bind resolves the five
 * children in a fixed order and builds the holder only when all are present; otherwise it throws a
 * NullPointerException naming the first missing field.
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

import com.zaltenex.newclass.widget.tree.atv.AtvLeftIndicator;
import com.lorlanex.android.studycenter.R;

public final class ItemLiveAtvFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AtvLeftIndicator atvLeftIndicator;

  @NonNull
  public final RelativeLayout rlytItem;

  @NonNull
  public final RelativeLayout rlytRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vItemBottomDivider;

  private ItemLiveAtvFirstBinding(@NonNull RelativeLayout rootView,
      @NonNull AtvLeftIndicator atvLeftIndicator, @NonNull RelativeLayout rlytItem,
      @NonNull RelativeLayout rlytRoot, @NonNull TextView tvTitle,
      @NonNull View vItemBottomDivider) {
    this.rootView = rootView;
    this.atvLeftIndicator = atvLeftIndicator;
    this.rlytItem = rlytItem;
    this.rlytRoot = rlytRoot;
    this.tvTitle = tvTitle;
    this.vItemBottomDivider = vItemBottomDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAtvFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAtvFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_atv_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAtvFirstBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is overwritten before each lookup, so at any break it names exactly the view that
    // failed. For example, a root lacking only v_item_bottom_divider passes four checks and throws
    // with vItemBottomDivider.
    missingId: {
      missingId = "atvLeftIndicator";
      AtvLeftIndicator atvLeftIndicator = rootView.findViewById(R.id.atv_left_indicator);
      if (atvLeftIndicator == null) {
        break missingId;
      }

      missingId = "rlytItem";
      RelativeLayout rlytItem = rootView.findViewById(R.id.rlyt_item);
      if (rlytItem == null) {
        break missingId;
      }

      missingId = "rlytRoot";
      RelativeLayout rlytRoot = rootView.findViewById(R.id.rlyt_root);
      if (rlytRoot == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "vItemBottomDivider";
      // The divider is looked up as a plain View, so any view type with this ID satisfies the
      // check.
      View vItemBottomDivider = rootView.findViewById(R.id.v_item_bottom_divider);
      if (vItemBottomDivider == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, after all
      // five lookups have passed.
      return new ItemLiveAtvFirstBinding((RelativeLayout) rootView, atvLeftIndicator, rlytItem,
          rlytRoot, tvTitle, vItemBottomDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
