/*
 * Binds the sc_home_guide_course_hide layout, exposing its root ConstraintLayout and a single
 * ImageView, icon. The inflate overloads build the view tree and delegate to bind. Bind looks icon
 * up once, so callers reuse the stored reference instead of searching again.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScHomeGuideCourseHideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  private ScHomeGuideCourseHideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScHomeGuideCourseHideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive the root's layout parameters from. The
    // root's layout_ attributes are therefore dropped until a container assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScHomeGuideCourseHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_home_guide_course_hide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScHomeGuideCourseHideBinding bind(@NonNull View rootView) {
    String missingId;
    // A tree without R.id.icon leaves the block and throws 'Missing required view with ID: icon'.
    missingId: {
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        missingId = "icon";
        break missingId;
      }
      return new ScHomeGuideCourseHideBinding((ConstraintLayout) rootView, icon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
