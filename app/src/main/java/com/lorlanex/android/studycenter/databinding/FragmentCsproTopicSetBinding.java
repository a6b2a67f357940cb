/*
 * Binds the fragment_cspro_topic_set layout, whose root is a RelativeLayout, to a RecyclerView and
 * a loading status view. The inflate overloads inflate the layout and pass it to bind, which finds
 * both children in order and builds the binding, or throws a NullPointerException that names the
 * first child it could not find.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class FragmentCsproTopicSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvChapterTree;

  @NonNull
  public final LoadingDataStatusView statusView;

  private FragmentCsproTopicSetBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvChapterTree, @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.rvChapterTree = rvChapterTree;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCsproTopicSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCsproTopicSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the root is added by hand afterwards. A true
    // attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_cspro_topic_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCsproTopicSetBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Breaking out of this block skips the constructor. For example, if rv_chapter_tree exists but
    // status_view does not, the message ends in statusView.
    missingId: {
      missingId = "rvChapterTree";
      RecyclerView rvChapterTree = rootView.findViewById(R.id.rv_chapter_tree);
      if (rvChapterTree == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException.
      return new FragmentCsproTopicSetBinding((RelativeLayout) rootView, rvChapterTree, statusView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
