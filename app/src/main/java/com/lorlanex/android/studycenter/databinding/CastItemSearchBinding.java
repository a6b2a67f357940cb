/*
 * Wraps the cast_item_search row, whose root must be a TextView, in a binding. Both inflate forms
 * go through bind, and the short overload uses no parent and does not attach.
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

/**
 * Binds cast_item_search: a single text row of the cast device search list.
 */
public final class CastItemSearchBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CastItemSearchBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CastItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the view is added to it explicitly below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.cast_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastItemSearchBinding bind(@NonNull View rootView) {
    // Rejects null at run time, since the @NonNull annotation alone does not.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView throws ClassCastException.
    return new CastItemSearchBinding((TextView) rootView);
  }
}
