/*
 * Binds the ms__list_item layout, whose root is a TextView, and exposes a second reference,
 * tvTintedSpinner, found by id. Only one lookup is needed, so bind checks it directly and throws
 * at once if it is absent.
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

public final class MsListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTintedSpinner;

  private MsListItemBinding(@NonNull TextView rootView, @NonNull TextView tvTintedSpinner) {
    this.rootView = rootView;
    this.tvTintedSpinner = tvTintedSpinner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ms__list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsListItemBinding bind(@NonNull View rootView) {
    // findViewById also matches the root itself, so when the root carries tv_tinted_spinner, both
    // fields hold the same TextView.
    TextView tvTintedSpinner = rootView.findViewById(R.id.tv_tinted_spinner);
    if (tvTintedSpinner == null) {
      String missingId = "tvTintedSpinner";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a TextView makes this cast throw ClassCastException.
    return new MsListItemBinding((TextView) rootView, tvTintedSpinner);
  }
}
