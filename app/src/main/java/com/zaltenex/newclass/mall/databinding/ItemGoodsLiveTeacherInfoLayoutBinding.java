/*
 * Binds the item_goods_live_teacher_info_layout resource, a ConstraintLayout root with a
 * CircleImageView, a MediumBoldTextView and four TextView children. inflate creates the view tree
 * and passes its root to bind, and bind can also be applied to an existing tree. bind looks up the
 * six children by id in field order and constructs the holder only after every lookup succeeds, so
 * it never returns a partly filled binding. Each field is final, so a binding stays tied to the
 * views it was built from.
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
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class ItemGoodsLiveTeacherInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivTeacherAvatar;

  @NonNull
  public final TextView textExpand;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvTeacherDesc;

  @NonNull
  public final MediumBoldTextView tvTeacherLabel;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that none of
   * the arguments is null.
   */
  private ItemGoodsLiveTeacherInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivTeacherAvatar, @NonNull TextView textExpand,
      @NonNull TextView tvFollow, @NonNull TextView tvTeacherDesc,
      @NonNull MediumBoldTextView tvTeacherLabel, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.textExpand = textExpand;
    this.tvFollow = tvFollow;
    this.tvTeacherDesc = tvTeacherDesc;
    this.tvTeacherLabel = tvTeacherLabel;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsLiveTeacherInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsLiveTeacherInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for LayoutParams. Attaching is done by addView so that bind
    // receives the layout root instead of the parent, which inflate with true would return.
    View root = inflater.inflate(R.layout.item_goods_live_teacher_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsLiveTeacherInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with missingId naming the first view that is absent.
    String missingId;
    missingId: {
      missingId = "ivTeacherAvatar";
      // The lookup order decides which name is reported. With both the avatar and the name
      // missing, the message says ivTeacherAvatar, because the first break ends the block.
      CircleImageView ivTeacherAvatar = (CircleImageView) rootView.findViewById(R.id.iv_teacher_avatar);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      missingId = "textExpand";
      TextView textExpand = (TextView) rootView.findViewById(R.id.text_expand);
      if (textExpand == null) {
        break missingId;
      }

      missingId = "tvFollow";
      TextView tvFollow = (TextView) rootView.findViewById(R.id.tv_follow);
      if (tvFollow == null) {
        break missingId;
      }

      missingId = "tvTeacherDesc";
      TextView tvTeacherDesc = (TextView) rootView.findViewById(R.id.tv_teacher_desc);
      if (tvTeacherDesc == null) {
        break missingId;
      }

      missingId = "tvTeacherLabel";
      MediumBoldTextView tvTeacherLabel = (MediumBoldTextView) rootView.findViewById(R.id.tv_teacher_label);
      if (tvTeacherLabel == null) {
        break missingId;
      }

      missingId = "tvTeacherName";
      TextView tvTeacherName = (TextView) rootView.findViewById(R.id.tv_teacher_name);
      if (tvTeacherName == null) {
        break missingId;
      }

      return new ItemGoodsLiveTeacherInfoLayoutBinding((ConstraintLayout) rootView, ivTeacherAvatar,
          textExpand, tvFollow, tvTeacherDesc, tvTeacherLabel, tvTeacherName);
    }
    // For example, a layout lacking text_expand yields "Missing required view with ID:
    // textExpand".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
