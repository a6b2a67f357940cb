/*
 * Binds the activity_faq_relative_question layout, whose RelativeLayout root holds a FrameLayout
 * container and a TitleBar. inflate builds the tree and bind finds both children by ID, throwing
 * before construction if either is absent, so both public fields are always non-null.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityFaqRelativeQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout idFragmentContent;

  @NonNull
  public final TitleBar titleBar;

  private ActivityFaqRelativeQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout idFragmentContent, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.idFragmentContent = idFragmentContent;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqRelativeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqRelativeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind gets the layout's root, not the parent.
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_faq_relative_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqRelativeQuestionBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Checks id_fragment_content before title_bar. The first one missing is named in the
    // exception, and any later ID is not looked up.
    missingId: {
      id = R.id.id_fragment_content;
      FrameLayout idFragmentContent = rootView.findViewById(id);
      if (idFragmentContent == null) {
        missingId = "idFragmentContent";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new ActivityFaqRelativeQuestionBinding((RelativeLayout) rootView, idFragmentContent,
          titleBar);
    }
    // For example, without title_bar the message ends with "titleBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
