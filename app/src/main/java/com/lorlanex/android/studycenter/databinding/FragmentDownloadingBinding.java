/*
 * Binds the views of the fragment_downloading layout to typed fields, so callers need no
 * findViewById of their own. inflate creates the tree from the layout resource and passes its root
 * to bind. bind looks up eleven child views in a fixed order and wraps the included empty-state
 * layout in its own binding before building the instance. All fields are final, so an instance
 * always refers to the tree it was bound to, and each new inflation gives a new instance.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class FragmentDownloadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDownloadDelete;

  @NonNull
  public final ConstraintLayout clDownloadStop;

  /**
   * A nested binding, not a view: it is made by passing the view under
   * include_downloading_empty_view to FragmentLayoutDownloadedEmptyViewBinding.bind.
   */
  @NonNull
  public final FragmentLayoutDownloadedEmptyViewBinding includeDownloadingEmptyView;

  @NonNull
  public final ImageView ivDownloadingDelete;

  @NonNull
  public final ImageView ivDownloadingStart;

  @NonNull
  public final ProgressBar pbDownloadingStatus;

  @NonNull
  public final RecyclerView rvDownloadingList;

  @NonNull
  public final TextView tvDownloadingDelete;

  @NonNull
  public final TextView tvDownloadingStart;

  @NonNull
  public final TextView tvDownloadingText;

  /**
   * Typed as a plain View, so bind checks only that the ID exists, not what kind of view it is.
   */
  @NonNull
  public final View vTopLine;

  private FragmentDownloadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDownloadDelete, @NonNull ConstraintLayout clDownloadStop,
      @NonNull FragmentLayoutDownloadedEmptyViewBinding includeDownloadingEmptyView,
      @NonNull ImageView ivDownloadingDelete, @NonNull ImageView ivDownloadingStart,
      @NonNull ProgressBar pbDownloadingStatus, @NonNull RecyclerView rvDownloadingList,
      @NonNull TextView tvDownloadingDelete, @NonNull TextView tvDownloadingStart,
      @NonNull TextView tvDownloadingText, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.clDownloadDelete = clDownloadDelete;
    this.clDownloadStop = clDownloadStop;
    this.includeDownloadingEmptyView = includeDownloadingEmptyView;
    this.ivDownloadingDelete = ivDownloadingDelete;
    this.ivDownloadingStart = ivDownloadingStart;
    this.pbDownloadingStatus = pbDownloadingStatus;
    this.rvDownloadingList = rvDownloadingList;
    this.tvDownloadingDelete = tvDownloadingDelete;
    this.tvDownloadingStart = tvDownloadingStart;
    this.tvDownloadingText = tvDownloadingText;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below. Passing
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadingBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step stores the field name in missingId before its lookup, so a break leaves it holding
    // the name of the first view that was not found.
    missingId: {
      missingId = "clDownloadDelete";
      // findViewById is generic here, so a view with this ID but of another class fails with
      // ClassCastException on assignment rather than returning null.
      ConstraintLayout clDownloadDelete = rootView.findViewById(R.id.cl_download_delete);
      if (clDownloadDelete == null) {
        break missingId;
      }

      missingId = "clDownloadStop";
      ConstraintLayout clDownloadStop = rootView.findViewById(R.id.cl_download_stop);
      if (clDownloadStop == null) {
        break missingId;
      }

      missingId = "includeDownloadingEmptyView";
      // Looked up as a plain View and only then bound as the nested layout. Any exception from
      // that nested bind propagates out of this method.
      View includeDownloadingEmptyView = rootView.findViewById(R.id.include_downloading_empty_view);
      if (includeDownloadingEmptyView == null) {
        break missingId;
      }
      FragmentLayoutDownloadedEmptyViewBinding binding_includeDownloadingEmptyView = FragmentLayoutDownloadedEmptyViewBinding.bind(includeDownloadingEmptyView);

      missingId = "ivDownloadingDelete";
      ImageView ivDownloadingDelete = rootView.findViewById(R.id.iv_downloading_delete);
      if (ivDownloadingDelete == null) {
        break missingId;
      }

      missingId = "ivDownloadingStart";
      ImageView ivDownloadingStart = rootView.findViewById(R.id.iv_downloading_start);
      if (ivDownloadingStart == null) {
        break missingId;
      }

      missingId = "pbDownloadingStatus";
      ProgressBar pbDownloadingStatus = rootView.findViewById(R.id.pb_downloading_status);
      if (pbDownloadingStatus == null) {
        break missingId;
      }

      missingId = "rvDownloadingList";
      RecyclerView rvDownloadingList = rootView.findViewById(R.id.rv_downloading_list);
      if (rvDownloadingList == null) {
        break missingId;
      }

      missingId = "tvDownloadingDelete";
      TextView tvDownloadingDelete = rootView.findViewById(R.id.tv_downloading_delete);
      if (tvDownloadingDelete == null) {
        break missingId;
      }

      missingId = "tvDownloadingStart";
      TextView tvDownloadingStart = rootView.findViewById(R.id.tv_downloading_start);
      if (tvDownloadingStart == null) {
        break missingId;
      }

      missingId = "tvDownloadingText";
      TextView tvDownloadingText = rootView.findViewById(R.id.tv_downloading_text);
      if (tvDownloadingText == null) {
        break missingId;
      }

      missingId = "vTopLine";
      View vTopLine = rootView.findViewById(R.id.v_top_line);
      if (vTopLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentDownloadingBinding((ConstraintLayout) rootView, clDownloadDelete,
          clDownloadStop, binding_includeDownloadingEmptyView, ivDownloadingDelete,
          ivDownloadingStart, pbDownloadingStatus, rvDownloadingList, tvDownloadingDelete,
          tvDownloadingStart, tvDownloadingText, vTopLine);
    }
    // Reached only through a break. For example, if tv_downloading_start is absent, missingId is
    // "tvDownloadingStart" and the message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
