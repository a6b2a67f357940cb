/*
 * Binds the order_include_enroll_success_layout layout, rooted at a ConstraintLayout, to seven
 * child views: two buttons, a nested ConstraintLayout, an image, two text views and a
 * ConstraintLayout Group. Callers get a binding either from an inflate overload, which inflates
 * and then delegates, or from bind on a tree they already hold. bind resolves all seven ids in a
 * fixed order and constructs the binding only when every one is present, so the public final
 * fields are never null and never change.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

public final class OrderIncludeEnrollSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDownloadTiku;

  @NonNull
  public final ConstraintLayout constraintLayoutEnrollSuccess;

  @NonNull
  public final ImageView enrollImg;

  @NonNull
  public final TextView enrollSuccessView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view
   * whose id it references.
   */
  @NonNull
  public final Group gPaySuccessInfo;

  @NonNull
  public final Button startToLearnView;

  @NonNull
  public final TextView tvSuccessMessage;

  /**
   * Private, so bind is the only way in, and bind passes its arguments only after all seven checks
   * pass.
   */
  private OrderIncludeEnrollSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDownloadTiku, @NonNull ConstraintLayout constraintLayoutEnrollSuccess,
      @NonNull ImageView enrollImg, @NonNull TextView enrollSuccessView,
      @NonNull Group gPaySuccessInfo, @NonNull Button startToLearnView,
      @NonNull TextView tvSuccessMessage) {
    this.rootView = rootView;
    this.btnDownloadTiku = btnDownloadTiku;
    this.constraintLayoutEnrollSuccess = constraintLayoutEnrollSuccess;
    this.enrollImg = enrollImg;
    this.enrollSuccessView = enrollSuccessView;
    this.gPaySuccessInfo = gPaySuccessInfo;
    this.startToLearnView = startToLearnView;
    this.tvSuccessMessage = tvSuccessMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderIncludeEnrollSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderIncludeEnrollSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false whatever the caller passes, so the parent only supplies
    // layout params. The later addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_include_enroll_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderIncludeEnrollSuccessLayoutBinding bind(@NonNull View rootView) {
    // Tracks which field is being resolved. For example, with every id present except
    // g_pay_success_info, the first four lookups pass, the fifth breaks out, and the exception
    // reads "Missing required view with ID: gPaySuccessInfo".
    String missingId;
    missingId: {
      missingId = "btnDownloadTiku";
      Button btnDownloadTiku = rootView.findViewById(R.id.btn_download_tiku);
      if (btnDownloadTiku == null) {
        break missingId;
      }

      missingId = "constraintLayoutEnrollSuccess";
      // findViewById also matches rootView itself, so this id may belong to the root or to any
      // descendant.
      ConstraintLayout constraintLayoutEnrollSuccess =
          rootView.findViewById(R.id.constraint_layout_enroll_success);
      if (constraintLayoutEnrollSuccess == null) {
        break missingId;
      }

      missingId = "enrollImg";
      ImageView enrollImg = rootView.findViewById(R.id.enroll_img);
      if (enrollImg == null) {
        break missingId;
      }

      missingId = "enrollSuccessView";
      TextView enrollSuccessView = rootView.findViewById(R.id.enroll_success_view);
      if (enrollSuccessView == null) {
        break missingId;
      }

      missingId = "gPaySuccessInfo";
      Group gPaySuccessInfo = rootView.findViewById(R.id.g_pay_success_info);
      if (gPaySuccessInfo == null) {
        break missingId;
      }

      missingId = "startToLearnView";
      Button startToLearnView = rootView.findViewById(R.id.start_to_learn_view);
      if (startToLearnView == null) {
        break missingId;
      }

      missingId = "tvSuccessMessage";
      TextView tvSuccessMessage = rootView.findViewById(R.id.tv_success_message);
      if (tvSuccessMessage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a ConstraintLayout.
      return new OrderIncludeEnrollSuccessLayoutBinding((ConstraintLayout) rootView, btnDownloadTiku,
          constraintLayoutEnrollSuccess, enrollImg, enrollSuccessView, gPaySuccessInfo,
          startToLearnView, tvSuccessMessage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
