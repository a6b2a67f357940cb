/*
 * Holds typed references to a bottom dialog's views under a LinearLayout root: a code image, a
 * title, a tips text and an add button typed as CanvasClipTextView. A caller gets an instance from
 * inflate, which creates the view tree and hands it to bind, or calls bind on a tree it already
 * has. Construction happens only inside bind, after all four lookups succeed.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterAddWechatBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final CanvasClipTextView tvAddBtn;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * each argument against null.
   */
  private StudyCenterAddWechatBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCode, @NonNull CanvasClipTextView tvAddBtn, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.tvAddBtn = tvAddBtn;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterAddWechatBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterAddWechatBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so whether the root joins parent is decided by
    // attachToParent on the next line alone.
    View root = inflater.inflate(R.layout.study_center_add_wechat_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterAddWechatBottomDialogBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivCode";
      ImageView ivCode = rootView.findViewById(R.id.iv_code);
      if (ivCode == null) {
        break missingId;
      }

      missingId = "tvAddBtn";
      // The lookup's generic return type is inferred as CanvasClipTextView, so if the view with
      // tv_add_btn is of another class the assignment throws ClassCastException instead of taking
      // the missing-view path.
      CanvasClipTextView tvAddBtn = rootView.findViewById(R.id.tv_add_btn);
      if (tvAddBtn == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new StudyCenterAddWechatBottomDialogBinding((LinearLayout) rootView, ivCode, tvAddBtn,
          tvTips, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
