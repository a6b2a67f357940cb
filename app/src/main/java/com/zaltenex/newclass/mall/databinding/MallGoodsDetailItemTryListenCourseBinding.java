/*
 * Wraps one inflated layout with a ConstraintLayout root and exposes three of its children as
 * typed fields. Both inflate overloads end in bind, which can also take a view inflated elsewhere.
 * bind finds each child by id in field order and throws naming the first one that is absent.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallGoodsDetailItemTryListenCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTryListen;

  @NonNull
  public final TextView tvTryListenCourseName;

  @NonNull
  public final View vItemDivider;

  private MallGoodsDetailItemTryListenCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTryListen, @NonNull TextView tvTryListenCourseName,
      @NonNull View vItemDivider) {
    this.rootView = rootView;
    this.tvTryListen = tvTryListen;
    this.tvTryListenCourseName = tvTryListenCourseName;
    this.vItemDivider = vItemDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemTryListenCourseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemTryListenCourseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for its type. Attaching is
    // left to the flag below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_try_listen_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemTryListenCourseBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first stores its field name in missingId, so a break reaches the throw with that
    // name. For example, a missing tv_try_listen_course_name yields "Missing required view with
    // ID: tvTryListenCourseName", which is the field name rather than the resource name.
    missingId: {
      missingId = "tvTryListen";
      TextView tvTryListen = rootView.findViewById(R.id.tv_try_listen);
      if (tvTryListen == null) {
        break missingId;
      }

      missingId = "tvTryListenCourseName";
      TextView tvTryListenCourseName = rootView.findViewById(R.id.tv_try_listen_course_name);
      if (tvTryListenCourseName == null) {
        break missingId;
      }

      missingId = "vItemDivider";
      View vItemDivider = rootView.findViewById(R.id.v_item_divider);
      if (vItemDivider == null) {
        break missingId;
      }

      return new MallGoodsDetailItemTryListenCourseBinding((ConstraintLayout) rootView, tvTryListen,
          tvTryListenCourseName, vItemDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
