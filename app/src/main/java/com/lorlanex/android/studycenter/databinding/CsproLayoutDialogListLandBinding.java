/*
 * Binds cspro_layout_dialog_list_land, holding the same six field names and ids as
 * CsproLayoutDialogListBinding, so code written against one can read the other's fields the same
 * way. inflate inflates the layout detached, attaches it only when asked, and passes it to bind.
 * bind resolves each id in order and either builds an immutable instance through the private
 * constructor or throws naming the first missing view.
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

public final class CsproLayoutDialogListLandBinding implements ViewBinding {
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

  /**
   * Private, so every instance comes from bind with all six views already checked for null.
   */
  private CsproLayoutDialogListLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull View anchorView, @NonNull TextView dialogMessage, @NonNull TextView dialogTitle,
      @NonNull ImageView ivRobot, @NonNull LinearLayout llLayout,
      @NonNull RecyclerView recyclerView) {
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
  public static CsproLayoutDialogListLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutDialogListLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so root is this layout's own root; the parent only supplies layout
    // params, and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cspro_layout_dialog_list_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first records its field name in missingId, so a break leaves the name of the view
   * that failed, and later ids are not looked up at all.
   */
  @NonNull
  public static CsproLayoutDialogListLandBinding bind(@NonNull View rootView) {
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

      // Only reached when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new CsproLayoutDialogListLandBinding((ConstraintLayout) rootView, anchorView,
          dialogMessage, dialogTitle, ivRobot, llLayout, recyclerView);
    }
    // Example: if R.id.dialog_title is missing, the checks for anchorView and dialogMessage have
    // passed, and the exception reads "Missing required view with ID: dialogTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
