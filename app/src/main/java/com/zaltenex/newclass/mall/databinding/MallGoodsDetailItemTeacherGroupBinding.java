/*
 * Wraps the mall_goods_detail_item_teacher_group layout, whose ConstraintLayout root holds a
 * RecyclerView and a section-title TextView. Both inflate overloads end in bind, which looks up
 * recycler_view and then tv_teacher_section_title. bind returns a binding only when both are
 * present, and otherwise throws a NullPointerException whose message names the missing one.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallGoodsDetailItemTeacherGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTeacherSectionTitle;

  private MallGoodsDetailItemTeacherGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTeacherSectionTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTeacherSectionTitle = tvTeacherSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemTeacherGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemTeacherGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view equal to the layout root. The
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_teacher_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemTeacherGroupBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // recycler_view is checked first, so if both views are absent the message names only
      // recyclerView.
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvTeacherSectionTitle";
      TextView tvTeacherSectionTitle = rootView.findViewById(R.id.tv_teacher_section_title);
      if (tvTeacherSectionTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root throws ClassCastException even
      // when both children were found.
      return new MallGoodsDetailItemTeacherGroupBinding((ConstraintLayout) rootView, recyclerView,
          tvTeacherSectionTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
