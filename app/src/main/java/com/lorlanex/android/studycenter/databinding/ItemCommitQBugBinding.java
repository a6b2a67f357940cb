/*
 * Binds item_commit_q_bug, a FrameLayout holding an ImageView icon and an option TextView. It
 * exposes both as final fields once bind confirms they exist.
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
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemCommitQBugBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bugIcon;

  @NonNull
  public final TextView chtvOption;

  private ItemCommitQBugBinding(@NonNull FrameLayout rootView, @NonNull ImageView bugIcon,
      @NonNull TextView chtvOption) {
    this.rootView = rootView;
    this.bugIcon = bugIcon;
    this.chtvOption = chtvOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommitQBugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommitQBugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the FrameLayout root itself goes to bind; attachToParent is honoured
    // by the explicit addView.
    View root = inflater.inflate(R.layout.item_commit_q_bug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommitQBugBinding bind(@NonNull View rootView) {
    String missingId;
    // Looks up bug_icon, then chtv_option. The first absent one ends the block and its field name
    // goes into the NullPointerException message, so a missing icon reports bugIcon even if
    // chtv_option is also absent.
    missingId: {
      missingId = "bugIcon";
      ImageView bugIcon = (ImageView) rootView.findViewById(R.id.bug_icon);
      if (bugIcon == null) {
        break missingId;
      }

      missingId = "chtvOption";
      TextView chtvOption = (TextView) rootView.findViewById(R.id.chtv_option);
      if (chtvOption == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new ItemCommitQBugBinding((FrameLayout) rootView, bugIcon, chtvOption);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
