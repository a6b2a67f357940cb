/*
 * Binds the study_goods_tips_item layout, whose root is itself a TextView, and holds that root
 * plus the TextView found under id text_view. inflate creates the view and passes it to bind,
 * which throws if text_view cannot be found.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class StudyGoodsTipsItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private StudyGoodsTipsItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyGoodsTipsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyGoodsTipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the separate addView does that when asked, and it needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.study_goods_tips_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyGoodsTipsItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "textView";
      // View.findViewById also checks the view it is called on, so if the root carries id
      // text_view, textView and the root are the same object.
      TextView textView = rootView.findViewById(R.id.text_view);
      if (textView == null) {
        break missingId;
      }

      // The root must be a TextView, or this cast throws ClassCastException.
      return new StudyGoodsTipsItemBinding((TextView) rootView, textView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
