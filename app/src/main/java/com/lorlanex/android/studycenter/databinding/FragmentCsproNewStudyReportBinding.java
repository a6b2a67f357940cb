/*
 * Holds typed references to the report layout: the root NestedScrollView and one required child
 * under the nested_scroll_view ID. Both inflate overloads build the view tree and pass it to bind.
 * bind throws when the child is missing, so neither field is ever null.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class FragmentCsproNewStudyReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private FragmentCsproNewStudyReportBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCsproNewStudyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsproNewStudyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view rather than the parent,
    // while a non-null parent still supplies layout parameters. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_cspro_new_study_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsproNewStudyReportBinding bind(@NonNull View rootView) {
    NestedScrollView nestedScrollView = rootView.findViewById(R.id.nested_scroll_view);
    if (nestedScrollView == null) {
      String missingId = "nestedScrollView";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the bound view itself to be a NestedScrollView.
    return new FragmentCsproNewStudyReportBinding((NestedScrollView) rootView, nestedScrollView);
  }
}
