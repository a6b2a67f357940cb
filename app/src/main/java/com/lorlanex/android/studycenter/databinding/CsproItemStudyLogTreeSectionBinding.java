/*
 * Holds typed references to the icon ImageView and the name TextView of the
 * cspro_item_study_log_tree_section layout. Inflation ends in bind, which finds both children by
 * ID before it constructs the object. A binding therefore never exists with a child missing, and
 * it stays tied to the single root it was given.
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
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproItemStudyLogTreeSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private CsproItemStudyLogTreeSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemStudyLogTreeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemStudyLogTreeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and addView does any attaching. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.cspro_item_study_log_tree_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemStudyLogTreeSectionBinding bind(@NonNull View rootView) {
    // Each lookup that fails records the field name and leaves the block to throw.
    String missingId;
    missingId: {
      // Lookups run in field order, so a layout missing both children reports ivIcon, because that
      // check comes first.
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        missingId = "ivIcon";
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      // The cast means bind only accepts a LinearLayout root; another root type throws
      // ClassCastException rather than the missing-view error.
      return new CsproItemStudyLogTreeSectionBinding((LinearLayout) rootView, ivIcon, tvName);
    }
    // The message appends the field name, not the resource name, so a missing tv_name is reported
    // as "Missing required view with ID: tvName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
