/*
 * Holds eleven required views of the live lesson layout, found once under an inflated root.
 * inflate builds the tree from R.layout.study_center_node_product_live_lesson and passes the root
 * to bind. bind can also be called on a tree inflated elsewhere. Its fields match the product
 * lesson binding except that scRecordTopLine is absent, while the lookup order, null handling and
 * exception work the same way. A returned instance has all fields set and never changes them.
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

public final class StudyCenterNodeProductLiveLessonBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot; this is a different field from rootView, which is the
   * view found by R.id.root_view.
   */
  @NonNull
  private final ConstraintLayout root;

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
   * Private, so an instance exists only after bind has found all eleven views.
   */
  private StudyCenterNodeProductLiveLessonBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView iconTv, @NonNull MediumBoldTextView indexTv, @NonNull TextView lastTv,
      @NonNull TextView nameView, @NonNull TextView rightTv, @NonNull ConstraintLayout rootView,
      @NonNull TextView scTvResourseType, @NonNull View slideView, @NonNull TextView startTv,
      @NonNull TextView tagTv, @NonNull TextView timeTv) {
    this.root = root;
    this.iconTv = iconTv;
    this.indexTv = indexTv;
    this.lastTv = lastTv;
    this.nameView = nameView;
    this.rightTv = rightTv;
    this.rootView = rootView;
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
  public static StudyCenterNodeProductLiveLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterNodeProductLiveLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root rather than the parent; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.study_center_node_product_live_lesson, parent, false);
    // Needs a non-null parent in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterNodeProductLiveLessonBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so the error reports the first missing view.
    String missingId;
    // A break from any null check skips the return, so the throw after the block is the only exit
    // for a failed lookup.
    missingId: {
      missingId = "iconTv";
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
      // The underscore keeps the rootView parameter from being hidden for the later lookups and
      // the cast.
      ConstraintLayout rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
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

      // Reached only when none of the eleven lookups broke out; the cast needs the root to be a
      // ConstraintLayout.
      return new StudyCenterNodeProductLiveLessonBinding((ConstraintLayout) rootView, iconTv,
          indexTv, lastTv, nameView, rightTv, rootView_, scTvResourseType, slideView, startTv,
          tagTv, timeTv);
    }
    // For example, with R.id.slide_view absent, seven lookups pass and the message ends in
    // "slideView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
