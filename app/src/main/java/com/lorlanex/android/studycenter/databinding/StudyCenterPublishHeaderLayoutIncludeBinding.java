/*
 * Binds the five named views of the study_center_publish_header_layout_include layout to public
 * final fields; the layout's root must be a ConstraintLayout. Both inflating through either
 * overload and calling bind on an existing tree end in bind. bind checks each id in field order
 * and fails on the first one absent.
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

public final class StudyCenterPublishHeaderLayoutIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutPublishHeader;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final MediumBoldTextView tvHeaderTitle;

  @NonNull
  public final TextView tvPublish;

  /**
   * Reached only from bind, so none of the stored references is null.
   */
  private StudyCenterPublishHeaderLayoutIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutPublishHeader,
      @NonNull TextView tvClose, @NonNull MediumBoldTextView tvHeaderTitle,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutPublishHeader = layoutPublishHeader;
    this.tvClose = tvClose;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterPublishHeaderLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterPublishHeaderLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching happens only through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.study_center_publish_header_layout_include, parent, false
    );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterPublishHeaderLayoutIncludeBinding bind(@NonNull View rootView) {
    String missingId;
    // Every break lands on the throw after this block, carrying the name of the view that was not
    // found.
    missing: {
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        missingId = "ivClose";
        break missing;
      }

      // layoutPublishHeader is looked up by id like the other views. findViewById also matches the
      // root itself, so this id may sit on the root or on any descendant.
      ConstraintLayout layoutPublishHeader = rootView.findViewById(R.id.layout_publish_header);
      if (layoutPublishHeader == null) {
        missingId = "layoutPublishHeader";
        break missing;
      }

      TextView tvClose = rootView.findViewById(R.id.tv_close);
      if (tvClose == null) {
        missingId = "tvClose";
        break missing;
      }

      MediumBoldTextView tvHeaderTitle = rootView.findViewById(R.id.tv_header_title);
      if (tvHeaderTitle == null) {
        missingId = "tvHeaderTitle";
        break missing;
      }

      TextView tvPublish = rootView.findViewById(R.id.tv_publish);
      if (tvPublish == null) {
        missingId = "tvPublish";
        break missing;
      }

      // The cast is checked only at runtime: a root of any other type throws ClassCastException
      // here.
      return new StudyCenterPublishHeaderLayoutIncludeBinding((ConstraintLayout) rootView, ivClose,
          layoutPublishHeader, tvClose, tvHeaderTitle, tvPublish);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
