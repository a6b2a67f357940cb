/*
 * Gives typed access to the downloaded-list layout: its root ConstraintLayout and seven child
 * views. Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated view to bind. Both paths end in bind, which looks up each child by ID and only then
 * calls the private constructor. So every public field is non-null once an instance exists.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class CsproFragmentDownloadedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Group gBottom;

  @NonNull
  public final LoadingDataStatusView ivEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private, so the only way to get an instance is through bind, after all seven lookups have
   * returned a view.
   */
  private CsproFragmentDownloadedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull Group gBottom, @NonNull LoadingDataStatusView ivEmpty,
      @NonNull RecyclerView recyclerView, @NonNull ImageView shadow, @NonNull TextView tvDelete,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.divider = divider;
    this.gBottom = gBottom;
    this.ivEmpty = ivEmpty;
    this.recyclerView = recyclerView;
    this.shadow = shadow;
    this.tvDelete = tvDelete;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and is returned
   * detached.
   */
  @NonNull
  public static CsproFragmentDownloadedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproFragmentDownloadedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout params can be generated for the root. Attaching is
    // always left to addView below, so the returned root is the inflated layout rather than the
    // parent.
    View root = inflater.inflate(R.layout.cspro_fragment_downloaded_list, parent, false);
    // If attachToParent is true while parent is null, this dereferences null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproFragmentDownloadedListBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress. A break leaves the labelled block with this
    // name still set, and the exception below reports it.
    String missingId;
    missingId: {
      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "gBottom";
      Group gBottom = rootView.findViewById(R.id.g_bottom);
      if (gBottom == null) {
        break missingId;
      }

      missingId = "ivEmpty";
      LoadingDataStatusView ivEmpty = rootView.findViewById(R.id.iv_empty);
      if (ivEmpty == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "shadow";
      ImageView shadow = rootView.findViewById(R.id.shadow);
      if (shadow == null) {
        break missingId;
      }

      missingId = "tvDelete";
      TextView tvDelete = rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      missingId = "tvSelect";
      TextView tvSelect = rootView.findViewById(R.id.tv_select);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all seven children were found.
      return new CsproFragmentDownloadedListBinding((ConstraintLayout) rootView, divider, gBottom,
          ivEmpty, recyclerView, shadow, tvDelete, tvSelect);
    }
    // Only reached through a break. For example, if divider is found but g_bottom is not, the
    // message reads "Missing required view with ID: gBottom", and tv_delete and tv_select are
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
