/*
 * Holds the five views of the knowledge review header, a ConstraintLayout with an image line and
 * four text views. inflate builds the layout, attaches it to the parent only when attachToParent
 * is true, and passes the root to bind. bind looks each id up below the root and fails with the
 * name of the first one not found. Each binding keeps the root and views it was built from and
 * adds no other state.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutCsproKnowledgeReviewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so the view at the id line must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvKnowledgeName;

  @NonNull
  public final TextView tvLearnTime;

  @NonNull
  public final TextView tvMastery;

  private LayoutCsproKnowledgeReviewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView line, @NonNull TextView tv1, @NonNull TextView tvKnowledgeName,
      @NonNull TextView tvLearnTime, @NonNull TextView tvMastery) {
    this.rootView = rootView;
    this.line = line;
    this.tv1 = tv1;
    this.tvKnowledgeName = tvKnowledgeName;
    this.tvLearnTime = tvLearnTime;
    this.tvMastery = tvMastery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCsproKnowledgeReviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCsproKnowledgeReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; the root is added by the addView call when
    // attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cspro_knowledge_review_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCsproKnowledgeReviewHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "line";
      ImageView line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "tv1";
      // The id looked up is tv_1 while the name reported on failure is tv1, so the exception text
      // uses field names, not resource ids.
      TextView tv1 = rootView.findViewById(R.id.tv_1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "tvKnowledgeName";
      TextView tvKnowledgeName = rootView.findViewById(R.id.tv_knowledge_name);
      if (tvKnowledgeName == null) {
        break missingId;
      }

      missingId = "tvLearnTime";
      TextView tvLearnTime = rootView.findViewById(R.id.tv_learn_time);
      if (tvLearnTime == null) {
        break missingId;
      }

      missingId = "tvMastery";
      TextView tvMastery = rootView.findViewById(R.id.tv_mastery);
      if (tvMastery == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, the same type getRoot declares.
      return new LayoutCsproKnowledgeReviewHeaderBinding((ConstraintLayout) rootView, line, tv1,
          tvKnowledgeName, tvLearnTime, tvMastery);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
