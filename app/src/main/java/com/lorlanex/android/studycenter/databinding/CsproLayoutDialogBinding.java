/*
 * Wraps the dialog layout cspro_layout_dialog so callers reach its fifteen child views through
 * typed final fields instead of repeated lookups. Both inflate overloads end in bind, which looks
 * up each required id under the root and then either builds the instance through the private
 * constructor or throws, naming the first id it could not find. All fields are set once in the
 * constructor and never change, so one instance stays tied to the single view tree it was bound
 * from. getRoot returns that tree's root view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproLayoutDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as ConstraintLayout because bind casts the view it is given to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchorView;

  @NonNull
  public final Button commentDialogLeftButton;

  @NonNull
  public final Button commentDialogRightButton;

  @NonNull
  public final ConstraintLayout commonDialogBottomPanel;

  @NonNull
  public final LinearLayout commonDialogContentPanel;

  @NonNull
  public final FrameLayout commonDialogCustom;

  @NonNull
  public final FrameLayout commonDialogCustomPanel;

  @NonNull
  public final View commonDialogDivider;

  @NonNull
  public final Button commonDialogMiddleButton;

  @NonNull
  public final ScrollView commonDialogScrollview;

  @NonNull
  public final TextView commonDialogTvMessage;

  @NonNull
  public final TextView commonDialogTvTitle;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvSubMessage;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view found under rootView.
   */
  private CsproLayoutDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView,
      @NonNull Button commentDialogLeftButton, @NonNull Button commentDialogRightButton,
      @NonNull ConstraintLayout commonDialogBottomPanel,
      @NonNull LinearLayout commonDialogContentPanel, @NonNull FrameLayout commonDialogCustom,
      @NonNull FrameLayout commonDialogCustomPanel, @NonNull View commonDialogDivider,
      @NonNull Button commonDialogMiddleButton, @NonNull ScrollView commonDialogScrollview,
      @NonNull TextView commonDialogTvMessage, @NonNull TextView commonDialogTvTitle,
      @NonNull ImageView ivRobot, @NonNull LinearLayout llLayout, @NonNull TextView tvSubMessage) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.commentDialogLeftButton = commentDialogLeftButton;
    this.commentDialogRightButton = commentDialogRightButton;
    this.commonDialogBottomPanel = commonDialogBottomPanel;
    this.commonDialogContentPanel = commonDialogContentPanel;
    this.commonDialogCustom = commonDialogCustom;
    this.commonDialogCustomPanel = commonDialogCustomPanel;
    this.commonDialogDivider = commonDialogDivider;
    this.commonDialogMiddleButton = commonDialogMiddleButton;
    this.commonDialogScrollview = commonDialogScrollview;
    this.commonDialogTvMessage = commonDialogTvMessage;
    this.commonDialogTvTitle = commonDialogTvTitle;
    this.ivRobot = ivRobot;
    this.llLayout = llLayout;
    this.tvSubMessage = tvSubMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater ignores the root's layout_
   * attributes and the caller must attach the returned root itself.
   */
  @NonNull
  public static CsproLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params for the root.
    // Attaching is always false here and done by addView below, because an attached inflate would
    // return the parent and bind would then search the parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.cspro_layout_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order and stops at the first one that is not found.
   * findViewById searches rootView and all its descendants, so the views may sit at any depth in
   * the layout.
   */
  @NonNull
  public static CsproLayoutDialogBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress, so after a break it names the view that was
    // missing.
    String missingId;
    // Labeled block: a break from any check skips the return and falls through to the throw below,
    // and only the path where every lookup succeeds leaves by returning.
    missingId: {
      missingId = "anchorView";
      View anchorView = rootView.findViewById(R.id.anchor_view);
      if (anchorView == null) {
        break missingId;
      }

      missingId = "commentDialogLeftButton";
      Button commentDialogLeftButton = rootView.findViewById(R.id.comment_dialog_left_button);
      if (commentDialogLeftButton == null) {
        break missingId;
      }

      missingId = "commentDialogRightButton";
      Button commentDialogRightButton = rootView.findViewById(R.id.comment_dialog_right_button);
      if (commentDialogRightButton == null) {
        break missingId;
      }

      missingId = "commonDialogBottomPanel";
      ConstraintLayout commonDialogBottomPanel = rootView.findViewById(R.id.common_dialog_bottom_panel);
      if (commonDialogBottomPanel == null) {
        break missingId;
      }

      missingId = "commonDialogContentPanel";
      LinearLayout commonDialogContentPanel = rootView.findViewById(R.id.common_dialog_content_panel);
      if (commonDialogContentPanel == null) {
        break missingId;
      }

      missingId = "commonDialogCustom";
      FrameLayout commonDialogCustom = rootView.findViewById(R.id.common_dialog_custom);
      if (commonDialogCustom == null) {
        break missingId;
      }

      missingId = "commonDialogCustomPanel";
      FrameLayout commonDialogCustomPanel = rootView.findViewById(R.id.common_dialog_custom_panel);
      if (commonDialogCustomPanel == null) {
        break missingId;
      }

      missingId = "commonDialogDivider";
      View commonDialogDivider = rootView.findViewById(R.id.common_dialog_divider);
      if (commonDialogDivider == null) {
        break missingId;
      }

      missingId = "commonDialogMiddleButton";
      Button commonDialogMiddleButton = rootView.findViewById(R.id.common_dialog_middle_button);
      if (commonDialogMiddleButton == null) {
        break missingId;
      }

      missingId = "commonDialogScrollview";
      ScrollView commonDialogScrollview = rootView.findViewById(R.id.common_dialog_scrollview);
      if (commonDialogScrollview == null) {
        break missingId;
      }

      missingId = "commonDialogTvMessage";
      TextView commonDialogTvMessage = rootView.findViewById(R.id.common_dialog_tv_message);
      if (commonDialogTvMessage == null) {
        break missingId;
      }

      missingId = "commonDialogTvTitle";
      TextView commonDialogTvTitle = rootView.findViewById(R.id.common_dialog_tv_title);
      if (commonDialogTvTitle == null) {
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

      missingId = "tvSubMessage";
      TextView tvSubMessage = rootView.findViewById(R.id.tv_sub_message);
      if (tvSubMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every id was found.
      return new CsproLayoutDialogBinding((ConstraintLayout) rootView, anchorView,
          commentDialogLeftButton, commentDialogRightButton, commonDialogBottomPanel,
          commonDialogContentPanel, commonDialogCustom, commonDialogCustomPanel,
          commonDialogDivider, commonDialogMiddleButton, commonDialogScrollview,
          commonDialogTvMessage, commonDialogTvTitle, ivRobot, llLayout, tvSubMessage);
    }
    // Example: if the tree holds every id up to commonDialogTvTitle but has no R.id.iv_robot,
    // missingId is still "ivRobot" at the break, so the message reads "Missing required view with
    // ID: ivRobot".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
