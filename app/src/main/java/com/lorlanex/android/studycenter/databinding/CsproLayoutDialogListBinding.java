/*
 * Binds the list dialog layout cspro_layout_dialog_list to six typed child views, among them a
 * RecyclerView for list content. inflate always inflates detached, adds the root to the parent
 * only on request, then hands it to bind. bind looks up each id in order and either builds the
 * instance or throws with the name of the first missing view. The fields are final, so a binding
 * refers to one view tree for its whole life.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproLayoutDialogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchorView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private CsproLayoutDialogListBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle, @NonNull ImageView ivRobot,
      @NonNull LinearLayout llLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.ivRobot = ivRobot;
    this.llLayout = llLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater derive the root's layout params while attach stays false,
    // so root is the layout's own root and bind searches the right tree. Passing true with a null
    // parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.cspro_layout_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null breaks out of the labeled block to the throw,
   * with missingId already holding that view's name.
   */
  @NonNull
  public static CsproLayoutDialogListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "anchorView";
      View anchorView = rootView.findViewById(R.id.anchor_view);
      if (anchorView == null) {
        break missingId;
      }

      missingId = "dialogMessage";
      TextView dialogMessage = rootView.findViewById(R.id.dialog_message);
      if (dialogMessage == null) {
        break missingId;
      }

      missingId = "dialogTitle";
      TextView dialogTitle = rootView.findViewById(R.id.dialog_title);
      if (dialogTitle == null) {
        break missingId;
      }

      missingId = "ivRobot";
      ImageView ivRobot = rootView.findViewById(R.id.iv_robot);
      if (ivRobot == null) {
        break missingId;
      }

      missingId = "llLayout";
      LinearLayout llLayout = rootView.findViewById(R.id.ll_layout);
      if (llLayout == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new CsproLayoutDialogListBinding((ConstraintLayout) rootView, anchorView, dialogMessage,
          dialogTitle, ivRobot, llLayout, recyclerView);
    }
    // Example: with R.id.recycler_view absent but the five earlier ids present, this throws
    // "Missing required view with ID: recyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
