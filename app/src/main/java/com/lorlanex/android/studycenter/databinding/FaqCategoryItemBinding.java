/*
 * Holds typed references to the views of the faq_category_item layout: a LinearLayout root and the
 * TextView found under the id text_category_name. Both inflate overloads create the layout and
 * pass it to bind, which looks the TextView up once so callers can read the field instead of
 * calling findViewById again.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class FaqCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCategoryName;

  private FaqCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textCategoryName) {
    this.rootView = rootView;
    this.textCategoryName = textCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; the view is added
    // below only on request, and passing true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.faq_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqCategoryItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "textCategoryName";
      TextView textCategoryName = rootView.findViewById(R.id.text_category_name);
      if (textCategoryName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here even though the TextView was found.
      return new FaqCategoryItemBinding((LinearLayout) rootView, textCategoryName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
