/*
 * Binds the views of the fragment_downloaded_video_list layout to typed fields. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind wraps two bottom bars and an
 * empty-state layout in their own bindings and also finds the list's RecyclerView. If any required
 * view is absent, bind throws a NullPointerException naming the first one it could not find.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class FragmentDownloadedVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by passing the view found under include_bottom_bar to DownloadedBottomBarBinding.bind,
   * so it is a nested binding rather than a view.
   */
  @NonNull
  public final DownloadedBottomBarBinding includeBottomBar;

  @NonNull
  public final DownloadedBottomRamBarBinding includeBottomRam;

  @NonNull
  public final FragmentLayoutDownloadedEmptyViewBinding includeDownloadedEmpty;

  @NonNull
  public final RecyclerView rvDownloadedList;

  private FragmentDownloadedVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadedBottomBarBinding includeBottomBar,
      @NonNull DownloadedBottomRamBarBinding includeBottomRam,
      @NonNull FragmentLayoutDownloadedEmptyViewBinding includeDownloadedEmpty,
      @NonNull RecyclerView rvDownloadedList) {
    this.rootView = rootView;
    this.includeBottomBar = includeBottomBar;
    this.includeBottomRam = includeBottomRam;
    this.includeDownloadedEmpty = includeDownloadedEmpty;
    this.rvDownloadedList = rvDownloadedList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadedVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadedVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added explicitly below instead. A true
    // attachToParent therefore needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_downloaded_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadedVideoListBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set to the field name just before each lookup. A break out of this labeled
    // block therefore leaves it naming the first absent view, and that name goes into the
    // exception below.
    missingId: {
      missingId = "includeBottomBar";
      View includeBottomBar = rootView.findViewById(R.id.include_bottom_bar);
      if (includeBottomBar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here and leaves this method
      // unchanged.
      DownloadedBottomBarBinding binding_includeBottomBar = DownloadedBottomBarBinding.bind(includeBottomBar);

      missingId = "includeBottomRam";
      View includeBottomRam = rootView.findViewById(R.id.include_bottom_ram);
      if (includeBottomRam == null) {
        break missingId;
      }
      DownloadedBottomRamBarBinding binding_includeBottomRam = DownloadedBottomRamBarBinding.bind(includeBottomRam);

      missingId = "includeDownloadedEmpty";
      View includeDownloadedEmpty = rootView.findViewById(R.id.include_downloaded_empty);
      if (includeDownloadedEmpty == null) {
        break missingId;
      }
      FragmentLayoutDownloadedEmptyViewBinding binding_includeDownloadedEmpty = FragmentLayoutDownloadedEmptyViewBinding.bind(includeDownloadedEmpty);

      missingId = "rvDownloadedList";
      RecyclerView rvDownloadedList = rootView.findViewById(R.id.rv_downloaded_list);
      if (rvDownloadedList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new FragmentDownloadedVideoListBinding((ConstraintLayout) rootView,
          binding_includeBottomBar, binding_includeBottomRam, binding_includeDownloadedEmpty,
          rvDownloadedList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
