/*
 * Holds typed references to the views of the cspro_dialog_three_level layout: a line view, a top
 * image, a RecyclerView and a chapter-name TextView under a ConstraintLayout top view. inflate
 * builds the tree and passes it to bind, which checks the four children in field order. The first
 * one missing stops binding with a NullPointerException naming that field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproDialogThreeLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying R.id.iv_line satisfies the lookup.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final ImageView ivTopLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChapterName;

  private CsproDialogThreeLevelBinding(@NonNull ConstraintLayout rootView, @NonNull View ivLine,
      @NonNull ImageView ivTopLine, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvChapterName) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivTopLine = ivTopLine;
    this.recyclerView = recyclerView;
    this.tvChapterName = tvChapterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproDialogThreeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproDialogThreeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_dialog_three_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproDialogThreeLevelBinding bind(@NonNull View rootView) {
    String missingId;
    // Each name is stored before its lookup, so a break reports the first absent view. For
    // example, a missing R.id.recycler_view yields "Missing required view with ID: recyclerView",
    // and tvChapterName is never looked up.
    missingId: {
      missingId = "ivLine";
      View ivLine = rootView.findViewById(R.id.iv_line);
      if (ivLine == null) {
        break missingId;
      }

      missingId = "ivTopLine";
      ImageView ivTopLine = rootView.findViewById(R.id.iv_top_line);
      if (ivTopLine == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvChapterName";
      TextView tvChapterName = rootView.findViewById(R.id.tv_chapter_name);
      if (tvChapterName == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view of the tree is not a ConstraintLayout.
      return new CsproDialogThreeLevelBinding((ConstraintLayout) rootView, ivLine, ivTopLine,
          recyclerView, tvChapterName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
