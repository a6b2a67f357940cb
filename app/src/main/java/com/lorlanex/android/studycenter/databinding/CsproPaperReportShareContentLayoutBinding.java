/*
 * Holds direct references to the thirteen child views of one layout, so callers need no
 * findViewById calls of their own. Either inflate overload inflates the layout and passes the
 * result to bind. bind looks each child up by ID in a fixed order and stops at the first missing
 * one with a NullPointerException naming it. Only a complete set of views reaches the private
 * constructor, so every public field is non-null once an instance exists. The layout's top view
 * must be a ConstraintLayout, because bind casts it to that type.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.studycenter.R;

public final class CsproPaperReportShareContentLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; the public fields are views found by
   * searching from it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout clContainer;

  @NonNull
  public final LinearLayout headerLayoutView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivMonoLogo;

  @NonNull
  public final TextView rightRateTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView totalCountTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCompleteTheExerciseDesc;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references as given and does no checks of its own.
   */
  private CsproPaperReportShareContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout clContainer, @NonNull LinearLayout headerLayoutView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCode, @NonNull ImageView ivMonoLogo,
      @NonNull TextView rightRateTv, @NonNull TextView timeTv, @NonNull TextView totalCountTv,
      @NonNull TextView tv1, @NonNull TextView tvCategoryName,
      @NonNull TextView tvCompleteTheExerciseDesc, @NonNull TextView tvDesc1,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.headerLayoutView = headerLayoutView;
    this.ivAvatar = ivAvatar;
    this.ivCode = ivCode;
    this.ivMonoLogo = ivMonoLogo;
    this.rightRateTv = rightRateTv;
    this.timeTv = timeTv;
    this.totalCountTv = totalCountTv;
    this.tv1 = tv1;
    this.tvCategoryName = tvCategoryName;
    this.tvCompleteTheExerciseDesc = tvCompleteTheExerciseDesc;
    this.tvDesc1 = tvDesc1;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CsproPaperReportShareContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproPaperReportShareContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching, while parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.cspro_paper_report_share_content_layout, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; with attachToParent false, a null parent is
      // accepted.
      parent.addView(root);
    }
    // bind runs after any attachment, so the returned binding wraps the same view that now sits in
    // parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view; that view must be a ConstraintLayout from which all
   * thirteen IDs can be found.
   */
  @NonNull
  public static CsproPaperReportShareContentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first so a missing view can be reported after the block.
    String missingId;
    // A break skips the return and falls through to the throw, carrying the name set just before
    // the failed lookup. If R.id.iv_code is absent, for example, missingId is "ivCode" when the
    // break runs, the message reads "Missing required view with ID: ivCode", and no later lookups
    // are made.
    missingId: {
      missingId = "clContainer";
      RelativeLayout clContainer = rootView.findViewById(R.id.cl_container);
      if (clContainer == null) {
        break missingId;
      }

      missingId = "headerLayoutView";
      LinearLayout headerLayoutView = rootView.findViewById(R.id.header_layout_view);
      if (headerLayoutView == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivCode";
      ImageView ivCode = rootView.findViewById(R.id.iv_code);
      if (ivCode == null) {
        break missingId;
      }

      missingId = "ivMonoLogo";
      ImageView ivMonoLogo = rootView.findViewById(R.id.iv_mono_logo);
      if (ivMonoLogo == null) {
        break missingId;
      }

      missingId = "rightRateTv";
      TextView rightRateTv = rootView.findViewById(R.id.right_rate_tv);
      if (rightRateTv == null) {
        break missingId;
      }

      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      missingId = "totalCountTv";
      TextView totalCountTv = rootView.findViewById(R.id.total_count_tv);
      if (totalCountTv == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "tvCategoryName";
      TextView tvCategoryName = rootView.findViewById(R.id.tv_category_name);
      if (tvCategoryName == null) {
        break missingId;
      }

      missingId = "tvCompleteTheExerciseDesc";
      TextView tvCompleteTheExerciseDesc = rootView.findViewById(R.id.tv_complete_the_exercise_desc);
      if (tvCompleteTheExerciseDesc == null) {
        break missingId;
      }

      missingId = "tvDesc1";
      TextView tvDesc1 = rootView.findViewById(R.id.tv_desc1);
      if (tvDesc1 == null) {
        break missingId;
      }

      missingId = "tvUsername";
      TextView tvUsername = rootView.findViewById(R.id.tv_username);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new CsproPaperReportShareContentLayoutBinding((ConstraintLayout) rootView, clContainer,
          headerLayoutView, ivAvatar, ivCode, ivMonoLogo, rightRateTv, timeTv, totalCountTv, tv1,
          tvCategoryName, tvCompleteTheExerciseDesc, tvDesc1, tvUsername);
    }
    // Reachable only through a break, so missingId holds the name of the first view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
