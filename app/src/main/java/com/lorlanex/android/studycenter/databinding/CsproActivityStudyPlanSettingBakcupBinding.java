/*
 * Binds the cspro_activity_study_plan_setting_bakcup layout: a ConstraintLayout root holding three
 * ConstraintLayout sections, a TitleBar and six TextViews, ten views in all. Either inflate
 * overload produces the root and passes it to bind. bind resolves the ten IDs in declaration order
 * and either constructs the binding or throws on the first missing one. After construction every
 * field is final, non-null and points into the same view tree that getRoot returns.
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

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class CsproActivityStudyPlanSettingBakcupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayoutDaysChoosed;

  @NonNull
  public final ConstraintLayout constraintlayoutEffectiveTime;

  @NonNull
  public final ConstraintLayout constraintlayoutStudyLength;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvEffectiveTime;

  @NonNull
  public final TextView tvEffectiveTimeLabel;

  @NonNull
  public final TextView tvStudyLength;

  @NonNull
  public final TextView tvStudyLengthLabel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTotalStudyLength;

  /**
   * Only bind calls this, after all ten lookups pass. The six TextView arguments are consecutive
   * and positional, so swapping two, such as tvStudyLength and tvStudyLengthLabel, would compile
   * but point each field at the other's view.
   */
  private CsproActivityStudyPlanSettingBakcupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayoutDaysChoosed,
      @NonNull ConstraintLayout constraintlayoutEffectiveTime,
      @NonNull ConstraintLayout constraintlayoutStudyLength, @NonNull TitleBar titleBar,
      @NonNull TextView tvEffectiveTime, @NonNull TextView tvEffectiveTimeLabel,
      @NonNull TextView tvStudyLength, @NonNull TextView tvStudyLengthLabel,
      @NonNull TextView tvSure, @NonNull TextView tvTotalStudyLength) {
    this.rootView = rootView;
    this.constraintlayoutDaysChoosed = constraintlayoutDaysChoosed;
    this.constraintlayoutEffectiveTime = constraintlayoutEffectiveTime;
    this.constraintlayoutStudyLength = constraintlayoutStudyLength;
    this.titleBar = titleBar;
    this.tvEffectiveTime = tvEffectiveTime;
    this.tvEffectiveTimeLabel = tvEffectiveTimeLabel;
    this.tvStudyLength = tvStudyLength;
    this.tvStudyLengthLabel = tvStudyLengthLabel;
    this.tvSure = tvSure;
    this.tvTotalStudyLength = tvTotalStudyLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout, narrowing the View type that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static CsproActivityStudyPlanSettingBakcupBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root is inflated detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproActivityStudyPlanSettingBakcupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. The parent, if any,
    // only supplies layout params, and attaching happens by hand below. attachToParent true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.cspro_activity_study_plan_setting_bakcup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproActivityStudyPlanSettingBakcupBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    // Lookups run in field order and stop at the first null, so only one missing view is reported
    // even if several are absent.
    missingId: {
      id = R.id.constraintlayout_days_choosed;
      ConstraintLayout constraintlayoutDaysChoosed = rootView.findViewById(id);
      if (constraintlayoutDaysChoosed == null) {
        missingId = "constraintlayoutDaysChoosed";
        break missingId;
      }

      id = R.id.constraintlayout_effective_time;
      ConstraintLayout constraintlayoutEffectiveTime = rootView.findViewById(id);
      if (constraintlayoutEffectiveTime == null) {
        missingId = "constraintlayoutEffectiveTime";
        break missingId;
      }

      id = R.id.constraintlayout_study_length;
      ConstraintLayout constraintlayoutStudyLength = rootView.findViewById(id);
      if (constraintlayoutStudyLength == null) {
        missingId = "constraintlayoutStudyLength";
        break missingId;
      }

      // Example: a root with the three section layouts but no title_bar passes three checks, sets
      // missingId to "titleBar" here, and ends in "Missing required view with ID: titleBar".
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.tv_effective_time;
      TextView tvEffectiveTime = rootView.findViewById(id);
      if (tvEffectiveTime == null) {
        missingId = "tvEffectiveTime";
        break missingId;
      }

      id = R.id.tv_effective_time_label;
      TextView tvEffectiveTimeLabel = rootView.findViewById(id);
      if (tvEffectiveTimeLabel == null) {
        missingId = "tvEffectiveTimeLabel";
        break missingId;
      }

      id = R.id.tv_study_length;
      TextView tvStudyLength = rootView.findViewById(id);
      if (tvStudyLength == null) {
        missingId = "tvStudyLength";
        break missingId;
      }

      id = R.id.tv_study_length_label;
      TextView tvStudyLengthLabel = rootView.findViewById(id);
      if (tvStudyLengthLabel == null) {
        missingId = "tvStudyLengthLabel";
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        missingId = "tvSure";
        break missingId;
      }

      id = R.id.tv_total_study_length;
      TextView tvTotalStudyLength = rootView.findViewById(id);
      if (tvTotalStudyLength == null) {
        missingId = "tvTotalStudyLength";
        break missingId;
      }

      // Reached only when all ten views were found. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new CsproActivityStudyPlanSettingBakcupBinding((ConstraintLayout) rootView,
          constraintlayoutDaysChoosed, constraintlayoutEffectiveTime, constraintlayoutStudyLength,
          titleBar, tvEffectiveTime, tvEffectiveTimeLabel, tvStudyLength, tvStudyLengthLabel,
          tvSure, tvTotalStudyLength);
    }
    // Only reachable through a break, which always assigns missingId first. The message names the
    // Java field, for example "tvSure", not the XML ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
