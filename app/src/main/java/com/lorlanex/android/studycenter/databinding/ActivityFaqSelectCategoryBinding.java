/*
 * Binds the activity_faq_select_category layout: a RelativeLayout root with a RecyclerView, a
 * TextView and a TitleBar. inflate builds the tree and hands its root to bind, which finds the
 * three children by ID and constructs the binding only when all are present.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityFaqSelectCategoryBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, narrowing the ViewBinding return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textOtherQuestion;

  @NonNull
  public final TitleBar titleBar;

  private ActivityFaqSelectCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textOtherQuestion,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textOtherQuestion = textOtherQuestion;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root. addView below does the optional
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_faq_select_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqSelectCategoryBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Checks recycler_view, then text_other_question, then title_bar. The first missing one is
    // named in the NullPointerException, and later IDs are not looked up.
    missingId: {
      id = R.id.recycler_view;
      // A view with this ID but not a RecyclerView throws ClassCastException at this assignment.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.text_other_question;
      TextView textOtherQuestion = rootView.findViewById(id);
      if (textOtherQuestion == null) {
        missingId = "textOtherQuestion";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout.
      return new ActivityFaqSelectCategoryBinding((RelativeLayout) rootView, recyclerView,
          textOtherQuestion, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
