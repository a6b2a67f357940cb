/*
 * Wraps the manuscript layout: a LoadingDataStatusView, a TextView and an HqWebView under a
 * RelativeLayout root. inflate builds the layout without attaching it through the inflater, then
 * passes the root to bind. bind finds the three children in a fixed order and throws naming the
 * first missing one. Callers therefore receive either a binding with all three views set or an
 * exception.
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

import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class ScMp3LessonManuscriptFrgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingDataStatusView ldManuscriptNoData;

  @NonNull
  public final TextView tvMp3Manuscript;

  @NonNull
  public final HqWebView wbMp3Manuscript;

  private ScMp3LessonManuscriptFrgLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDataStatusView ldManuscriptNoData, @NonNull TextView tvMp3Manuscript,
      @NonNull HqWebView wbMp3Manuscript) {
    this.rootView = rootView;
    this.ldManuscriptNoData = ldManuscriptNoData;
    this.tvMp3Manuscript = tvMp3Manuscript;
    this.wbMp3Manuscript = wbMp3Manuscript;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScMp3LessonManuscriptFrgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScMp3LessonManuscriptFrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root instead of parent. Attaching is
    // done by addView afterward, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sc_mp3_lesson_manuscript_frg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScMp3LessonManuscriptFrgLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is assigned before each lookup, so the exception reports the earliest missing
    // child. For example, if tv_mp3_manuscript is absent, ld_manuscript_no_data is still found
    // first, the break leaves missingId as "tvMp3Manuscript", and the web view is never searched.
    missingId: {
      missingId = "ldManuscriptNoData";
      LoadingDataStatusView ldManuscriptNoData =
          (LoadingDataStatusView) rootView.findViewById(R.id.ld_manuscript_no_data);
      if (ldManuscriptNoData == null) {
        break missingId;
      }

      missingId = "tvMp3Manuscript";
      TextView tvMp3Manuscript = (TextView) rootView.findViewById(R.id.tv_mp3_manuscript);
      if (tvMp3Manuscript == null) {
        break missingId;
      }

      missingId = "wbMp3Manuscript";
      HqWebView wbMp3Manuscript = (HqWebView) rootView.findViewById(R.id.wb_mp3_manuscript);
      if (wbMp3Manuscript == null) {
        break missingId;
      }

      // This cast needs the bound root to be a RelativeLayout or a subclass; any other root type
      // throws a ClassCastException here.
      return new ScMp3LessonManuscriptFrgLayoutBinding((RelativeLayout) rootView,
          ldManuscriptNoData, tvMp3Manuscript, wbMp3Manuscript);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
