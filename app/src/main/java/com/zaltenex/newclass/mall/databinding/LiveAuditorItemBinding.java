/*
 * Holds the root ConstraintLayout of the live_auditor_item layout together with eight of its child
 * views, so callers can reach them through typed final fields instead of looking them up again.
 * Both inflate overloads end in bind, which finds every child by id in a fixed order and only then
 * calls the private constructor. As a result an instance either holds all nine references or is
 * never created. The binding keeps no other state, and its fields never change after construction.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class LiveAuditorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final ImageView ivLiveTeacherAvatar;

  @NonNull
  public final TextView textTeacherName;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvBookCount2;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so bind is the only way to build an instance; that is what guarantees every field is
   * non-null.
   */
  private LiveAuditorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLiveStatus,
      @NonNull ImageView ivLiveTeacherAvatar, @NonNull TextView textTeacherName,
      @NonNull TextView tvBookCount, @NonNull TextView tvBookCount2,
      @NonNull TextView tvCategoryName, @NonNull TextView tvCourseName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivLiveStatus = ivLiveStatus;
    this.ivLiveTeacherAvatar = ivLiveTeacherAvatar;
    this.textTeacherName = textTeacherName;
    this.tvBookCount = tvBookCount;
    this.tvBookCount2 = tvBookCount2;
    this.tvCategoryName = tvCategoryName;
    this.tvCourseName = tvCourseName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAuditorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere, so the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAuditorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false, so the inflater
    // returns the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.live_auditor_item, parent, false);
    // Attaching separately keeps the returned root as the item view; inflating with attach set to
    // true would hand the parent to bind, which would then search and cast the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAuditorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported.
    String missingId;
    // The labeled block gives every failed lookup one exit: break skips the return and falls
    // through to the throw, with missingId holding the name set just before the lookup that
    // failed.
    missingId: {
      missingId = "ivLiveStatus";
      // findViewById searches rootView and all its descendants, so a matching id anywhere in the
      // inflated tree satisfies the lookup.
      ImageView ivLiveStatus = rootView.findViewById(R.id.iv_live_status);
      if (ivLiveStatus == null) {
        break missingId;
      }

      missingId = "ivLiveTeacherAvatar";
      ImageView ivLiveTeacherAvatar = rootView.findViewById(R.id.iv_live_teacher_avatar);
      if (ivLiveTeacherAvatar == null) {
        break missingId;
      }

      missingId = "textTeacherName";
      TextView textTeacherName = rootView.findViewById(R.id.text_teacher_name);
      if (textTeacherName == null) {
        break missingId;
      }

      missingId = "tvBookCount";
      TextView tvBookCount = rootView.findViewById(R.id.tv_book_count);
      if (tvBookCount == null) {
        break missingId;
      }

      missingId = "tvBookCount2";
      TextView tvBookCount2 = rootView.findViewById(R.id.tv_book_count2);
      if (tvBookCount2 == null) {
        break missingId;
      }

      missingId = "tvCategoryName";
      TextView tvCategoryName = rootView.findViewById(R.id.tv_category_name);
      if (tvCategoryName == null) {
        break missingId;
      }

      missingId = "tvCourseName";
      TextView tvCourseName = rootView.findViewById(R.id.tv_course_name);
      if (tvCourseName == null) {
        break missingId;
      }

      missingId = "tvState";
      TextView tvState = rootView.findViewById(R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new LiveAuditorItemBinding((ConstraintLayout) rootView, ivLiveStatus,
          ivLiveTeacherAvatar, textTeacherName, tvBookCount, tvBookCount2, tvCategoryName,
          tvCourseName, tvState);
    }
    // Only the first missing view is reported: if both tvBookCount and tvState are absent, the
    // search stops at tvBookCount and the message reads "Missing required view with ID:
    // tvBookCount", naming the field rather than the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
