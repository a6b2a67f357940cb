/*
 * Binds a layout that is inflated straight into a given parent; the parent itself serves as the
 * binding's root, and text1 is looked up beneath it.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public final class CsproQuestionSetTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CanvasClipTextView text1;

  private CsproQuestionSetTabBinding(@NonNull View rootView, @NonNull CanvasClipTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproQuestionSetTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at run time, so a null parent is rejected here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so bind
    // is given parent rather than a separate inflated view.
    inflater.inflate(R.layout.cspro_question_set_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static CsproQuestionSetTabBinding bind(@NonNull View rootView) {
    // rootView is not cast, so any View can serve as the root as long as text1 can be found from
    // it.
    CanvasClipTextView text1 = rootView.findViewById(R.id.text1);
    if (text1 == null) {
      String missingId = "text1";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    } else {
      return new CsproQuestionSetTabBinding(rootView, text1);
    }
  }
}
