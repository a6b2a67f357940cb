/*
 * Wraps the study_goods_right_product_popwindow layout, holding typed references to its
 * ConstraintLayout root and sixteen child views so callers need no lookups of their own. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up every child by id,
 * stops at the first one that is absent and throws; otherwise it passes all of them to the private
 * constructor. The resulting object never changes: every field is final and set once in that
 * constructor.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyGoodsRightProductPopwindowBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; it is named rootLayout because the
   * public rootView field is taken by a child LinearLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView beforeClassView;

  @NonNull
  public final TextView courseDescView;

  @NonNull
  public final TextView courseView;

  @NonNull
  public final TextView downloadView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View lineUpdateTop;

  /**
   * Child LinearLayout with id root_view, distinct from the ConstraintLayout root; despite its
   * name, it is not what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvEbook;

  @NonNull
  public final TextView updateView;

  @NonNull
  public final ImageView viewTriangle;

  @NonNull
  public final TextView zsView;

  /**
   * Called only from bind, which has already checked every argument for null; it stores the
   * references without touching the views.
   */
  private StudyGoodsRightProductPopwindowBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView beforeClassView, @NonNull TextView courseDescView,
      @NonNull TextView courseView, @NonNull TextView downloadView, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull View line6, @NonNull View lineUpdateTop, @NonNull LinearLayout rootView,
      @NonNull TextView tvEbook, @NonNull TextView updateView, @NonNull ImageView viewTriangle,
      @NonNull TextView zsView) {
    this.rootLayout = rootLayout;
    this.beforeClassView = beforeClassView;
    this.courseDescView = courseDescView;
    this.courseView = courseView;
    this.downloadView = downloadView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.lineUpdateTop = lineUpdateTop;
    this.rootView = rootView;
    this.tvEbook = tvEbook;
    this.updateView = updateView;
    this.viewTriangle = viewTriangle;
    this.zsView = zsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StudyGoodsRightProductPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyGoodsRightProductPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, even when attachToParent is true, so parent only
    // supplies layout params here. Attaching happens separately below, and a true flag with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.study_goods_right_product_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static StudyGoodsRightProductPopwindowBinding bind(@NonNull View rootView) {
    // Holds the name of the field currently being looked up, so when a lookup fails the labelled
    // block is left with that field's name still stored.
    String missingId;
    // Each lookup below sets missingId first, then breaks out of this block on null, so reaching
    // the return means all sixteen were found. Lookups run in field order and only the first
    // absent view is reported. For example, if course_view and zs_view are both missing, the
    // message names courseView.
    missingId: {
      missingId = "beforeClassView";
      TextView beforeClassView = rootView.findViewById(R.id.before_class_view);
      if (beforeClassView == null) {
        break missingId;
      }

      missingId = "courseDescView";
      TextView courseDescView = rootView.findViewById(R.id.course_desc_view);
      if (courseDescView == null) {
        break missingId;
      }

      missingId = "courseView";
      TextView courseView = rootView.findViewById(R.id.course_view);
      if (courseView == null) {
        break missingId;
      }

      missingId = "downloadView";
      TextView downloadView = rootView.findViewById(R.id.download_view);
      if (downloadView == null) {
        break missingId;
      }

      missingId = "line1";
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      missingId = "line2";
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      missingId = "line3";
      View line3 = rootView.findViewById(R.id.line3);
      if (line3 == null) {
        break missingId;
      }

      missingId = "line4";
      View line4 = rootView.findViewById(R.id.line4);
      if (line4 == null) {
        break missingId;
      }

      missingId = "line5";
      View line5 = rootView.findViewById(R.id.line5);
      if (line5 == null) {
        break missingId;
      }

      missingId = "line6";
      View line6 = rootView.findViewById(R.id.line6);
      if (line6 == null) {
        break missingId;
      }

      missingId = "lineUpdateTop";
      View lineUpdateTop = rootView.findViewById(R.id.line_update_top);
      if (lineUpdateTop == null) {
        break missingId;
      }

      missingId = "rootView";
      // Named rootView_ because the parameter already uses rootView; this is the child with id
      // root_view, not the parameter.
      LinearLayout rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      missingId = "tvEbook";
      TextView tvEbook = rootView.findViewById(R.id.tv_ebook);
      if (tvEbook == null) {
        break missingId;
      }

      missingId = "updateView";
      TextView updateView = rootView.findViewById(R.id.update_view);
      if (updateView == null) {
        break missingId;
      }

      missingId = "viewTriangle";
      ImageView viewTriangle = rootView.findViewById(R.id.view_triangle);
      if (viewTriangle == null) {
        break missingId;
      }

      missingId = "zsView";
      TextView zsView = rootView.findViewById(R.id.zs_view);
      if (zsView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type fails here
      // with ClassCastException rather than the missing-id error.
      return new StudyGoodsRightProductPopwindowBinding((ConstraintLayout) rootView, beforeClassView,
          courseDescView, courseView, downloadView, line1, line2, line3, line4, line5, line6,
          lineUpdateTop, rootView_, tvEbook, updateView, viewTriangle, zsView);
    }
    // Reached only through a break, so missingId is the first field whose id lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
