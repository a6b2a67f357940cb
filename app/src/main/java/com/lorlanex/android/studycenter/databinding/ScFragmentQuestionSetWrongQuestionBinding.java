/*
 * Binds R.layout.sc_fragment_question_set_wrong_question. inflate builds the layout, and bind
 * finds a TreeViewList and a status view in it, keeping both with the RelativeLayout root. Its
 * fields match the chapter knowledge tree binding's, but each class inflates and binds its own
 * layout resource.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.tree.treeview.TreeViewList;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class ScFragmentQuestionSetWrongQuestionBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout. getRoot returns this exact object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TreeViewList chapterTreeView;

  @NonNull
  public final LoadingDataStatusView statusView;

  /**
   * Private, so instances come only from bind, once both children are known to be non-null.
   */
  private ScFragmentQuestionSetWrongQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull TreeViewList chapterTreeView, @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.chapterTreeView = chapterTreeView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentQuestionSetWrongQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentQuestionSetWrongQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. Attaching is done by addView only when
    // asked, so bind still gets the layout root.
    View root = inflater.inflate(R.layout.sc_fragment_question_set_wrong_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds chapterTreeView first, then statusView. The first view missing stops the search and is
   * named in the exception.
   */
  @NonNull
  public static ScFragmentQuestionSetWrongQuestionBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "chapterTreeView";
      TreeViewList chapterTreeView = rootView.findViewById(R.id.chapter_tree_view);
      if (chapterTreeView == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ScFragmentQuestionSetWrongQuestionBinding((RelativeLayout) rootView,
          chapterTreeView, statusView);
    }
    // Reached only by a break, naming the field whose view was absent, e.g. statusView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
