/*
 * Binds the act_already_download_detail layout, a vertical root holding a tab strip, a title bar,
 * a text view and a pager, to four typed fields. inflate creates the views and passes them to
 * bind, which finds each child by id and either builds the holder or throws. An absent child makes
 * bind throw a NullPointerException naming the first missing field, and no holder is created.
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

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class ActAlreadyDownloadDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rlDownloadMore;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final HackyViewPager viewpager;

  /**
   * Only bind calls this, with all four children already found.
   */
  private ActAlreadyDownloadDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rlDownloadMore, @NonNull TabLayout tabs, @NonNull TitleBar titleBar,
      @NonNull HackyViewPager viewpager) {
    this.rootView = rootView;
    this.rlDownloadMore = rlDownloadMore;
    this.tabs = tabs;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAlreadyDownloadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAlreadyDownloadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but attached only by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_already_download_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAlreadyDownloadDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // A break leaves the block with missingId naming the failed lookup and goes straight to the
    // throw.
    missingId: {
      missingId = "rlDownloadMore";
      TextView rlDownloadMore = rootView.findViewById(R.id.rl_download_more);
      if (rlDownloadMore == null) {
        break missingId;
      }

      missingId = "tabs";
      TabLayout tabs = rootView.findViewById(R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "viewpager";
      HackyViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new ActAlreadyDownloadDetailBinding((LinearLayout) rootView, rlDownloadMore, tabs,
          titleBar, viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
