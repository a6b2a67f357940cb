/*
 * Inflates the act_downloading_new layout and holds typed references to its RelativeLayout root
 * and seven child views, from lvChapter to vpDownloading. inflate builds the view tree and hands
 * it to bind, which resolves every child by ID before constructing the binding. Since the
 * constructor is private and called only there, a built instance never holds a null field. A
 * layout lacking any of the seven IDs fails in bind with a NullPointerException instead of
 * producing a partial binding.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActDownloadingNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvChapter;

  @NonNull
  public final LinearLayout rlytBottomBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDownloadData;

  @NonNull
  public final TextView tvDownloadVideo;

  @NonNull
  public final View vDownloadingBg;

  @NonNull
  public final HackyViewPager vpDownloading;

  private ActDownloadingNewBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvChapter,
      @NonNull LinearLayout rlytBottomBar, @NonNull TitleBar titleBar,
      @NonNull TextView tvDownloadData, @NonNull TextView tvDownloadVideo,
      @NonNull View vDownloadingBg, @NonNull HackyViewPager vpDownloading) {
    this.rootView = rootView;
    this.lvChapter = lvChapter;
    this.rlytBottomBar = rlytBottomBar;
    this.titleBar = titleBar;
    this.tvDownloadData = tvDownloadData;
    this.tvDownloadVideo = tvDownloadVideo;
    this.vDownloadingBg = vDownloadingBg;
    this.vpDownloading = vpDownloading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDownloadingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent layout parameters and is returned detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDownloadingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false keeps the returned view the inflated root rather than the parent;
    // the addView below then runs only when asked, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.act_downloading_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDownloadingNewBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order and stop at the first gap: if both tv_download_data and
    // vp_downloading are absent, missingId still holds "tvDownloadData" when the block is left.
    missingId: {
      missingId = "lvChapter";
      ListView lvChapter = rootView.findViewById(R.id.lv_chapter);
      if (lvChapter == null) {
        break missingId;
      }

      missingId = "rlytBottomBar";
      LinearLayout rlytBottomBar = rootView.findViewById(R.id.rlyt_bottom_bar);
      if (rlytBottomBar == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvDownloadData";
      TextView tvDownloadData = rootView.findViewById(R.id.tv_download_data);
      if (tvDownloadData == null) {
        break missingId;
      }

      missingId = "tvDownloadVideo";
      TextView tvDownloadVideo = rootView.findViewById(R.id.tv_download_video);
      if (tvDownloadVideo == null) {
        break missingId;
      }

      missingId = "vDownloadingBg";
      View vDownloadingBg = rootView.findViewById(R.id.v_downloading_bg);
      if (vDownloadingBg == null) {
        break missingId;
      }

      missingId = "vpDownloading";
      HackyViewPager vpDownloading = rootView.findViewById(R.id.vp_downloading);
      if (vpDownloading == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // passed view is not a RelativeLayout.
      return new ActDownloadingNewBinding((RelativeLayout) rootView, lvChapter, rlytBottomBar,
          titleBar, tvDownloadData, tvDownloadVideo, vDownloadingBg, vpDownloading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
