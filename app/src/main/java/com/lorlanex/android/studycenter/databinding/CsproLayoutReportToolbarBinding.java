/*
 * Exposes the report toolbar layout through typed fields for its play-video, redo and
 * show-analysis TextViews. The inflate methods create the toolbar from the layout resource and
 * hand its root to bind. bind finds the three text views by ID and returns a binding holding them
 * with the root, or throws, naming the first one missing. Callers attach click handling or text to
 * the public fields and place the root through getRoot.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproLayoutReportToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPlayVideo;

  @NonNull
  public final TextView tvRedo;

  @NonNull
  public final TextView tvShowAnalyze;

  private CsproLayoutReportToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPlayVideo, @NonNull TextView tvRedo, @NonNull TextView tvShowAnalyze) {
    this.rootView = rootView;
    this.tvPlayVideo = tvPlayVideo;
    this.tvRedo = tvRedo;
    this.tvShowAnalyze = tvShowAnalyze;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutReportToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutReportToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the toolbar root instead of parent, while parent still
    // provides layout params; when attachToParent is true the root is added manually, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.cspro_layout_report_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutReportToolbarBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in the order tvPlayVideo, tvRedo, tvShowAnalyze, and the first null breaks to
    // the throw. For example, a layout lacking only tvRedo fails with a message ending in tvRedo.
    missingId: {
      id = R.id.tv_play_video;
      TextView tvPlayVideo = rootView.findViewById(id);
      if (tvPlayVideo == null) {
        missingId = "tvPlayVideo";
        break missingId;
      }

      id = R.id.tv_redo;
      TextView tvRedo = rootView.findViewById(id);
      if (tvRedo == null) {
        missingId = "tvRedo";
        break missingId;
      }

      id = R.id.tv_show_analyze;
      TextView tvShowAnalyze = rootView.findViewById(id);
      if (tvShowAnalyze == null) {
        missingId = "tvShowAnalyze";
        break missingId;
      }

      return new CsproLayoutReportToolbarBinding((ConstraintLayout) rootView, tvPlayVideo, tvRedo,
          tvShowAnalyze);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
