/*
 * Inflates or binds the layout fragment_layout_downloaded_empty_view, using the same three child
 * IDs as the cspro empty-view binding but a different layout resource. Each inflate overload
 * forwards to bind, which resolves the icon and the two text views in order and builds the binding
 * only when all are present. The result exposes the ConstraintLayout root through getRoot and the
 * children as public final fields.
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

public final class FragmentLayoutDownloadedEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownloadedEmptyIcon;

  @NonNull
  public final TextView tvDownloadedEmptyContent;

  @NonNull
  public final TextView tvDownloadedEmptyMsg;

  private FragmentLayoutDownloadedEmptyViewBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentLayoutDownloadedEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root's layout params come from
    // the XML alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutDownloadedEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root and not the
    // parent. When attachToParent is true the root is added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_layout_downloaded_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutDownloadedEmptyViewBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block acts as an early exit: each failed lookup breaks out with missingId naming
    // that field, and only a complete set reaches the constructor call.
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

      // Casting the root to ConstraintLayout throws ClassCastException if bind is given a view of
      // another type.
      return new FragmentLayoutDownloadedEmptyViewBinding((ConstraintLayout) rootView,
          ivDownloadedEmptyIcon, tvDownloadedEmptyContent, tvDownloadedEmptyMsg);
    }
    // Reached only through a break, so missingId always holds the first absent field, for example
    // "ivDownloadedEmptyIcon" when the icon is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
