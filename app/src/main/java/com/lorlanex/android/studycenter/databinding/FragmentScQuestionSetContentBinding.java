/*
 * Binds the views of R.layout.fragment_sc_question_set_content, a ConstraintLayout root holding a
 * RecyclerView and a LoadingDataStatusView, to typed final fields. Both inflate overloads end in
 * bind, which resolves each view by ID once, so callers read rvScSqContent and scSqStatusView
 * without repeated lookups. The constructor is private, so instances come only from bind.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class FragmentScQuestionSetContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvScSqContent;

  @NonNull
  public final LoadingDataStatusView scSqStatusView;

  private FragmentScQuestionSetContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvScSqContent, @NonNull LoadingDataStatusView scSqStatusView) {
    this.rootView = rootView;
    this.rvScSqContent = rvScSqContent;
    this.scSqStatusView = scSqStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScQuestionSetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScQuestionSetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from the parent,
    // and attaching happens below only on request; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_sc_question_set_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScQuestionSetContentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is named in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.rv_sc_sq_content;
      missingId = "rvScSqContent";
      RecyclerView rvScSqContent = rootView.findViewById(id);
      if (rvScSqContent == null) {
        break missingId;
      }

      id = R.id.sc_sq_status_view;
      missingId = "scSqStatusView";
      LoadingDataStatusView scSqStatusView = rootView.findViewById(id);
      if (scSqStatusView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new FragmentScQuestionSetContentBinding((ConstraintLayout) rootView, rvScSqContent,
          scSqStatusView);
    }
    // The message uses the field name, not the resource name: a missing sc_sq_status_view yields
    // "Missing required view with ID: scSqStatusView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
