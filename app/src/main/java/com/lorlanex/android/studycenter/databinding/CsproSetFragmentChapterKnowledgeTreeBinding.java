/*
 * Binds the chapter knowledge tree layout, whose RelativeLayout root holds a TreeViewList and a
 * LoadingDataStatusView. Inflation runs through bind, which finds the tree first and the status
 * view second. It builds the binding only when both exist, and otherwise throws naming the first
 * one missing.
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

public final class CsproSetFragmentChapterKnowledgeTreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TreeViewList chapterTreeView;

  @NonNull
  public final LoadingDataStatusView statusView;

  private CsproSetFragmentChapterKnowledgeTreeBinding(@NonNull RelativeLayout rootView,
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
  public static CsproSetFragmentChapterKnowledgeTreeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it has no container layout params until added; the
    // three-argument overload accepts a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproSetFragmentChapterKnowledgeTreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the RelativeLayout root is what bind receives. When
    // attachToParent is true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.cspro_set_fragment_chapter_knowledge_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproSetFragmentChapterKnowledgeTreeBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is named in the exception.
    int id;
    String missingId;
    // The tree is checked before the status view, so a layout missing both reports only
    // "chapterTreeView"; a layout missing only the status view reports "statusView".
    missingId: {
      id = R.id.chapter_tree_view;
      missingId = "chapterTreeView";
      TreeViewList chapterTreeView = rootView.findViewById(id);
      if (chapterTreeView == null) {
        break missingId;
      }

      id = R.id.status_view;
      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // The cast holds only if the layout's top element is a RelativeLayout; otherwise
      // ClassCastException is thrown here.
      return new CsproSetFragmentChapterKnowledgeTreeBinding((RelativeLayout) rootView,
          chapterTreeView, statusView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
