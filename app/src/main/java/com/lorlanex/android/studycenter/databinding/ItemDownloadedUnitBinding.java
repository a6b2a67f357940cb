/*
 * Holds the image view and the unit_name text view of the item_downloaded_unit layout. inflate
 * builds that layout and passes its root to bind, which finds both views by id. The root must be a
 * ConstraintLayout, and a missing child ends in a NullPointerException that names it.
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

public final class ItemDownloadedUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView unitName;

  private ItemDownloadedUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView4, @NonNull TextView unitName) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.unitName = unitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadedUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadedUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent; the
    // parent only provides LayoutParams.
    View root = inflater.inflate(R.layout.item_downloaded_unit, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadedUnitBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A null lookup stores the field name and breaks to the throw after the block; otherwise the
    // method returns from inside it.
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) rootView.findViewById(id);
      if (imageView4 == null) {
        missingId = "imageView4";
        break missingId;
      }

      id = R.id.unit_name;
      TextView unitName = (TextView) rootView.findViewById(id);
      if (unitName == null) {
        missingId = "unitName";
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast throws ClassCastException if the
      // root is another view type.
      return new ItemDownloadedUnitBinding((ConstraintLayout) rootView, imageView4, unitName);
    }
    // If both views were absent, the message would name imageView4, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
