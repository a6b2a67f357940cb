/*
 * Binds the mall_goods_detail_item_teacher layout, whose root is a CanvasClipConst, to an
 * ImageView, a CircleImageView and a TextView. inflate creates the tree unattached, adds it to the
 * parent when asked, and then calls bind. bind resolves the three children in order and either
 * returns a binding with every field non-null or throws a NullPointerException naming the first
 * child it could not find.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;

public final class MallGoodsDetailItemTeacherBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final ImageView ivMoreTeacher;

  @NonNull
  public final CircleImageView ivTeacherAvatar;

  @NonNull
  public final TextView tvTeacherName;

  private MallGoodsDetailItemTeacherBinding(@NonNull CanvasClipConst rootView,
      @NonNull ImageView ivMoreTeacher, @NonNull CircleImageView ivTeacherAvatar,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.ivMoreTeacher = ivMoreTeacher;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not applied, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_goods_detail_item_teacher, parent, false);
    // The root is added only after inflation, so bind receives it rather than the parent. A null
    // parent with true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemTeacherBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivMoreTeacher";
      ImageView ivMoreTeacher = rootView.findViewById(R.id.iv_more_teacher);
      if (ivMoreTeacher == null) {
        break missingId;
      }

      missingId = "ivTeacherAvatar";
      // The variable's type is CircleImageView, so a view under iv_teacher_avatar that is not of
      // that type fails with ClassCastException rather than the missing-view exception.
      CircleImageView ivTeacherAvatar = rootView.findViewById(R.id.iv_teacher_avatar);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      missingId = "tvTeacherName";
      TextView tvTeacherName = rootView.findViewById(R.id.tv_teacher_name);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The root has to be a CanvasClipConst, or the cast throws ClassCastException.
      return new MallGoodsDetailItemTeacherBinding((CanvasClipConst) rootView, ivMoreTeacher,
          ivTeacherAvatar, tvTeacherName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
