/*
 * Binds the homework_guide_layout1 resource, a RelativeLayout root with a complete button and a
 * tips text, to final fields; the inflate overloads inflate it and hand the root to bind, which
 * finds both children by ID before constructing the holder.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class HomeworkGuideLayout1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final TextView tipsMessage;

  private HomeworkGuideLayout1Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnComplete, @NonNull TextView tipsMessage) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.tipsMessage = tipsMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkGuideLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkGuideLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but left detached; the addView below then requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.homework_guide_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkGuideLayout1Binding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports which view is missing.
    String missingId;
    missingId: {
      missingId = "btnComplete";
      Button btnComplete = rootView.findViewById(R.id.btn_complete);
      if (btnComplete == null) {
        break missingId;
      }

      missingId = "tipsMessage";
      // R.id.tips_message is also looked up by the layout0 binding; the search is scoped to
      // rootView, so each binding finds its own view.
      TextView tipsMessage = rootView.findViewById(R.id.tips_message);
      if (tipsMessage == null) {
        break missingId;
      }

      return new HomeworkGuideLayout1Binding((RelativeLayout) rootView, btnComplete, tipsMessage);
    }
    // With btnComplete missing, tipsMessage is never searched and the message ends in btnComplete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
