/*
 * Holds typed references to the views of the audition play layout so callers reach them without
 * repeated lookups. Callers either call inflate, which builds the layout and passes its root to
 * bind, or call bind directly on a view tree that already exists. bind looks up each required
 * child in a fixed order and throws at the first one absent, so any binding it returns has every
 * field set.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScMp3AuditionPlayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMp3AuditionImage;

  @NonNull
  public final ImageView ivMp3AuditionPlay;

  @NonNull
  public final LinearLayout llRightDelete;

  @NonNull
  public final ProgressBar pbAudition;

  @NonNull
  public final TextView tvMp3AuditionName;

  private ScMp3AuditionPlayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMp3AuditionImage, @NonNull ImageView ivMp3AuditionPlay,
      @NonNull LinearLayout llRightDelete, @NonNull ProgressBar pbAudition,
      @NonNull TextView tvMp3AuditionName) {
    this.rootView = rootView;
    this.ivMp3AuditionImage = ivMp3AuditionImage;
    this.ivMp3AuditionPlay = ivMp3AuditionPlay;
    this.llRightDelete = llRightDelete;
    this.pbAudition = pbAudition;
    this.tvMp3AuditionName = tvMp3AuditionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScMp3AuditionPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScMp3AuditionPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root rather than the
    // parent, and bind can then run on that root. parent only supplies layout params here. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.sc_mp3_audition_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScMp3AuditionPlayViewBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the first absent view. For
    // example, if iv_mp3_audition_play is missing, the message ends in ivMp3AuditionPlay and later
    // views are not searched.
    missingId: {
      missingId = "ivMp3AuditionImage";
      ImageView ivMp3AuditionImage = (ImageView) rootView.findViewById(R.id.iv_mp3_audition_image);
      if (ivMp3AuditionImage == null) {
        break missingId;
      }

      missingId = "ivMp3AuditionPlay";
      ImageView ivMp3AuditionPlay = (ImageView) rootView.findViewById(R.id.iv_mp3_audition_play);
      if (ivMp3AuditionPlay == null) {
        break missingId;
      }

      missingId = "llRightDelete";
      LinearLayout llRightDelete = (LinearLayout) rootView.findViewById(R.id.ll_right_delete);
      if (llRightDelete == null) {
        break missingId;
      }

      missingId = "pbAudition";
      ProgressBar pbAudition = (ProgressBar) rootView.findViewById(R.id.pb_audition);
      if (pbAudition == null) {
        break missingId;
      }

      missingId = "tvMp3AuditionName";
      TextView tvMp3AuditionName = (TextView) rootView.findViewById(R.id.tv_mp3_audition_name);
      if (tvMp3AuditionName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or a subclass; any other type fails this cast
      // with a ClassCastException, even though every child was found.
      return new ScMp3AuditionPlayViewBinding((ConstraintLayout) rootView, ivMp3AuditionImage,
          ivMp3AuditionPlay, llRightDelete, pbAudition, tvMp3AuditionName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
