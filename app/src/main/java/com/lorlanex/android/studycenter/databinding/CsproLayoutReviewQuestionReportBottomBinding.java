/*
 * Binds the report bottom layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up six child views by ID in a fixed order and
 * stores them, with the root, in one immutable instance. The first lookup that returns null stops
 * the chain and throws, so any instance that exists holds every view. Callers can either inflate a
 * fresh tree or call bind on a view already inflated from the same layout.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * A view binding for the cspro_layout_review_question_report_bottom.xml layout file.
 */
public final class CsproLayoutReviewQuestionReportBottomBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final RecyclerView recommendRecycleView;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final RecyclerView reviewRecycleView;

  @NonNull
  public final TextView textBeginStudy;

  @NonNull
  public final TextView textTips;

  /**
   * Private, so every instance comes from bind after all six lookups have succeeded.
   */
  private CsproLayoutReviewQuestionReportBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout recommendLayout, @NonNull RecyclerView recommendRecycleView,
      @NonNull LinearLayout reviewLayout, @NonNull RecyclerView reviewRecycleView,
      @NonNull TextView textBeginStudy, @NonNull TextView textTips) {
    this.rootView = rootView;
    this.recommendLayout = recommendLayout;
    this.recommendRecycleView = recommendRecycleView;
    this.reviewLayout = reviewLayout;
    this.reviewRecycleView = reviewRecycleView;
    this.textBeginStudy = textBeginStudy;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutReviewQuestionReportBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view and binds all the view references for a new instance of the
   * layout file.
   */
  @NonNull
  public static CsproLayoutReviewQuestionReportBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the inflater uses parent only to build layout
    // parameters and the add happens below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.cspro_layout_review_question_report_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutReviewQuestionReportBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first; a missing view breaks out to the throw below.
    String missingId;
    // findViewById searches rootView and all its descendants, so these views may sit at any depth
    // under the root.
    missingId: {
      missingId = "recommendLayout";
      LinearLayout recommendLayout = rootView.findViewById(R.id.recommend_layout);
      if (recommendLayout == null) {
        break missingId;
      }

      // Example: if this lookup returns null, missingId is "recommendRecycleView" and the
      // exception reads "Missing required view with ID: recommendRecycleView". The later views are
      // never searched.
      missingId = "recommendRecycleView";
      RecyclerView recommendRecycleView = rootView.findViewById(R.id.recommend_recycle_view);
      if (recommendRecycleView == null) {
        break missingId;
      }

      missingId = "reviewLayout";
      LinearLayout reviewLayout = rootView.findViewById(R.id.review_layout);
      if (reviewLayout == null) {
        break missingId;
      }

      missingId = "reviewRecycleView";
      RecyclerView reviewRecycleView = rootView.findViewById(R.id.review_recycle_view);
      if (reviewRecycleView == null) {
        break missingId;
      }

      missingId = "textBeginStudy";
      TextView textBeginStudy = rootView.findViewById(R.id.text_begin_study);
      if (textBeginStudy == null) {
        break missingId;
      }

      missingId = "textTips";
      TextView textTips = rootView.findViewById(R.id.text_tips);
      if (textTips == null) {
        break missingId;
      }

      // The cast needs the view given to bind to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException, and only after every lookup has succeeded.
      return new CsproLayoutReviewQuestionReportBottomBinding((ConstraintLayout) rootView,
          recommendLayout, recommendRecycleView, reviewLayout, reviewRecycleView, textBeginStudy,
          textTips);
    }
    // Reached only through a break, so missingId names the first view in lookup order that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
