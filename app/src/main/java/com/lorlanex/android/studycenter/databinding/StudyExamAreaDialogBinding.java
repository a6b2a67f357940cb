/*
 * Binds the study_exam_area_dialog layout, whose root is a RelativeLayout, to seven typed
 * children: two plain Views, a RecyclerView, an ImageView and three TextViews. Inflating and
 * binding are split, so a caller can also bind a root it inflated elsewhere. bind resolves the
 * children in declaration order and stops at the first one that is absent, so a returned binding
 * carries all seven references.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyExamAreaDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bgView and lineView are typed only as View, so their lookups need no cast and accept any
   * widget.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView scIvClose;

  @NonNull
  public final TextView scTvSelectArea;

  @NonNull
  public final TextView scTvSelectAreaTitle;

  @NonNull
  public final TextView scTvTitle;

  private StudyExamAreaDialogBinding(@NonNull RelativeLayout rootView, @NonNull View bgView,
      @NonNull View lineView, @NonNull RecyclerView recyclerView, @NonNull ImageView scIvClose,
      @NonNull TextView scTvSelectArea, @NonNull TextView scTvSelectAreaTitle,
      @NonNull TextView scTvTitle) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.scIvClose = scIvClose;
    this.scTvSelectArea = scTvSelectArea;
    this.scTvSelectAreaTitle = scTvSelectAreaTitle;
    this.scTvTitle = scTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyExamAreaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyExamAreaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only influences layout params here; attaching, if requested, is
    // done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.study_exam_area_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyExamAreaDialogBinding bind(@NonNull View rootView) {
    // Each lookup first records the name of the view it expects, for the error message.
    String missingId;
    // With seven lookups, the reported name is the earliest absent one: if line_view and
    // sc_tv_title are both missing, the block breaks at the second lookup and reports "lineView".
    missingId: {
      missingId = "bgView";
      View bgView = rootView.findViewById(R.id.bg_view);
      if (bgView == null) {
        break missingId;
      }

      missingId = "lineView";
      View lineView = rootView.findViewById(R.id.line_view);
      if (lineView == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // A view under recycler_view that is not a RecyclerView throws ClassCastException instead of
      // the missing-view exception.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "scIvClose";
      ImageView scIvClose = (ImageView) rootView.findViewById(R.id.sc_iv_close);
      if (scIvClose == null) {
        break missingId;
      }

      missingId = "scTvSelectArea";
      TextView scTvSelectArea = (TextView) rootView.findViewById(R.id.sc_tv_select_area);
      if (scTvSelectArea == null) {
        break missingId;
      }

      missingId = "scTvSelectAreaTitle";
      TextView scTvSelectAreaTitle = (TextView) rootView.findViewById(R.id.sc_tv_select_area_title);
      if (scTvSelectAreaTitle == null) {
        break missingId;
      }

      missingId = "scTvTitle";
      TextView scTvTitle = (TextView) rootView.findViewById(R.id.sc_tv_title);
      if (scTvTitle == null) {
        break missingId;
      }

      // Also throws ClassCastException if the root is not a RelativeLayout, even after every child
      // lookup succeeded.
      return new StudyExamAreaDialogBinding((RelativeLayout) rootView, bgView, lineView,
          recyclerView, scIvClose, scTvSelectArea, scTvSelectAreaTitle, scTvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
