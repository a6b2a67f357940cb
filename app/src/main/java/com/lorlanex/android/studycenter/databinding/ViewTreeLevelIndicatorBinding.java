package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * A view binding class for the view "view_tree_level_indicator.xml".
 *
 * Includes a static {@link #inflate} method and a {@link #getRoot} method to access
 * the root view in your code.
 *
 * In addition, it contains direct references to all views with IDs.
 */
public final class ViewTreeLevelIndicatorBinding implements ViewBinding {
  /**
   * The root view of this binding class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with ID image_line_bottom.
   */
  @NonNull
  public final ImageView imageLineBottom;

  /**
   * The view with ID image_line_top.
   */
  @NonNull
  public final ImageView imageLineTop;

  /**
   * The view with ID image_toggle.
   */
  @NonNull
  public final ImageView imageToggle;

  /**
   * The view with ID tree_level_indicator.
   */
  @NonNull
  public final RelativeLayout treeLevelIndicator;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ViewTreeLevelIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageLineBottom, @NonNull ImageView imageLineTop,
      @NonNull ImageView imageToggle, @NonNull RelativeLayout treeLevelIndicator) {
    this.rootView = rootView;
    this.imageLineBottom = imageLineBottom;
    this.imageLineTop = imageLineTop;
    this.imageToggle = imageToggle;
    this.treeLevelIndicator = treeLevelIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link ViewTreeLevelIndicatorBinding}.
   */
  @NonNull
  public static ViewTreeLevelIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is left detached, and layout_ attributes on it yield no
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link ViewTreeLevelIndicatorBinding}.
   */
  @NonNull
  public static ViewTreeLevelIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.view_tree_level_indicator, parent, false);
    // Needs a non-null parent when true; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated instance of {@link ViewTreeLevelIndicatorBinding}.
   */
  @NonNull
  public static ViewTreeLevelIndicatorBinding bind(@NonNull View rootView) {
    String missingId;
    // On a failed lookup the break skips to the throw with missingId naming that view; lookups run
    // top to bottom, so only the first gap is reported.
    missingId: {
      missingId = "imageLineBottom";
      ImageView imageLineBottom = rootView.findViewById(R.id.image_line_bottom);
      if (imageLineBottom == null) {
        break missingId;
      }

      missingId = "imageLineTop";
      ImageView imageLineTop = rootView.findViewById(R.id.image_line_top);
      if (imageLineTop == null) {
        break missingId;
      }

      missingId = "imageToggle";
      ImageView imageToggle = rootView.findViewById(R.id.image_toggle);
      if (imageToggle == null) {
        break missingId;
      }

      missingId = "treeLevelIndicator";
      // findViewById checks rootView itself too, so this may be the root when the root carries
      // this ID.
      RelativeLayout treeLevelIndicator = rootView.findViewById(R.id.tree_level_indicator);
      if (treeLevelIndicator == null) {
        break missingId;
      }

      // ClassCastException if the root is not a RelativeLayout.
      return new ViewTreeLevelIndicatorBinding((RelativeLayout) rootView, imageLineBottom,
          imageLineTop, imageToggle, treeLevelIndicator);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
