/*
 * Binds a single-text tab layout that is inflated into a caller-supplied parent. inflate adds the
 * layout to the parent and then binds the parent itself, so getRoot returns that parent and text1
 * is the TextView found beneath it.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class MaterialCourseTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView text1;

  private MaterialCourseTabBinding(@NonNull View rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialCourseTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent. findViewById returns the first
    // match it finds, so a text1 view that parent already holds may be bound instead of the new
    // one.
    inflater.inflate(R.layout.material_course_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static MaterialCourseTabBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "text1";
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      return new MaterialCourseTabBinding(rootView, text1);
    }
    // Reached only when no text1 view exists under the root, giving "Missing required view with
    // ID: text1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
