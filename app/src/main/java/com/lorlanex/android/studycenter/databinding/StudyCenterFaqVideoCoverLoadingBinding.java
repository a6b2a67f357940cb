/*
 * Binds the study_center_faq_video_cover_loading layout, whose root is a RelativeLayout with a
 * single required TextView. inflate creates the tree and calls bind, and bind returns the holder
 * or throws NullPointerException naming tvLoadingNetStatusView when that ID is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyCenterFaqVideoCoverLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLoadingNetStatusView;

  private StudyCenterFaqVideoCoverLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLoadingNetStatusView) {
    this.rootView = rootView;
    this.tvLoadingNetStatusView = tvLoadingNetStatusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterFaqVideoCoverLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterFaqVideoCoverLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.study_center_faq_video_cover_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterFaqVideoCoverLoadingBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Only one lookup happens, so a failure always reports tvLoadingNetStatusView.
    missingId: {
      id = R.id.tv_loading_net_status_view;
      TextView tvLoadingNetStatusView = (TextView) rootView.findViewById(id);
      if (tvLoadingNetStatusView == null) {
        missingId = "tvLoadingNetStatusView";
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a RelativeLayout.
      return new StudyCenterFaqVideoCoverLoadingBinding((RelativeLayout) rootView,
          tvLoadingNetStatusView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
