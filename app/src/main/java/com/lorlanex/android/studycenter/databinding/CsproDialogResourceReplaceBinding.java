/*
 * Resolves the close icon, list and two text views of the cspro_dialog_resource_replace layout
 * into final fields. The inflate overloads create the view tree and delegate to bind. bind either
 * finds every view and builds the holder, or throws a NullPointerException naming the first field
 * whose view is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproDialogResourceReplaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView textOk;

  @NonNull
  public final TextView textTitle;

  private CsproDialogResourceReplaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconClose, @NonNull RecyclerView recycleView, @NonNull TextView textOk,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.recycleView = recycleView;
    this.textOk = textOk;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproDialogResourceReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false and handing the root to a container later is the usual
   * path when the caller manages attachment itself.
   */
  @NonNull
  public static CsproDialogResourceReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so the view is added here only by the explicit addView
    // below; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.cspro_dialog_resource_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproDialogResourceReplaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "iconClose";
      // The checks run in the order icon_close, recycle_view, text_ok, text_title. With
      // recycle_view missing, the thrown message reads "Missing required view with ID:
      // recycleView".
      ImageView iconClose = rootView.findViewById(R.id.icon_close);
      if (iconClose == null) {
        break missingId;
      }

      missingId = "recycleView";
      RecyclerView recycleView = rootView.findViewById(R.id.recycle_view);
      if (recycleView == null) {
        break missingId;
      }

      missingId = "textOk";
      TextView textOk = rootView.findViewById(R.id.text_ok);
      if (textOk == null) {
        break missingId;
      }

      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose top-level view is a ConstraintLayout.
      return new CsproDialogResourceReplaceBinding((ConstraintLayout) rootView, iconClose,
          recycleView, textOk, textTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
