/*
 * Binds the one text view of the item_downloaded_header layout. Unlike the other bindings, inflate
 * adds the layout's views into the caller's parent and binds that parent, so getRoot returns the
 * parent rather than a newly created view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemDownloadedHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvHeaderGoodName;

  private ItemDownloadedHeaderBinding(@NonNull View rootView,
      @NonNull TextView tvHeaderGoodName) {
    this.rootView = rootView;
    this.tvHeaderGoodName = tvHeaderGoodName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent, which
    // is why bind then searches parent for the text view.
    inflater.inflate(R.layout.item_downloaded_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemDownloadedHeaderBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_header_good_name;
      TextView tvHeaderGoodName = (TextView) rootView.findViewById(id);
      if (tvHeaderGoodName == null) {
        missingId = "tvHeaderGoodName";
        break missingId;
      }

      return new ItemDownloadedHeaderBinding(rootView, tvHeaderGoodName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
