/*
 * Binds dialog_service_course_recommend, a ConstraintLayout-rooted layout, to two ImageViews, a
 * platform CircleImageView, a RecyclerView and a TextView. Both inflate overloads delegate to
 * bind. bind looks up each ID in declared order and builds the binding only when all five are
 * present; otherwise it throws, naming the first absent field. The fields are final and fixed for
 * the life of the binding.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.studycenter.R;

public final class DialogServiceCourseRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final CircleImageView icAvatar;

  @NonNull
  public final ImageView iconClose;

  /**
   * The RecyclerView is exposed exactly as found, and this class sets no adapter or layout manager
   * on it, so callers must supply both before it shows any items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so bind is the only path to an instance, and only after all five lookups succeed.
   */
  private DialogServiceCourseRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bg, @NonNull CircleImageView icAvatar, @NonNull ImageView iconClose,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.bg = bg;
    this.icAvatar = icAvatar;
    this.iconClose = iconClose;
    this.recyclerView = recyclerView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceCourseRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceCourseRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done below. If attachToParent is
    // true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.dialog_service_course_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceCourseRecommendBinding bind(@NonNull View rootView) {
    String missingId;
    // If recycler_view is absent, bg, icAvatar and iconClose resolve, and the break leaves
    // missingId set to recyclerView.
    missingId: {
      missingId = "bg";
      ImageView bg = rootView.findViewById(R.id.bg);
      if (bg == null) {
        break missingId;
      }

      missingId = "icAvatar";
      CircleImageView icAvatar = rootView.findViewById(R.id.ic_avatar);
      if (icAvatar == null) {
        break missingId;
      }

      missingId = "iconClose";
      ImageView iconClose = rootView.findViewById(R.id.icon_close);
      if (iconClose == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not a ConstraintLayout.
      return new DialogServiceCourseRecommendBinding((ConstraintLayout) rootView, bg, icAvatar,
          iconClose, recyclerView, tvTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
