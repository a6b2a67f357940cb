/*
 * Binds the TextView text1 from study_center_frame_text_theme_tab. The layout's views are inflated
 * straight into a caller-supplied parent, which then serves as the binding's root.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyCenterFrameTextThemeTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView text1;

  private StudyCenterFrameTextThemeTabBinding(@NonNull View rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterFrameTextThemeTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is added into it rather than returned on its own. A
    // null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.study_center_frame_text_theme_tab, parent);
    // bind searches the whole parent, so if the parent already holds a view with the text1 ID,
    // that view may be found instead.
    return bind(parent);
  }

  @NonNull
  public static StudyCenterFrameTextThemeTabBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        missingId = "text1";
        break missingId;
      }

      return new StudyCenterFrameTextThemeTabBinding(rootView, text1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
