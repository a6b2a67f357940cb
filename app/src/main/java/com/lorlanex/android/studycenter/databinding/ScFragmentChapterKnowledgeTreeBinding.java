/*
 * Binds the chapter knowledge tree layout, R.layout.sc_fragment_chapter_knowledge_tree. inflate
 * builds it and passes the root to bind, which finds the tree list and the status view by ID. Both
 * are stored as final references together with the RelativeLayout root, so callers reach the views
 * through fields after a single lookup.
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

public final class ScFragmentChapterKnowledgeTreeBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts the view it is given to this type. getRoot
   * returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TreeViewList chapterTreeView;

  @NonNull
  public final LoadingDataStatusView statusView;

  /**
   * Private, so only bind creates instances, after checking both children against null.
   */
  private ScFragmentChapterKnowledgeTreeBinding(@NonNull RelativeLayout rootView,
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
  public static ScFragmentChapterKnowledgeTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentChapterKnowledgeTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView, so bind gets the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.sc_fragment_chapter_knowledge_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks chapterTreeView before statusView. If both are absent, the exception names
   * chapterTreeView.
   */
  @NonNull
  public static ScFragmentChapterKnowledgeTreeBinding bind(@NonNull View rootView) {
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

      return new ScFragmentChapterKnowledgeTreeBinding((RelativeLayout) rootView, chapterTreeView,
          statusView);
    }
    // Reached only by a break, and the message names the field whose view was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
