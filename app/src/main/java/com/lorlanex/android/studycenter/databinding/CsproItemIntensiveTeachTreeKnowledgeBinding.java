/*
 * Wraps one inflated item layout and keeps typed references to its container, status and title
 * views, so callers reach them through public fields instead of repeated id lookups. Both inflate
 * overloads build the view tree and pass its root to bind, which looks the three views up in order
 * and creates the holder. bind can also be called directly on a view that already has this layout.
 * Because bind casts the root to ConstraintLayout and requires every view, it fails on a layout
 * whose root is another type or that lacks one of the ids.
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

public final class CsproItemIntensiveTeachTreeKnowledgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private CsproItemIntensiveTeachTreeKnowledgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemIntensiveTeachTreeKnowledgeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemIntensiveTeachTreeKnowledgeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters without adding
    // the root. The addView below attaches it only on request, and with attachToParent true a null
    // parent makes that call throw.
    View root = inflater.inflate(R.layout.cspro_item_intensive_teach_tree_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemIntensiveTeachTreeKnowledgeBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "container";
      ConstraintLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "status";
      TextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new CsproItemIntensiveTeachTreeKnowledgeBinding((ConstraintLayout) rootView, container,
          status, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
