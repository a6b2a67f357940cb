/*
 * Binds the second setting step's layout: a LinearLayout root with a TagFlowLayout of days, a
 * NestedScrollView and four TextViews. The inflate overloads create the tree and hand it to bind.
 * bind looks each child up by ID in the order the fields are declared and stops at the first one
 * that is absent. A caller therefore gets either a binding whose six child fields are all
 * non-null, or a NullPointerException naming one field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.lorlanex.android.studycenter.R;

public final class FragmentCsproNewStudySettingStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout dayFlowLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvBottomDesc;

  @NonNull
  public final TextView tvBottomDesc1;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has checked every argument for null.
   */
  private FragmentCsproNewStudySettingStep2Binding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout dayFlowLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView tvBottomDesc, @NonNull TextView tvBottomDesc1, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dayFlowLayout = dayFlowLayout;
    this.nestedScrollView = nestedScrollView;
    this.tvBottomDesc = tvBottomDesc;
    this.tvBottomDesc1 = tvBottomDesc1;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCsproNewStudySettingStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsproNewStudySettingStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflated view as the return value while the parent only provides
    // layout parameters. attachToParent true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_cspro_new_study_setting_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsproNewStudySettingStep2Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its field name set.
    String missingId;
    // Lookups run in field order, so when several views are missing the message names the
    // earliest. For example, if both tv_desc and tv_title are absent, it reports tvDesc.
    lookup: {
      TagFlowLayout dayFlowLayout = rootView.findViewById(R.id.day_flow_layout);
      if (dayFlowLayout == null) {
        missingId = "dayFlowLayout";
        break lookup;
      }

      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nested_scroll_view);
      if (nestedScrollView == null) {
        missingId = "nestedScrollView";
        break lookup;
      }

      TextView tvBottomDesc = rootView.findViewById(R.id.tv_bottom_desc);
      if (tvBottomDesc == null) {
        missingId = "tvBottomDesc";
        break lookup;
      }

      TextView tvBottomDesc1 = rootView.findViewById(R.id.tv_bottom_desc1);
      if (tvBottomDesc1 == null) {
        missingId = "tvBottomDesc1";
        break lookup;
      }

      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        missingId = "tvDesc";
        break lookup;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break lookup;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new FragmentCsproNewStudySettingStep2Binding((LinearLayout) rootView, dayFlowLayout,
          nestedScrollView, tvBottomDesc, tvBottomDesc1, tvDesc, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
