/*
 * Binds the paper-detail introduction child layout to a holder exposing its title and message text
 * views. inflate builds the view tree, optionally attaching it to a parent, and bind checks both
 * views before creating the holder; getRoot returns the same ConstraintLayout that bind received.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproItemPaperDetailIntroduceChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView scTvIntroduceMsg;

  @NonNull
  public final TextView scTvIntroduceTitle;

  private CsproItemPaperDetailIntroduceChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView scTvIntroduceMsg, @NonNull TextView scTvIntroduceTitle) {
    this.rootView = rootView;
    this.scTvIntroduceMsg = scTvIntroduceMsg;
    this.scTvIntroduceTitle = scTvIntroduceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemPaperDetailIntroduceChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemPaperDetailIntroduceChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters for the root, while false leaves
    // attachment to the addView call below, so the root is added to the parent at most once.
    View root = inflater.inflate(R.layout.cspro_item_paper_detail_introduce_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemPaperDetailIntroduceChildBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "scTvIntroduceMsg";
      TextView scTvIntroduceMsg = rootView.findViewById(R.id.sc_tv_introduce_msg);
      if (scTvIntroduceMsg == null) {
        break missingId;
      }

      missingId = "scTvIntroduceTitle";
      TextView scTvIntroduceTitle = rootView.findViewById(R.id.sc_tv_introduce_title);
      if (scTvIntroduceTitle == null) {
        break missingId;
      }

      return new CsproItemPaperDetailIntroduceChildBinding((ConstraintLayout) rootView,
          scTvIntroduceMsg, scTvIntroduceTitle);
    }
    // Reached only through a break, so missingId holds the name of the first view not found; when
    // both views exist, the return above exits first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
