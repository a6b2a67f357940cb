/*
 * Collects the twelve required child views of the product lesson layout into final fields in one
 * pass. Callers get an instance from inflate, which builds the tree from
 * R.layout.study_center_node_product_lesson, or from bind when the tree already exists; both paths
 * end in bind. bind checks the ids in a fixed order and throws on the first absent one, so a
 * returned binding never holds a null field. Unlike the live lesson binding, this one also
 * requires scRecordTopLine.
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
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

public final class StudyCenterNodeProductLessonBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot; the public rootView field is the view with id root_view.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed ImageView, although the same id name is a CanvasClipTextView in the node product item
   * binding; each binding takes its types from its own layout.
   */
  @NonNull
  public final ImageView iconTv;

  @NonNull
  public final MediumBoldTextView indexTv;

  @NonNull
  public final TextView lastTv;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View scRecordTopLine;

  @NonNull
  public final TextView scTvResourseType;

  @NonNull
  public final View slideView;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Only bind calls this, after all twelve lookups have succeeded.
   */
  private StudyCenterNodeProductLessonBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView iconTv, @NonNull MediumBoldTextView indexTv, @NonNull TextView lastTv,
      @NonNull TextView nameView, @NonNull TextView rightTv, @NonNull ConstraintLayout rootView,
      @NonNull View scRecordTopLine, @NonNull TextView scTvResourseType, @NonNull View slideView,
      @NonNull TextView startTv, @NonNull TextView tagTv, @NonNull TextView timeTv) {
    this.root = root;
    this.iconTv = iconTv;
    this.indexTv = indexTv;
    this.lastTv = lastTv;
    this.nameView = nameView;
    this.rightTv = rightTv;
    this.rootView = rootView;
    this.scRecordTopLine = scRecordTopLine;
    this.scTvResourseType = scTvResourseType;
    this.slideView = slideView;
    this.startTv = startTv;
    this.tagTv = tagTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StudyCenterNodeProductLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterNodeProductLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is left to the next step so
    // that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.study_center_node_product_lesson, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterNodeProductLessonBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so the error reports the first missing view.
    String missingId;
    missingId: {
      missingId = "iconTv";
      // findViewById takes its return type from this assignment, so a view of another class under
      // this id raises ClassCastException instead of reaching the null check.
      ImageView iconTv = rootView.findViewById(R.id.icon_tv);
      if (iconTv == null) {
        break missingId;
      }

      missingId = "indexTv";
      MediumBoldTextView indexTv = rootView.findViewById(R.id.index_tv);
      if (indexTv == null) {
        break missingId;
      }

      missingId = "lastTv";
      TextView lastTv = rootView.findViewById(R.id.last_tv);
      if (lastTv == null) {
        break missingId;
      }

      missingId = "nameView";
      TextView nameView = rootView.findViewById(R.id.name_view);
      if (nameView == null) {
        break missingId;
      }

      missingId = "rightTv";
      TextView rightTv = rootView.findViewById(R.id.right_tv);
      if (rightTv == null) {
        break missingId;
      }

      missingId = "rootView";
      // Named with an underscore so the rootView parameter stays usable for the remaining lookups
      // and the final cast.
      ConstraintLayout rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      missingId = "scRecordTopLine";
      // The live lesson binding has no lookup for this id.
      View scRecordTopLine = rootView.findViewById(R.id.sc_record_top_line);
      if (scRecordTopLine == null) {
        break missingId;
      }

      missingId = "scTvResourseType";
      TextView scTvResourseType = rootView.findViewById(R.id.sc_tv_resourse_type);
      if (scTvResourseType == null) {
        break missingId;
      }

      missingId = "slideView";
      View slideView = rootView.findViewById(R.id.slide_view);
      if (slideView == null) {
        break missingId;
      }

      missingId = "startTv";
      TextView startTv = rootView.findViewById(R.id.start_tv);
      if (startTv == null) {
        break missingId;
      }

      missingId = "tagTv";
      TextView tagTv = rootView.findViewById(R.id.tag_tv);
      if (tagTv == null) {
        break missingId;
      }

      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new StudyCenterNodeProductLessonBinding((ConstraintLayout) rootView, iconTv, indexTv,
          lastTv, nameView, rightTv, rootView_, scRecordTopLine, scTvResourseType, slideView,
          startTv, tagTv, timeTv);
    }
    // For example, a layout lacking R.id.tag_tv passes ten lookups and fails with a message ending
    // in "tagTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
