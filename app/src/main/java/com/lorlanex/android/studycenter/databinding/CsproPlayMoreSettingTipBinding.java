/*
 * Binds a layout with a nested container, a text view and a plain View, all beneath a
 * ConstraintLayout root. inflate creates the layout and delegates to bind. bind looks up the three
 * children in order and throws a NullPointerException naming the first one it cannot find, so the
 * fields of any returned binding are non-null.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproPlayMoreSettingTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout playTipContentLayout;

  @NonNull
  public final TextView tvAssessment;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View viewTriangle;

  private CsproPlayMoreSettingTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout playTipContentLayout, @NonNull TextView tvAssessment,
      @NonNull View viewTriangle) {
    this.rootView = rootView;
    this.playTipContentLayout = playTipContentLayout;
    this.tvAssessment = tvAssessment;
    this.viewTriangle = viewTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproPlayMoreSettingTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproPlayMoreSettingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; any attachment is done by the addView call after it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.cspro_play_more_setting_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproPlayMoreSettingTipBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first so a missing view can be reported after the block.
    String missingId;
    missingId: {
      missingId = "playTipContentLayout";
      ConstraintLayout playTipContentLayout = rootView.findViewById(R.id.play_tip_content_layout);
      if (playTipContentLayout == null) {
        break missingId;
      }

      missingId = "tvAssessment";
      TextView tvAssessment = rootView.findViewById(R.id.tv_assessment);
      if (tvAssessment == null) {
        break missingId;
      }

      // Last of the three checks; reaching the return below means every child was found.
      missingId = "viewTriangle";
      View viewTriangle = rootView.findViewById(R.id.view_triangle);
      if (viewTriangle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout.
      return new CsproPlayMoreSettingTipBinding((ConstraintLayout) rootView, playTipContentLayout,
          tvAssessment, viewTriangle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
