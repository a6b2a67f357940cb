/*
 * Binds the sc_home_list_item_course_title layout, holding the TextViews textOption and textTitle
 * beneath a ConstraintLayout root. Both inflate overloads end in bind, which looks the two views
 * up in order and builds the instance only if both exist. Bind can also wrap a tree inflated by
 * other code.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScHomeListItemCourseTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textOption;

  @NonNull
  public final TextView textTitle;

  private ScHomeListItemCourseTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textOption, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textOption = textOption;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScHomeListItemCourseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScHomeListItemCourseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only informs the root's layout parameters. Attaching happens in the
    // explicit addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sc_home_list_item_course_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScHomeListItemCourseTitleBinding bind(@NonNull View rootView) {
    String missingId;
    // textOption is checked before textTitle, so a tree missing both reports 'textOption'. A tree
    // missing only text_title reports 'textTitle'.
    missingId: {
      TextView textOption = rootView.findViewById(R.id.text_option);
      if (textOption == null) {
        missingId = "textOption";
        break missingId;
      }
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        missingId = "textTitle";
        break missingId;
      }
      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ScHomeListItemCourseTitleBinding((ConstraintLayout) rootView, textOption,
          textTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
