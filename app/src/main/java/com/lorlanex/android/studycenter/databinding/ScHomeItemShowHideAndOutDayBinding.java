/*
 * Binds the sc_home_item_show_hide_and_out_day layout, exposing its ConstraintLayout root and the
 * TextView textTitle. The inflate overloads create the view tree and finish in bind. Bind resolves
 * textTitle once, so the caller can set its text through the stored field.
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

public final class ScHomeItemShowHideAndOutDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textTitle;

  private ScHomeItemShowHideAndOutDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScHomeItemShowHideAndOutDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScHomeItemShowHideAndOutDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_home_item_show_hide_and_out_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScHomeItemShowHideAndOutDayBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The search is limited to rootView's own subtree, so other layouts that use text_title do
      // not interfere. If the view is absent, bind throws 'Missing required view with ID:
      // textTitle'.
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        missingId = "textTitle";
        break missingId;
      }
      return new ScHomeItemShowHideAndOutDayBinding((ConstraintLayout) rootView, textTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
