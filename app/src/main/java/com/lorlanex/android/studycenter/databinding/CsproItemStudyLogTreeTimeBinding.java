/*
 * Binds the cspro_item_study_log_tree_time layout: a ConstraintLayout child, an arrow ImageView, a
 * data TextView and a plain View for the top line. Both inflate methods feed the inflated root to
 * bind. bind resolves the four children by ID in declaration order and stops at the first one it
 * cannot find. The root itself is kept separately from clStudyLogTime, and getRoot returns it.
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

import com.lorlanex.android.studycenter.R;

public final class CsproItemStudyLogTreeTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStudyLogTime;

  @NonNull
  public final ImageView ivStudyLogTimeArrow;

  @NonNull
  public final TextView tvStudyLogTimeData;

  @NonNull
  public final View vStudyLogTimeTopLine;

  private CsproItemStudyLogTreeTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStudyLogTime, @NonNull ImageView ivStudyLogTimeArrow,
      @NonNull TextView tvStudyLogTimeData, @NonNull View vStudyLogTimeTopLine) {
    this.rootView = rootView;
    this.clStudyLogTime = clStudyLogTime;
    this.ivStudyLogTimeArrow = ivStudyLogTimeArrow;
    this.tvStudyLogTimeData = tvStudyLogTimeData;
    this.vStudyLogTimeTopLine = vStudyLogTimeTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemStudyLogTreeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root have nothing to resolve against,
    // and the root is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemStudyLogTreeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that addView below is the only place the root joins the parent,
    // and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.cspro_item_study_log_tree_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemStudyLogTreeTimeBinding bind(@NonNull View rootView) {
    // Each lookup that fails records the field name and leaves the block to throw.
    String missingId;
    missingId: {
      // clStudyLogTime is found by its own ID under the root, so it is a separate view from
      // rootView unless the root itself carries that ID, in which case findViewById returns the
      // root.
      ConstraintLayout clStudyLogTime = rootView.findViewById(R.id.cl_study_log_time);
      if (clStudyLogTime == null) {
        missingId = "clStudyLogTime";
        break missingId;
      }

      ImageView ivStudyLogTimeArrow = rootView.findViewById(R.id.iv_study_log_time_arrow);
      if (ivStudyLogTimeArrow == null) {
        missingId = "ivStudyLogTimeArrow";
        break missingId;
      }

      TextView tvStudyLogTimeData = rootView.findViewById(R.id.tv_study_log_time_data);
      if (tvStudyLogTimeData == null) {
        missingId = "tvStudyLogTimeData";
        break missingId;
      }

      View vStudyLogTimeTopLine = rootView.findViewById(R.id.v_study_log_time_top_line);
      if (vStudyLogTimeTopLine == null) {
        missingId = "vStudyLogTimeTopLine";
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CsproItemStudyLogTreeTimeBinding((ConstraintLayout) rootView, clStudyLogTime,
          ivStudyLogTimeArrow, tvStudyLogTimeData, vStudyLogTimeTopLine);
    }
    // For example, a root lacking both the arrow and the top line reports "Missing required view
    // with ID: ivStudyLogTimeArrow", because that lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
