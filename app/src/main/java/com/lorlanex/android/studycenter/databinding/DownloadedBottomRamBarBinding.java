/*
 * Wraps the downloaded_bottom_ram_bar layout, exposing its ConstraintLayout root and one TextView.
 * Both inflate overloads inflate the layout detached and pass its root to bind. bind finds
 * download_tv_ram by id and throws a NullPointerException naming downloadTvRam when it is absent.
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

public final class DownloadedBottomRamBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView downloadTvRam;

  private DownloadedBottomRamBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadTvRam) {
    this.rootView = rootView;
    this.downloadTvRam = downloadTvRam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadedBottomRamBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadedBottomRamBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.downloaded_bottom_ram_bar, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadedBottomRamBarBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "downloadTvRam";
      TextView downloadTvRam = rootView.findViewById(R.id.download_tv_ram);
      if (downloadTvRam == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when the TextView was found.
      return new DownloadedBottomRamBarBinding((ConstraintLayout) rootView, downloadTvRam);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
