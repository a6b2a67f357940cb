/*
 * Gives typed access to the three text views of the study_center_related_issues_item layout, whose
 * root must be a ConstraintLayout. The inflate overloads create the tree and defer to bind. bind
 * looks up tv_ask_title, tv_likes and tv_look in that order and builds the binding only when all
 * three exist.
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

public final class StudyCenterRelatedIssuesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAskTitle;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvLook;

  private StudyCenterRelatedIssuesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAskTitle, @NonNull TextView tvLikes, @NonNull TextView tvLook) {
    this.rootView = rootView;
    this.tvAskTitle = tvAskTitle;
    this.tvLikes = tvLikes;
    this.tvLook = tvLook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterRelatedIssuesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterRelatedIssuesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // The addView below attaches only on request and throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.study_center_related_issues_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterRelatedIssuesItemBinding bind(@NonNull View rootView) {
    String missingId;
    missing: {
      TextView tvAskTitle = rootView.findViewById(R.id.tv_ask_title);
      if (tvAskTitle == null) {
        missingId = "tvAskTitle";
        break missing;
      }

      // If tv_ask_title was found but tv_likes is missing, the thrown message ends in tvLikes and
      // tv_look is never looked up.
      TextView tvLikes = rootView.findViewById(R.id.tv_likes);
      if (tvLikes == null) {
        missingId = "tvLikes";
        break missing;
      }

      TextView tvLook = rootView.findViewById(R.id.tv_look);
      if (tvLook == null) {
        missingId = "tvLook";
        break missing;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new StudyCenterRelatedIssuesItemBinding((ConstraintLayout) rootView, tvAskTitle,
          tvLikes, tvLook);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
