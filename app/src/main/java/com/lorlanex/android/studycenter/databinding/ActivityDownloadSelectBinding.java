/*
 * Holds typed references to the back icon, the TabLayout and the NoScrollViewPager of the
 * activity_download_select layout. The inflate overloads build the view tree and pass its root to
 * bind. bind finds each child by ID in a fixed order and builds the holder only when all three
 * exist; otherwise it throws NullPointerException naming the first absent field. getRoot returns
 * the ConstraintLayout root so a caller can use it as content.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.platform.widgets.viewpager.NoScrollViewPager;
import com.lorlanex.android.studycenter.R;

public final class ActivityDownloadSelectBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot; bind casts the passed view
   * to ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager vpDownloadSelect;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityDownloadSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconBack, @NonNull TabLayout tabLayout,
      @NonNull NoScrollViewPager vpDownloadSelect) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.tabLayout = tabLayout;
    this.vpDownloadSelect = vpDownloadSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ActivityDownloadSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and attaching is done by hand afterwards, so the
    // parent only supplies layout params; when attachToParent is true the parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_download_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the first missing view can be reported.
    String missingId;
    // Any break out of this labelled block skips the return and falls to the throw below; for
    // example, if icon_back is found but tab_layout is not, missingId is left as tabLayout and the
    // message ends in that name.
    missingId: {
      missingId = "iconBack";
      ImageView iconBack = rootView.findViewById(R.id.icon_back);
      if (iconBack == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "vpDownloadSelect";
      NoScrollViewPager vpDownloadSelect = rootView.findViewById(R.id.vp_download_select);
      if (vpDownloadSelect == null) {
        break missingId;
      }

      return new ActivityDownloadSelectBinding((ConstraintLayout) rootView, iconBack, tabLayout,
          vpDownloadSelect);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
