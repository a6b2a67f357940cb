/*
 * Binds the sc_question_set_tab layout, whose content is inflated straight into a parent supplied
 * by the caller. That parent then serves as the binding's root, and text1 is its one required
 * view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScQuestionSetTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView text1;

  private ScQuestionSetTabBinding(@NonNull View rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScQuestionSetTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent is rejected here before
    // the inflater could attach to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sc_question_set_tab, parent);
    // Binding against parent makes getRoot return parent itself, and the text1 search covers
    // everything in parent, not only the newly inflated views.
    return bind(parent);
  }

  @NonNull
  public static ScQuestionSetTabBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "text1";
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      return new ScQuestionSetTabBinding(rootView, text1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
