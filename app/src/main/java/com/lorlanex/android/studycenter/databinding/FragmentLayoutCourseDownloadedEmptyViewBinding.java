/*
 * Binds the three views of the fragment_layout_course_downloaded_empty_view layout, an icon and
 * two text views, to typed fields. inflate builds the tree from the layout resource and passes the
 * root to bind. bind looks each view up in order and builds an instance holding them with the
 * root. A missing view makes bind throw a NullPointerException naming its field.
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

public final class FragmentLayoutCourseDownloadedEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownloadedEmptyIcon;

  @NonNull
  public final TextView tvDownloadedEmptyContent;

  @NonNull
  public final TextView tvDownloadedEmptyMsg;

  private FragmentLayoutCourseDownloadedEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDownloadedEmptyIcon, @NonNull TextView tvDownloadedEmptyContent,
      @NonNull TextView tvDownloadedEmptyMsg) {
    this.rootView = rootView;
    this.ivDownloadedEmptyIcon = ivDownloadedEmptyIcon;
    this.tvDownloadedEmptyContent = tvDownloadedEmptyContent;
    this.tvDownloadedEmptyMsg = tvDownloadedEmptyMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutCourseDownloadedEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutCourseDownloadedEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added below, which throws
    // a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_layout_course_downloaded_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutCourseDownloadedEmptyViewBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before each lookup, and break skips to the throw. If
    // tv_downloaded_empty_msg alone is absent, the message ends with "tvDownloadedEmptyMsg".
    missingId: {
      missingId = "ivDownloadedEmptyIcon";
      ImageView ivDownloadedEmptyIcon = rootView.findViewById(R.id.iv_downloaded_empty_icon);
      if (ivDownloadedEmptyIcon == null) {
        break missingId;
      }

      missingId = "tvDownloadedEmptyContent";
      TextView tvDownloadedEmptyContent = rootView.findViewById(R.id.tv_downloaded_empty_content);
      if (tvDownloadedEmptyContent == null) {
        break missingId;
      }

      missingId = "tvDownloadedEmptyMsg";
      TextView tvDownloadedEmptyMsg = rootView.findViewById(R.id.tv_downloaded_empty_msg);
      if (tvDownloadedEmptyMsg == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new FragmentLayoutCourseDownloadedEmptyViewBinding((ConstraintLayout) rootView,
          ivDownloadedEmptyIcon, tvDownloadedEmptyContent, tvDownloadedEmptyMsg);
    }
    // Reached only when a lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
