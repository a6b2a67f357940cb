/*
 * Binds the study_center_top_message layout: a ConstraintLayout root holding a close icon, a
 * nested ConstraintLayout container, a plain View and three TextViews. Callers either inflate it,
 * which passes the new root to bind, or call bind on a root they already have. bind finds all six
 * children by id and builds the binding only if none is absent; otherwise it throws, naming the
 * first gap.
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

public final class StudyCenterTopMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMessageClose;

  /**
   * A second ConstraintLayout inside the root, kept apart from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout llGuideContainer;

  @NonNull
  public final View scView;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageMore;

  @NonNull
  public final TextView tvMessageType;

  private StudyCenterTopMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMessageClose, @NonNull ConstraintLayout llGuideContainer,
      @NonNull View scView, @NonNull TextView tvMessageContent, @NonNull TextView tvMessageMore,
      @NonNull TextView tvMessageType) {
    this.rootView = rootView;
    this.ivMessageClose = ivMessageClose;
    this.llGuideContainer = llGuideContainer;
    this.scView = scView;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageMore = tvMessageMore;
    this.tvMessageType = tvMessageType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterTopMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterTopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off, so the parent only shapes layout params; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.study_center_top_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterTopMessageBinding bind(@NonNull View rootView) {
    // Each lookup first records the name of the view it expects, for the error message.
    String missingId;
    // Six lookups run in field order and the first null breaks out with missingId set, so if
    // tv_message_more and tv_message_type are both missing, the message names "tvMessageMore".
    missingId: {
      missingId = "ivMessageClose";
      ImageView ivMessageClose = (ImageView) rootView.findViewById(R.id.iv_message_close);
      if (ivMessageClose == null) {
        break missingId;
      }

      missingId = "llGuideContainer";
      ConstraintLayout llGuideContainer = (ConstraintLayout) rootView.findViewById(R.id.ll_guide_container);
      if (llGuideContainer == null) {
        break missingId;
      }

      missingId = "scView";
      // Kept as a plain View, so any widget type under sc_view is accepted without a cast.
      View scView = rootView.findViewById(R.id.sc_view);
      if (scView == null) {
        break missingId;
      }

      missingId = "tvMessageContent";
      TextView tvMessageContent = (TextView) rootView.findViewById(R.id.tv_message_content);
      if (tvMessageContent == null) {
        break missingId;
      }

      missingId = "tvMessageMore";
      TextView tvMessageMore = (TextView) rootView.findViewById(R.id.tv_message_more);
      if (tvMessageMore == null) {
        break missingId;
      }

      missingId = "tvMessageType";
      TextView tvMessageType = (TextView) rootView.findViewById(R.id.tv_message_type);
      if (tvMessageType == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the inflated layout's root is not a
      // ConstraintLayout.
      return new StudyCenterTopMessageBinding((ConstraintLayout) rootView, ivMessageClose,
          llGuideContainer, scView, tvMessageContent, tvMessageMore, tvMessageType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
