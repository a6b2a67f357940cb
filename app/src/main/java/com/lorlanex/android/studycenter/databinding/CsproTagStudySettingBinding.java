/*
 * Binds the study-setting tag layout, a FrameLayout with an icon ImageView and a name TextView.
 * inflate builds it and hands the root to bind. bind requires both children by ID, checks the icon
 * first, and throws naming the first one that is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproTagStudySettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private CsproTagStudySettingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproTagStudySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproTagStudySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root stays the tag view. The later addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cspro_tag_study_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproTagStudySettingBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingView;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingView;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new CsproTagStudySettingBinding((FrameLayout) rootView, ivIcon, tvName);
    }
    // For example, if a root lacks R.id.iv_icon, the message names ivIcon and tv_name is never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
