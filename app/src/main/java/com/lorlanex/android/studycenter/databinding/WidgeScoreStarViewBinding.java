package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * A view binding class for the view "widge_score_star_view.xml".
 *
 * Includes a static {@link #inflate} method and a {@link #getRoot} method to access
 * the root view in your code.
 *
 * In addition, it contains direct references to all views with IDs.
 */
public final class WidgeScoreStarViewBinding implements ViewBinding {
  /**
   * The root view of this binding class.
   */
  @NonNull
  private final View rootView;

  /**
   * The view with ID first_star_view.
   */
  @NonNull
  public final ImageView firstStarView;

  /**
   * The view with ID second_star_view.
   */
  @NonNull
  public final ImageView secondStarView;

  /**
   * The view with ID third_star_view.
   */
  @NonNull
  public final ImageView thirdStarView;

  /**
   * rootView is the parent given to inflate, or whatever view was passed to bind.
   */
  private WidgeScoreStarViewBinding(@NonNull View rootView, @NonNull ImageView firstStarView,
      @NonNull ImageView secondStarView, @NonNull ImageView thirdStarView) {
    this.rootView = rootView;
    this.firstStarView = firstStarView;
    this.secondStarView = secondStarView;
    this.thirdStarView = thirdStarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link WidgeScoreStarViewBinding}.
   */
  @NonNull
  public static WidgeScoreStarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforced at runtime because the annotation is not; the layout's children go directly into
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent immediately; repeated calls on one parent add the three stars again, and
    // bind then finds the first set.
    inflater.inflate(R.layout.widge_score_star_view, parent);
    return bind(parent);
  }

  /**
   * Binds an inflated instance of {@link WidgeScoreStarViewBinding}.
   */
  @NonNull
  public static WidgeScoreStarViewBinding bind(@NonNull View rootView) {
    // missingId is assigned before each lookup so the exception names the first absent star view.
    String missingId;
    missingId: {
      missingId = "firstStarView";
      ImageView firstStarView = rootView.findViewById(R.id.first_star_view);
      if (firstStarView == null) {
        break missingId;
      }

      missingId = "secondStarView";
      ImageView secondStarView = rootView.findViewById(R.id.second_star_view);
      if (secondStarView == null) {
        break missingId;
      }

      missingId = "thirdStarView";
      ImageView thirdStarView = rootView.findViewById(R.id.third_star_view);
      if (thirdStarView == null) {
        break missingId;
      }

      // No cast: any View root is accepted.
      return new WidgeScoreStarViewBinding(rootView, firstStarView, secondStarView, thirdStarView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
