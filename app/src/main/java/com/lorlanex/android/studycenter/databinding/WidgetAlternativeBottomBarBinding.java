package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * A view binding class for the view "widget_alternative_bottom_bar.xml".
 *
 * Includes a static {@link #inflate} method and a {@link #getRoot} method to access
 * the root view in your code.
 *
 * In addition, it contains direct references to all views with IDs.
 */
public final class WidgetAlternativeBottomBarBinding implements ViewBinding {
  /**
   * The root view of this binding class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID btn_option_1.
   */
  @NonNull
  public final Button btnOption1;

  /**
   * The view with ID btn_option_2.
   */
  @NonNull
  public final Button btnOption2;

  /**
   * Only reached from bind after both buttons are found.
   */
  private WidgetAlternativeBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOption1, @NonNull Button btnOption2) {
    this.rootView = rootView;
    this.btnOption1 = btnOption1;
    this.btnOption2 = btnOption2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link WidgetAlternativeBottomBarBinding}.
   */
  @NonNull
  public static WidgetAlternativeBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result; layout_ attributes on the root are not applied without a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link WidgetAlternativeBottomBarBinding}.
   */
  @NonNull
  public static WidgetAlternativeBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's root, which bind casts below; passing parent
    // still lets its layout params be built.
    View root = inflater.inflate(R.layout.widget_alternative_bottom_bar, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated instance of {@link WidgetAlternativeBottomBarBinding}.
   */
  @NonNull
  public static WidgetAlternativeBottomBarBinding bind(@NonNull View rootView) {
    String missingId;
    // btnOption1 is checked first, so when both are absent the message names btnOption1.
    missingId: {
      missingId = "btnOption1";
      Button btnOption1 = rootView.findViewById(R.id.btn_option_1);
      if (btnOption1 == null) {
        break missingId;
      }

      missingId = "btnOption2";
      Button btnOption2 = rootView.findViewById(R.id.btn_option_2);
      if (btnOption2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is another type.
      return new WidgetAlternativeBottomBarBinding((LinearLayout) rootView, btnOption1,
          btnOption2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
