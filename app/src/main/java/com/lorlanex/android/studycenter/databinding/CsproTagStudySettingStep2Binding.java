/*
 * Binds the step-2 study-setting tag layout: a FrameLayout root with an ImageView and a TextView,
 * found by the IDs iv_icon and tv_name. These are the same IDs CsproTagStudySettingBinding uses on
 * its own layout. inflate creates the view tree and calls bind, which fails on the first missing
 * child.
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

public final class CsproTagStudySettingStep2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances come only from bind, after both lookups have succeeded.
   */
  private CsproTagStudySettingStep2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvName) {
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
  public static CsproTagStudySettingStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproTagStudySettingStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached separately, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.cspro_tag_study_setting_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproTagStudySettingStep2Binding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      missingId = "ivIcon";
      // ivIcon is checked before tvName, so when both are absent the message names ivIcon.
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingView;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingView;
      }

      // The cast requires a FrameLayout root.
      return new CsproTagStudySettingStep2Binding((FrameLayout) rootView, ivIcon, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
