/*
 * Binds the studycenter_view_home_tips layout, whose root is a CanvasClipConst holding two
 * TextViews. inflate builds the tree and passes it to bind, which finds both TextViews by ID and
 * constructs the binding, or throws naming the first one absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.studycenter.R;

public final class StudycenterViewHomeTipsBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final TextView tvStudyCenterHomeTips;

  @NonNull
  public final TextView tvStudyCenterHomeTipsContent;

  private StudycenterViewHomeTipsBinding(@NonNull CanvasClipConst rootView,
      @NonNull TextView tvStudyCenterHomeTips, @NonNull TextView tvStudyCenterHomeTipsContent) {
    this.rootView = rootView;
    this.tvStudyCenterHomeTips = tvStudyCenterHomeTips;
    this.tvStudyCenterHomeTipsContent = tvStudyCenterHomeTipsContent;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static StudycenterViewHomeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudycenterViewHomeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.studycenter_view_home_tips, parent, false);
    // Attaching by hand requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CanvasClipConst, because the view is cast to that type once both lookups
   * succeed.
   */
  @NonNull
  public static StudycenterViewHomeTipsBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvStudyCenterHomeTips";
      TextView tvStudyCenterHomeTips = rootView.findViewById(R.id.tv_study_center_home_tips);
      if (tvStudyCenterHomeTips == null) {
        break missingId;
      }

      missingId = "tvStudyCenterHomeTipsContent";
      TextView tvStudyCenterHomeTipsContent = rootView.findViewById(R.id.tv_study_center_home_tips_content);
      if (tvStudyCenterHomeTipsContent == null) {
        break missingId;
      }

      return new StudycenterViewHomeTipsBinding((CanvasClipConst) rootView, tvStudyCenterHomeTips,
          tvStudyCenterHomeTipsContent);
    }
    // If tv_study_center_home_tips is missing, the second lookup never runs and the message names
    // tvStudyCenterHomeTips.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
