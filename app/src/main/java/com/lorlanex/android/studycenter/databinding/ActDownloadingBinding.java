/*
 * Inflates the act_downloading layout and keeps typed references to its RelativeLayout root and
 * three child views. Both inflate overloads end in bind, which looks up each required child by ID
 * in a fixed order. It then either builds the binding or throws, naming the first child it could
 * not find, and it can also be called directly on a view inflated elsewhere.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

public final class ActDownloadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvChapter;

  @NonNull
  public final LinearLayout rlytBottomBar;

  @NonNull
  public final TitleBar titleBar;

  private ActDownloadingBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvChapter,
      @NonNull LinearLayout rlytBottomBar, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.lvChapter = lvChapter;
    this.rlytBottomBar = rlytBottomBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters while returning
    // the inflated view itself, not the parent; attaching happens below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDownloadingBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves the name of the absent view; a layout
    // without R.id.title_bar ends in "Missing required view with ID: titleBar".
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

      return new ActDownloadingBinding((RelativeLayout) rootView, lvChapter, rlytBottomBar,
          titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
