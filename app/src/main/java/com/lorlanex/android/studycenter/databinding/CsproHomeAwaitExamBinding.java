/*
 * Binds the await-exam home card, whose root is a CardView holding three TextViews, one of them a
 * set-plan button. inflate builds the card and passes it to bind. bind resolves btn_set_plan,
 * textView20 and textView21 in that order and throws naming the first one missing.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class CsproHomeAwaitExamBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnSetPlan;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  private CsproHomeAwaitExamBinding(@NonNull CardView rootView, @NonNull TextView btnSetPlan,
      @NonNull TextView textView20, @NonNull TextView textView21) {
    this.rootView = rootView;
    this.btnSetPlan = btnSetPlan;
    this.textView20 = textView20;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproHomeAwaitExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproHomeAwaitExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root must be a CardView, since bind casts it to that type when it builds the
    // holder.
    View root = inflater.inflate(R.layout.cspro_home_await_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproHomeAwaitExamBinding bind(@NonNull View rootView) {
    // For example, a tree lacking R.id.textView20 passes the btnSetPlan check, then breaks with
    // missingId set to textView20. The result is the message Missing required view with ID:
    // textView20.
    String missingId;
    missingId: {
      missingId = "btnSetPlan";
      TextView btnSetPlan = (TextView) rootView.findViewById(R.id.btn_set_plan);
      if (btnSetPlan == null) {
        break missingId;
      }

      missingId = "textView20";
      TextView textView20 = (TextView) rootView.findViewById(R.id.textView20);
      if (textView20 == null) {
        break missingId;
      }

      missingId = "textView21";
      TextView textView21 = (TextView) rootView.findViewById(R.id.textView21);
      if (textView21 == null) {
        break missingId;
      }

      // This is reached only once all three lookups have returned non-null views.
      return new CsproHomeAwaitExamBinding((CardView) rootView, btnSetPlan, textView20, textView21);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
