/*
 * Binds download_toast_layout, a LinearLayout root holding a message TextView and a title
 * TextView. Both inflate overloads pass the inflated tree to bind. bind requires both IDs and
 * throws a NullPointerException naming the first missing one; otherwise the private constructor
 * stores the two views in final fields.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class DownloadToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The message view is looked up before the title, so a layout missing both reports
   * tvDownloadToastMsg.
   */
  @NonNull
  public final TextView tvDownloadToastMsg;

  @NonNull
  public final TextView tvDownloadToastTitle;

  private DownloadToastLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDownloadToastMsg, @NonNull TextView tvDownloadToastTitle) {
    this.rootView = rootView;
    this.tvDownloadToastMsg = tvDownloadToastMsg;
    this.tvDownloadToastTitle = tvDownloadToastTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. If attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.download_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadToastLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvDownloadToastMsg";
      TextView tvDownloadToastMsg = rootView.findViewById(R.id.tv_download_toast_msg);
      if (tvDownloadToastMsg == null) {
        break missingId;
      }

      missingId = "tvDownloadToastTitle";
      TextView tvDownloadToastTitle = rootView.findViewById(R.id.tv_download_toast_title);
      if (tvDownloadToastTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout for the cast to
      // pass.
      return new DownloadToastLayoutBinding((LinearLayout) rootView, tvDownloadToastMsg,
          tvDownloadToastTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
