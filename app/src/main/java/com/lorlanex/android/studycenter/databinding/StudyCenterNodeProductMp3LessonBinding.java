/*
 * Wraps the view tree of the study_center_node_product_mp3_lesson layout and exposes eleven of its
 * child views as final fields, so callers can use them without repeated lookups. A caller gets an
 * instance in one of two ways: from inflate, which builds the tree and hands it to bind, or from
 * bind directly on an existing tree. bind resolves every id once and throws at the first one that
 * is absent. The instance holds no state beyond these view references.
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

/**
 * <pre>
 *     desc   : mp3课
 * </pre>
 */
public final class StudyCenterNodeProductMp3LessonBinding implements ViewBinding {
  /**
   * The outer root returned by getRoot. It is a separate field from the public rootView, which is
   * whatever view bind finds under R.id.root_view, so the two names must not be swapped.
   */
  @NonNull
  private final ConstraintLayout rootView_;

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

  /**
   * Resolved by id inside the tree rather than being the tree's root. findViewById also tests the
   * view it is called on, so this is the same object as rootView_ only if the outer root carries
   * that id.
   */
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
   * Private so instances come only from bind, which has already checked every argument for null.
   * The rootView2 parameter fills the public rootView field.
   */
  private StudyCenterNodeProductMp3LessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconTv, @NonNull MediumBoldTextView indexTv, @NonNull TextView lastTv,
      @NonNull TextView nameView, @NonNull TextView rightTv, @NonNull ConstraintLayout rootView2,
      @NonNull TextView scTvResourseType, @NonNull View slideView, @NonNull TextView startTv,
      @NonNull TextView tagTv, @NonNull TextView timeTv) {
    this.rootView_ = rootView;
    this.iconTv = iconTv;
    this.indexTv = indexTv;
    this.lastTv = lastTv;
    this.nameView = nameView;
    this.rightTv = rightTv;
    this.rootView = rootView2;
    this.scTvResourseType = scTvResourseType;
    this.slideView = slideView;
    this.startTv = startTv;
    this.tagTv = tagTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Passes no parent, so the layout's root layout_ attributes are not turned into LayoutParams and
   * the view stays detached until the caller adds it.
   */
  @NonNull
  public static StudyCenterNodeProductMp3LessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterNodeProductMp3LessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to parent while
    // leaving attachment to the next step. parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.study_center_node_product_mp3_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterNodeProductMp3LessonBinding bind(@NonNull View rootView) {
    // Before each lookup, missingId is set to the name of that lookup, so a break out of the
    // labeled block lets the single throw below report which view was absent. Lookups run in field
    // order, so only the first missing view is named.
    String missingId;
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
      ConstraintLayout rootView2 = rootView.findViewById(R.id.root_view);
      if (rootView2 == null) {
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

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new StudyCenterNodeProductMp3LessonBinding((ConstraintLayout) rootView, iconTv,
          indexTv, lastTv, nameView, rightTv, rootView2, scTvResourseType, slideView, startTv,
          tagTv, timeTv);
    }
    // Reached only through a break. For example, if R.id.last_tv is absent, the message reads
    // "Missing required view with ID: lastTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
