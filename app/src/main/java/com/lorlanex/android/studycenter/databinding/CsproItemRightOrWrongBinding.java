/*
 * Binds a one-field item layout. inflate loads it without attaching, optionally adds it to a
 * parent, and bind finds the single TextView and pairs it with the root cast to ConstraintLayout.
 * With one lookup the labeled block has one break, so the only message it can raise names
 * tvQuestionIndex.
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

public final class CsproItemRightOrWrongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvQuestionIndex;

  private CsproItemRightOrWrongBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvQuestionIndex) {
    this.rootView = rootView;
    this.tvQuestionIndex = tvQuestionIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproItemRightOrWrongBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproItemRightOrWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater never attaches.
    View root = inflater.inflate(R.layout.cspro_item_right_or_wrong, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproItemRightOrWrongBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // A failed lookup breaks to the throw below; a successful one reaches the return inside the
    // block.
    missingId: {
      missingId = "tvQuestionIndex";
      TextView tvQuestionIndex = rootView.findViewById(R.id.tv_question_index);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast.
      return new CsproItemRightOrWrongBinding((ConstraintLayout) rootView, tvQuestionIndex);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
