/*
 * Inflates or binds the layout fragment_layout_cspro_downloaded_empty_view and keeps typed
 * references to its ConstraintLayout root, one ImageView and two TextViews. Both inflate overloads
 * end in bind, which finds each child by ID once and hands them to the private constructor.
 * Callers then read the public final fields instead of calling findViewById themselves. If any of
 * the three IDs is absent, bind throws instead of returning a partly filled binding.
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

public final class FragmentLayoutCsproDownloadedEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownloadedEmptyIcon;

  @NonNull
  public final TextView tvDownloadedEmptyContent;

  @NonNull
  public final TextView tvDownloadedEmptyMsg;

  private FragmentLayoutCsproDownloadedEmptyViewBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentLayoutCsproDownloadedEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root view gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutCsproDownloadedEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout's own root, which is what bind
    // must receive; a non-null parent only supplies layout params here. Attaching is done
    // separately below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_layout_cspro_downloaded_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutCsproDownloadedEmptyViewBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the first view that was not
    // found; later lookups are skipped.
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

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even if
      // all three children were found.
      return new FragmentLayoutCsproDownloadedEmptyViewBinding((ConstraintLayout) rootView,
          ivDownloadedEmptyIcon, tvDownloadedEmptyContent, tvDownloadedEmptyMsg);
    }
    // Example: with tv_downloaded_empty_msg absent, the message ends in "tvDownloadedEmptyMsg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
