/*
 * Binds the cspro_custom_homework_view_activity layout. inflate turns the layout resource into a
 * view tree, and bind looks up four child views by id and returns an object whose final fields
 * give direct access to them. The top-level view must be a ConstraintLayout, because bind casts
 * it. Every lookup must succeed, or bind throws and returns no partial object.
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

public final class CsproCustomHomeworkViewActivityBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout returned by getRoot; it is the same object that was passed into
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final CanvasClipTextView tvEditCustomHomework;

  private CsproCustomHomeworkViewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LoadingDataStatusView loadingStatusView,
      @NonNull RecyclerView rvAnswer, @NonNull CanvasClipTextView tvEditCustomHomework) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.loadingStatusView = loadingStatusView;
    this.rvAnswer = rvAnswer;
    this.tvEditCustomHomework = tvEditCustomHomework;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproCustomHomeworkViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproCustomHomeworkViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the root is added
    // with addView, which needs a non-null parent; parent also supplies the layout params type.
    View root = inflater.inflate(R.layout.cspro_custom_homework_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproCustomHomeworkViewActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "ivClose";
      // Checks run in field order, so the exception names the first id that is absent among
      // iv_close, loading_status_view, rv_answer and tv_edit_custom_homework. For example, if only
      // rv_answer is missing, the message ends in rvAnswer.
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "loadingStatusView";
      LoadingDataStatusView loadingStatusView = rootView.findViewById(R.id.loading_status_view);
      if (loadingStatusView == null) {
        break missingId;
      }

      missingId = "rvAnswer";
      RecyclerView rvAnswer = rootView.findViewById(R.id.rv_answer);
      if (rvAnswer == null) {
        break missingId;
      }

      missingId = "tvEditCustomHomework";
      CanvasClipTextView tvEditCustomHomework = rootView.findViewById(R.id.tv_edit_custom_homework);
      if (tvEditCustomHomework == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the passed root to be a
      // ConstraintLayout.
      return new CsproCustomHomeworkViewActivityBinding((ConstraintLayout) rootView, ivClose,
          loadingStatusView, rvAnswer, tvEditCustomHomework);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
