/*
 * Binds the custom homework details layout: a ConstraintLayout root with a close ImageView, a
 * loading status view, a RecyclerView and a CanvasClipTextView. The inflate overloads inflate the
 * layout without attaching it, add it to the parent when asked, then call bind. bind resolves the
 * four children in declaration order and either returns a fully populated binding or throws a
 * NullPointerException naming the first field it could not find.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public final class CsproCustomHomeworkDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final RecyclerView recyclerViewMySubmit;

  @NonNull
  public final CanvasClipTextView tvSubmit;

  /**
   * Private and unchecked. Only bind calls it, after every lookup has returned non-null.
   */
  private CsproCustomHomeworkDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LoadingDataStatusView loadingStatusView,
      @NonNull RecyclerView recyclerViewMySubmit, @NonNull CanvasClipTextView tvSubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.loadingStatusView = loadingStatusView;
    this.recyclerViewMySubmit = recyclerViewMySubmit;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproCustomHomeworkDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproCustomHomeworkDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root, which bind expects. The parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.cspro_custom_homework_details_activity, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproCustomHomeworkDetailsActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      // Order matters for the error. If iv_close and tv_submit are both missing, the message names
      // "ivClose".
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        missingId = "ivClose";
        break missingId;
      }

      id = R.id.loading_status_view;
      LoadingDataStatusView loadingStatusView = rootView.findViewById(id);
      if (loadingStatusView == null) {
        missingId = "loadingStatusView";
        break missingId;
      }

      id = R.id.recycler_view_my_submit;
      RecyclerView recyclerViewMySubmit = rootView.findViewById(id);
      if (recyclerViewMySubmit == null) {
        missingId = "recyclerViewMySubmit";
        break missingId;
      }

      id = R.id.tv_submit;
      CanvasClipTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        missingId = "tvSubmit";
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. It runs only after all four
      // lookups succeed, so a mismatch throws ClassCastException rather than the missing-view
      // error.
      return new CsproCustomHomeworkDetailsActivityBinding((ConstraintLayout) rootView, ivClose,
          loadingStatusView, recyclerViewMySubmit, tvSubmit);
    }
    // Reached only through a break. The message uses the field name, not the resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
