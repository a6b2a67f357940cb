/*
 * Binds the fourth setting step's layout: a LinearLayout root with a top ImageView and four
 * TextViews. The inflate overloads build the tree and defer to bind. bind looks up the five
 * children by ID in field order and returns a binding only when all are found. The first absent
 * child produces a NullPointerException carrying its field name.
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

import com.lorlanex.android.studycenter.R;

public final class FragmentCsproNewStudySettingStep4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopTips;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvSetPlan;

  @NonNull
  public final TextView tvTips;

  private FragmentCsproNewStudySettingStep4Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTopTips, @NonNull TextView tvContinue, @NonNull TextView tvFinish,
      @NonNull TextView tvSetPlan, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivTopTips = ivTopTips;
    this.tvContinue = tvContinue;
    this.tvFinish = tvFinish;
    this.tvSetPlan = tvSetPlan;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCsproNewStudySettingStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsproNewStudySettingStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own view; a non-null parent still supplies
    // layout parameters. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_cspro_new_study_setting_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsproNewStudySettingStep4Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its field name set.
    String missingId;
    // With tv_continue and tv_set_plan both absent, the block breaks at tvContinue, and the
    // lookups from tvFinish onward never run.
    lookup: {
      ImageView ivTopTips = rootView.findViewById(R.id.iv_top_tips);
      if (ivTopTips == null) {
        missingId = "ivTopTips";
        break lookup;
      }

      TextView tvContinue = rootView.findViewById(R.id.tv_continue);
      if (tvContinue == null) {
        missingId = "tvContinue";
        break lookup;
      }

      TextView tvFinish = rootView.findViewById(R.id.tv_finish);
      if (tvFinish == null) {
        missingId = "tvFinish";
        break lookup;
      }

      TextView tvSetPlan = rootView.findViewById(R.id.tv_set_plan);
      if (tvSetPlan == null) {
        missingId = "tvSetPlan";
        break lookup;
      }

      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        missingId = "tvTips";
        break lookup;
      }

      // The root cast requires the bound view to be a LinearLayout.
      return new FragmentCsproNewStudySettingStep4Binding((LinearLayout) rootView, ivTopTips,
          tvContinue, tvFinish, tvSetPlan, tvTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
