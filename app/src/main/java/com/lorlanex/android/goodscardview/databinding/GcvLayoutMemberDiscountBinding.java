/*
 * Binds the member-discount layout. inflate builds the view tree from
 * R.layout.gcv_layout_member_discount and hands it to bind. bind looks up the
 * member_discount_detail text view under that root and fails at once if it is missing, so a
 * binding always holds both views.
 */
package com.lorlanex.android.goodscardview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.R;

/** The binding of gcv_layout_member_discount: the member-price line of a goods card or a goods detail's buy bar. */
public final class GcvLayoutMemberDiscountBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memberDiscountDetail;

  private GcvLayoutMemberDiscountBinding(@NonNull LinearLayout rootView, @NonNull TextView memberDiscountDetail) {
    this.rootView = rootView;
    this.memberDiscountDetail = memberDiscountDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GcvLayoutMemberDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params aren't resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GcvLayoutMemberDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand. That way bind gets the
    // layout's own root rather than the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.gcv_layout_member_discount, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GcvLayoutMemberDiscountBinding bind(@NonNull View rootView) {
    TextView memberDiscountDetail = rootView.findViewById(R.id.member_discount_detail);
    if (memberDiscountDetail == null) {
      // The message names the missing view, so a layout without member_discount_detail fails here
      // and not later.
      throw new NullPointerException("Missing required view with ID: memberDiscountDetail");
    }
    return new GcvLayoutMemberDiscountBinding((LinearLayout) rootView, memberDiscountDetail);
  }
}
