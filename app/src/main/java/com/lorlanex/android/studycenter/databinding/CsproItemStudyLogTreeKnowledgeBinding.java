/*
 * Gives typed access to the container LinearLayout and the status and title TextViews of the
 * cspro_item_study_log_tree_knowledge layout. Both inflate overloads build the hierarchy and pass
 * its root to bind. bind looks up each child by ID and builds an instance only once all three are
 * found. It also works on a root that was inflated some other way.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproItemStudyLogTreeKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once one
   * exists.
   */
  private CsproItemStudyLogTreeKnowledgeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemStudyLogTreeKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemStudyLogTreeKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it, and attaching is left
    // to addView below. Passing attachToParent true with a null parent therefore fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.cspro_item_study_log_tree_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemStudyLogTreeKnowledgeBinding bind(@NonNull View rootView) {
    // Each lookup that fails records the field name and leaves the block to throw.
    String missingId;
    missingId: {
      LinearLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        missingId = "container";
        break missingId;
      }

      TextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        missingId = "status";
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CsproItemStudyLogTreeKnowledgeBinding((LinearLayout) rootView, container, status,
          title);
    }
    // Only the first missing view is named: a root lacking status gives "Missing required view
    // with ID: status" even if title is missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
