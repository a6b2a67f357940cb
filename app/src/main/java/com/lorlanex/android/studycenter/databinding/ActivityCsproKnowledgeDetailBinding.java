/*
 * Wraps the activity_cspro_knowledge_detail layout. inflate builds the view tree from the layout
 * resource, and bind looks up the one required child by ID and packages it with the root into an
 * immutable holder. Callers reach the top-level view through getRoot and the text view through
 * tvKnowledgeName.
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

public final class ActivityCsproKnowledgeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvKnowledgeName;

  private ActivityCsproKnowledgeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvKnowledgeName) {
    this.rootView = rootView;
    this.tvKnowledgeName = tvKnowledgeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCsproKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given attachToRoot false, so parent only supplies layout params. When
   * attachToParent is true the root is then added with addView, so parent must be non-null in that
   * case.
   */
  @NonNull
  public static ActivityCsproKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cspro_knowledge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCsproKnowledgeDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_knowledge_name;
      TextView tvKnowledgeName = rootView.findViewById(id);
      if (tvKnowledgeName == null) {
        missingId = "tvKnowledgeName";
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityCsproKnowledgeDetailBinding((ConstraintLayout) rootView, tvKnowledgeName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
