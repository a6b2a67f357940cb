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
 * A view binding class for the view "widget_atv_indicator.xml".
 *
 * Includes a static {@link #inflate} method and a {@link #getRoot} method to access
 * the root view in your code.
 *
 * In addition, it contains direct references to all views with IDs.
 */
public final class WidgetAtvIndicatorBinding implements ViewBinding {
  /**
   * The root view of this binding class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with ID atv_left_indicator.
   */
  @NonNull
  public final RelativeLayout atvLeftIndicator;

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
   * Private constructor; bind supplies every argument only after a non-null lookup.
   */
  private WidgetAtvIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout atvLeftIndicator, @NonNull ImageView imageLineBottom,
      @NonNull ImageView imageLineTop, @NonNull ImageView imageToggle) {
    this.rootView = rootView;
    this.atvLeftIndicator = atvLeftIndicator;
    this.imageLineBottom = imageLineBottom;
    this.imageLineTop = imageLineTop;
    this.imageToggle = imageToggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link WidgetAtvIndicatorBinding}.
   */
  @NonNull
  public static WidgetAtvIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent given: the view comes back detached and layout_ attributes on its root are
    // ignored.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link WidgetAtvIndicatorBinding}.
   */
  @NonNull
  public static WidgetAtvIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so the returned view is this layout's root, which bind needs, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.widget_atv_indicator, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated instance of {@link WidgetAtvIndicatorBinding}.
   */
  @NonNull
  public static WidgetAtvIndicatorBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId holds the name of the lookup in progress, so the break reports exactly the view
    // that came back null.
    missingId: {
      missingId = "atvLeftIndicator";
      // findViewById also tests rootView itself, so the root matches if it carries this ID.
      RelativeLayout atvLeftIndicator = rootView.findViewById(R.id.atv_left_indicator);
      if (atvLeftIndicator == null) {
        break missingId;
      }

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

      // Any root other than a RelativeLayout causes ClassCastException.
      return new WidgetAtvIndicatorBinding((RelativeLayout) rootView, atvLeftIndicator,
          imageLineBottom, imageLineTop, imageToggle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
