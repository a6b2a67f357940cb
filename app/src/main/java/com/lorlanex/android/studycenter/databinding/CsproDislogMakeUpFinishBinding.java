/*
 * Holds typed references to the views of the cspro_dislog_make_up_finish layout: a FrameLayout
 * root holding another FrameLayout, an ImageView and a TextView. Both inflate overloads inflate
 * that layout and pass the result to bind. bind looks up each child by ID, and it builds the
 * object only when all three are found; otherwise it throws NullPointerException. Instances come
 * only from bind, because the constructor is private.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproDislogMakeUpFinishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final ImageView loadingProgressBar;

  @NonNull
  public final TextView tvFinishMsg;

  private CsproDislogMakeUpFinishBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutLoading, @NonNull ImageView loadingProgressBar,
      @NonNull TextView tvFinishMsg) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.loadingProgressBar = loadingProgressBar;
    this.tvFinishMsg = tvFinishMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproDislogMakeUpFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent LayoutParams and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproDislogMakeUpFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies LayoutParams and attaching
    // happens on the next lines. If attachToParent is true, parent must be non-null, or addView is
    // called on null.
    View root = inflater.inflate(R.layout.cspro_dislog_make_up_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproDislogMakeUpFinishBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "layoutLoading";
      FrameLayout layoutLoading = rootView.findViewById(R.id.layout_loading);
      if (layoutLoading == null) {
        break missingId;
      }

      missingId = "loadingProgressBar";
      ImageView loadingProgressBar = rootView.findViewById(R.id.loading_progress_bar);
      if (loadingProgressBar == null) {
        break missingId;
      }

      missingId = "tvFinishMsg";
      TextView tvFinishMsg = rootView.findViewById(R.id.tv_finish_msg);
      if (tvFinishMsg == null) {
        break missingId;
      }

      return new CsproDislogMakeUpFinishBinding((FrameLayout) rootView, layoutLoading,
          loadingProgressBar, tvFinishMsg);
    }
    // Lookups run in declaration order, so the message names only the first absent view. For
    // example, a layout lacking tv_finish_msg gives "Missing required view with ID: tvFinishMsg",
    // which is the field name, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
