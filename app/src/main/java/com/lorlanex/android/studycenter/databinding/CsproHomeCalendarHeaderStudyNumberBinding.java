/*
 * Holds typed references to the views of the cspro_home_calendar_header_study_number layout. The
 * layout has a ConstraintLayout root, five CircleImageView slots inside a RelativeLayout, and a
 * TextView for the total count. Both inflate overloads build the view tree and then hand it to
 * bind. bind looks up each child by ID in a fixed order and stops with an exception at the first
 * one that is absent. Once built, the binding only keeps these final references and has no other
 * state.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.studycenter.R;

public final class CsproHomeCalendarHeaderStudyNumberBinding implements ViewBinding {
  /**
   * Set only by bind, from the view it was given cast to ConstraintLayout, and returned unchanged
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView image1;

  @NonNull
  public final CircleImageView image2;

  @NonNull
  public final CircleImageView image3;

  @NonNull
  public final CircleImageView image4;

  @NonNull
  public final CircleImageView image5;

  @NonNull
  public final RelativeLayout imagesLayout;

  @NonNull
  public final TextView textStudyTotalCount;

  private CsproHomeCalendarHeaderStudyNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView image1, @NonNull CircleImageView image2,
      @NonNull CircleImageView image3, @NonNull CircleImageView image4,
      @NonNull CircleImageView image5, @NonNull RelativeLayout imagesLayout,
      @NonNull TextView textStudyTotalCount) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.imagesLayout = imagesLayout;
    this.textStudyTotalCount = textStudyTotalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproHomeCalendarHeaderStudyNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproHomeCalendarHeaderStudyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. With attach set
    // to false, inflate returns the layout's own root rather than the parent, which is the view
    // bind must receive. Attaching is done separately below, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.cspro_home_calendar_header_study_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproHomeCalendarHeaderStudyNumberBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step writes the view's name into missingId before its lookup, so a break carries the
    // name of the first view not found. For example, if image3 is absent, image1 and image2
    // resolve, the block breaks with missingId "image3", and the later views are never searched.
    missingId: {
      missingId = "image1";
      CircleImageView image1 = rootView.findViewById(R.id.image1);
      if (image1 == null) {
        break missingId;
      }

      missingId = "image2";
      CircleImageView image2 = rootView.findViewById(R.id.image2);
      if (image2 == null) {
        break missingId;
      }

      missingId = "image3";
      CircleImageView image3 = rootView.findViewById(R.id.image3);
      if (image3 == null) {
        break missingId;
      }

      missingId = "image4";
      CircleImageView image4 = rootView.findViewById(R.id.image4);
      if (image4 == null) {
        break missingId;
      }

      missingId = "image5";
      CircleImageView image5 = rootView.findViewById(R.id.image5);
      if (image5 == null) {
        break missingId;
      }

      missingId = "imagesLayout";
      RelativeLayout imagesLayout = rootView.findViewById(R.id.images_layout);
      if (imagesLayout == null) {
        break missingId;
      }

      missingId = "textStudyTotalCount";
      TextView textStudyTotalCount = rootView.findViewById(R.id.text_study_total_count);
      if (textStudyTotalCount == null) {
        break missingId;
      }

      // This line runs only when all seven lookups succeeded. The cast throws ClassCastException
      // if the root passed to bind is not a ConstraintLayout.
      return new CsproHomeCalendarHeaderStudyNumberBinding((ConstraintLayout) rootView, image1,
          image2, image3, image4, image5, imagesLayout, textStudyTotalCount);
    }
    // This line runs only through a break, giving a message such as "Missing required view with
    // ID: image3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
