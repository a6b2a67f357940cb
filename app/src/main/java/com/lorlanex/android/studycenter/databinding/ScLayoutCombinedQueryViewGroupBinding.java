/*
 * Wraps one inflated sc_layout_combined_query_view_group layout. inflate creates the view tree and
 * hands its root to bind. bind looks up the single required child text_title, casts the root to
 * ConstraintLayout and returns an object exposing both. Callers either inflate fresh views or call
 * bind on a view they already hold.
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

public final class ScLayoutCombinedQueryViewGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textTitle;

  private ScLayoutCombinedQueryViewGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutCombinedQueryViewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutCombinedQueryViewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view; attaching happens next, so attachToParent true with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.sc_layout_combined_query_view_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutCombinedQueryViewGroupBinding bind(@NonNull View rootView) {
    TextView textTitle = rootView.findViewById(R.id.text_title);
    if (textTitle == null) {
      String missingId = "textTitle";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ScLayoutCombinedQueryViewGroupBinding((ConstraintLayout) rootView, textTitle);
  }
}
