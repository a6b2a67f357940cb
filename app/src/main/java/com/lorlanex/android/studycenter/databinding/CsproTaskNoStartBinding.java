/*
 * Wraps the cspro_task_no_start layout, holding its ConstraintLayout root together with the
 * empty_view and title_bar children so callers read them as fields instead of looking them up.
 * Both inflate overloads end in bind, which does the lookups once and either returns a fully
 * filled binding or throws, so a binding never holds a null view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.CSProHomeTaskEmptyView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class CsproTaskNoStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CSProHomeTaskEmptyView emptyView;

  @NonNull
  public final TitleBar titleBar;

  private CsproTaskNoStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CSProHomeTaskEmptyView emptyView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no LayoutParams from a parent
   * until the view is added somewhere.
   */
  @NonNull
  public static CsproTaskNoStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproTaskNoStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // without attaching, and attaching is done by hand below; attachToParent true with a null
    // parent therefore fails at addView.
    View root = inflater.inflate(R.layout.cspro_task_no_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproTaskNoStartBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first so the error names the missing view.
    String missingId;
    missingId: {
      missingId = "emptyView";
      CSProHomeTaskEmptyView emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a
      // ConstraintLayout, even after both lookups succeeded.
      return new CsproTaskNoStartBinding((ConstraintLayout) rootView, emptyView, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
