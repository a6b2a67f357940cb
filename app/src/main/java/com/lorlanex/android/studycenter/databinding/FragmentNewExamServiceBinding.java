/*
 * Inflates or binds the layout fragment_new_exam_service and exposes its single HqwxRefreshLayout
 * child alongside the ConstraintLayout root. The inflate overloads forward to bind, which throws
 * when service_refresh_layout is not found and otherwise builds the binding.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.studycenter.R;

public final class FragmentNewExamServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HqwxRefreshLayout serviceRefreshLayout;

  private FragmentNewExamServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull HqwxRefreshLayout serviceRefreshLayout) {
    this.rootView = rootView;
    this.serviceRefreshLayout = serviceRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewExamServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewExamServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned; attachToParent true then adds it through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_exam_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewExamServiceBinding bind(@NonNull View rootView) {
    String missingId;
    // With one lookup, the label only routes a missing service_refresh_layout to the throw below
    // with missingId set to "serviceRefreshLayout".
    missingId: {
      missingId = "serviceRefreshLayout";
      HqwxRefreshLayout serviceRefreshLayout = rootView.findViewById(R.id.service_refresh_layout);
      if (serviceRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new FragmentNewExamServiceBinding((ConstraintLayout) rootView, serviceRefreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
