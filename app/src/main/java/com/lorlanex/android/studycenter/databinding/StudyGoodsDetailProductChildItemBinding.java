/*
 * Maps the study_goods_detail_product_child_item layout, rooted at a ConstraintLayout, onto eleven
 * typed child fields plus the private root. Both inflate overloads end in bind, which checks each
 * child id in turn and builds the binding only if all eleven are present. Otherwise it throws a
 * NullPointerException naming the first one missing. Each field's declared type is enforced by a
 * cast at lookup, so a layout whose view at an id has a different class fails during bind.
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

public final class StudyGoodsDetailProductChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconTv;

  /**
   * Must be the platform MediumBoldTextView class, not just any TextView, because bind assigns it
   * to this type.
   */
  @NonNull
  public final MediumBoldTextView indexTv;

  @NonNull
  public final TextView lastTv;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView rightTv;

  /**
   * Resolved from the id root_view. It is the root itself if the root carries that id, and a
   * descendant otherwise.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView scTvResourseType;

  /**
   * Typed only as View, so any view class at slide_view satisfies bind.
   */
  @NonNull
  public final View slideView;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView timeTv;

  private StudyGoodsDetailProductChildItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView iconTv, @NonNull MediumBoldTextView indexTv, @NonNull TextView lastTv,
      @NonNull TextView nameView, @NonNull TextView rightTv, @NonNull ConstraintLayout rootView,
      @NonNull TextView scTvResourseType, @NonNull View slideView, @NonNull TextView startTv,
      @NonNull TextView tagTv, @NonNull TextView timeTv) {
    this.rootLayout = rootLayout;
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
    return rootLayout;
  }

  @NonNull
  public static StudyGoodsDetailProductChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyGoodsDetailProductChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root view is returned even when a parent is given. The
    // parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.study_goods_detail_product_child_item, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyGoodsDetailProductChildItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each block sets id and the field name first, then breaks out on a null result. This keeps
    // missingId pointing at the failing lookup.
    missingId: {
      id = R.id.icon_tv;
      missingId = "iconTv";
      ImageView iconTv = rootView.findViewById(id);
      if (iconTv == null) {
        break missingId;
      }

      id = R.id.index_tv;
      missingId = "indexTv";
      MediumBoldTextView indexTv = rootView.findViewById(id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.last_tv;
      missingId = "lastTv";
      TextView lastTv = rootView.findViewById(id);
      if (lastTv == null) {
        break missingId;
      }

      id = R.id.name_view;
      missingId = "nameView";
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.right_tv;
      missingId = "rightTv";
      TextView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.root_view;
      missingId = "rootView";
      // The parameter already holds the name rootView, so the child found under root_view is
      // called rootView2.
      ConstraintLayout rootView2 = rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.sc_tv_resourse_type;
      missingId = "scTvResourseType";
      TextView scTvResourseType = rootView.findViewById(id);
      if (scTvResourseType == null) {
        break missingId;
      }

      id = R.id.slide_view;
      missingId = "slideView";
      View slideView = rootView.findViewById(id);
      if (slideView == null) {
        break missingId;
      }

      id = R.id.start_tv;
      missingId = "startTv";
      TextView startTv = rootView.findViewById(id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      missingId = "tagTv";
      TextView tagTv = rootView.findViewById(id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // Only reached once all eleven lookups succeed. The cast then requires the passed root to be
      // a ConstraintLayout.
      return new StudyGoodsDetailProductChildItemBinding((ConstraintLayout) rootView, iconTv,
          indexTv, lastTv, nameView, rightTv, rootView2, scTvResourseType, slideView, startTv, tagTv,
          timeTv);
    }
    // Example: if name_view is missing, iconTv, indexTv and lastTv were found first, and the
    // message reads "Missing required view with ID: nameView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
