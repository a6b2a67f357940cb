/*
 * Binds the eight child views of the cspro_layout_delete_dialog layout to typed, non-null fields.
 * A binding comes either from an inflate overload, which inflates the layout and delegates, or
 * from calling bind on an existing root. bind looks up each ID under the root in field order and
 * stops at the first view it cannot find. It throws naming that view, and only when all eight are
 * present does it cast the root and construct the binding. All fields are final and set once in
 * the private constructor, so bind is the only way to obtain an instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproLayoutDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under R.id.fl_dialog_content must be a FrameLayout or a subclass, because any other
   * class fails bind with ClassCastException.
   */
  @NonNull
  public final FrameLayout flDialogContent;

  /**
   * A ConstraintLayout Group helper, whose visibility setting is applied to the views it
   * references in the layout. Which views those are is set by the layout, not by this binding.
   */
  @NonNull
  public final Group groupDeleteTwoBt;

  @NonNull
  public final ImageView ivDialogDismiss;

  @NonNull
  public final ImageView ivTopDeleteImage;

  /**
   * The left, single and right buttons are all typed as TextView, so each of their IDs must
   * resolve to a TextView or a subclass for bind to succeed.
   */
  @NonNull
  public final TextView tvDeleteDialogLeftBt;

  @NonNull
  public final TextView tvDeleteDialogOneBt;

  @NonNull
  public final TextView tvDeleteDialogRightBt;

  /**
   * Declared as plain View, so any view class under R.id.v_top_line is accepted.
   */
  @NonNull
  public final View vTopLine;

  private CsproLayoutDeleteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDialogContent, @NonNull Group groupDeleteTwoBt,
      @NonNull ImageView ivDialogDismiss, @NonNull ImageView ivTopDeleteImage,
      @NonNull TextView tvDeleteDialogLeftBt, @NonNull TextView tvDeleteDialogOneBt,
      @NonNull TextView tvDeleteDialogRightBt, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.flDialogContent = flDialogContent;
    this.groupDeleteTwoBt = groupDeleteTwoBt;
    this.ivDialogDismiss = ivDialogDismiss;
    this.ivTopDeleteImage = ivTopDeleteImage;
    this.tvDeleteDialogLeftBt = tvDeleteDialogLeftBt;
    this.tvDeleteDialogOneBt = tvDeleteDialogOneBt;
    this.tvDeleteDialogRightBt = tvDeleteDialogRightBt;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproLayoutDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent returns a detached root with no parent layout parameters, which the
    // caller must place, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters at inflation, and attachment comes only
    // from the addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cspro_layout_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproLayoutDeleteDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    // The eight checks run in field order and stop at the first null. For example, a root lacking
    // iv_dialog_dismiss and v_top_line throws "Missing required view with ID: ivDialogDismiss",
    // and the remaining IDs are never looked up.
    missingId: {
      id = R.id.fl_dialog_content;
      FrameLayout flDialogContent = rootView.findViewById(id);
      if (flDialogContent == null) {
        missingId = "flDialogContent";
        break missingId;
      }

      id = R.id.group_delete_two_bt;
      Group groupDeleteTwoBt = rootView.findViewById(id);
      if (groupDeleteTwoBt == null) {
        missingId = "groupDeleteTwoBt";
        break missingId;
      }

      id = R.id.iv_dialog_dismiss;
      ImageView ivDialogDismiss = rootView.findViewById(id);
      if (ivDialogDismiss == null) {
        missingId = "ivDialogDismiss";
        break missingId;
      }

      id = R.id.iv_top_delete_image;
      ImageView ivTopDeleteImage = rootView.findViewById(id);
      if (ivTopDeleteImage == null) {
        missingId = "ivTopDeleteImage";
        break missingId;
      }

      id = R.id.tv_delete_dialog_left_bt;
      TextView tvDeleteDialogLeftBt = rootView.findViewById(id);
      if (tvDeleteDialogLeftBt == null) {
        missingId = "tvDeleteDialogLeftBt";
        break missingId;
      }

      id = R.id.tv_delete_dialog_one_bt;
      TextView tvDeleteDialogOneBt = rootView.findViewById(id);
      if (tvDeleteDialogOneBt == null) {
        missingId = "tvDeleteDialogOneBt";
        break missingId;
      }

      id = R.id.tv_delete_dialog_right_bt;
      TextView tvDeleteDialogRightBt = rootView.findViewById(id);
      if (tvDeleteDialogRightBt == null) {
        missingId = "tvDeleteDialogRightBt";
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = rootView.findViewById(id);
      if (vTopLine == null) {
        missingId = "vTopLine";
        break missingId;
      }

      // The root is cast only after all eight lookups succeed. A root that is not a
      // ConstraintLayout passes every lookup and then throws ClassCastException here instead of
      // the NullPointerException below.
      return new CsproLayoutDeleteDialogBinding((ConstraintLayout) rootView, flDialogContent,
          groupDeleteTwoBt, ivDialogDismiss, ivTopDeleteImage, tvDeleteDialogLeftBt,
          tvDeleteDialogOneBt, tvDeleteDialogRightBt, vTopLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
