/*
 * Wraps the activity_downloaded layout: a TitleBar, a TabLayout, a plain divider View and a
 * HackyViewPager, all held as public final fields. Both inflate overloads end in bind, which looks
 * up the four children by ID in declaration order. bind constructs the holder only after every
 * lookup succeeds. A missing child stops the search at once, and a NullPointerException names that
 * child's field, so later children are never checked.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActivityDownloadedBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar downloadedBar;

  @NonNull
  public final TabLayout tbDownloaded;

  /**
   * Held as a bare View, so a view of any class under v_downloaded_top_line satisfies the lookup.
   */
  @NonNull
  public final View vDownloadedTopLine;

  @NonNull
  public final HackyViewPager vpDownloaded;

  private ActivityDownloadedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar downloadedBar, @NonNull TabLayout tbDownloaded,
      @NonNull View vDownloadedTopLine, @NonNull HackyViewPager vpDownloaded) {
    this.rootView = rootView;
    this.downloadedBar = downloadedBar;
    this.tbDownloaded = tbDownloaded;
    this.vDownloadedTopLine = vDownloadedTopLine;
    this.vpDownloaded = vpDownloaded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root, with no parent supplying layout params.
   */
  @NonNull
  public static ActivityDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps inflation the same whether or not the
    // caller attaches; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadedBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the first missing view can be reported.
    String missingId;
    // Reaching the end of this labelled block means a lookup failed; for example, with
    // v_downloaded_top_line absent, missingId holds vDownloadedTopLine and vp_downloaded is never
    // searched.
    missingId: {
      missingId = "downloadedBar";
      TitleBar downloadedBar = rootView.findViewById(R.id.downloaded_bar);
      if (downloadedBar == null) {
        break missingId;
      }

      missingId = "tbDownloaded";
      TabLayout tbDownloaded = rootView.findViewById(R.id.tb_downloaded);
      if (tbDownloaded == null) {
        break missingId;
      }

      missingId = "vDownloadedTopLine";
      View vDownloadedTopLine = rootView.findViewById(R.id.v_downloaded_top_line);
      if (vDownloadedTopLine == null) {
        break missingId;
      }

      missingId = "vpDownloaded";
      HackyViewPager vpDownloaded = rootView.findViewById(R.id.vp_downloaded);
      if (vpDownloaded == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what lets the constructor's
      // parameters carry @NonNull.
      return new ActivityDownloadedBinding((ConstraintLayout) rootView, downloadedBar, tbDownloaded,
          vDownloadedTopLine, vpDownloaded);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
