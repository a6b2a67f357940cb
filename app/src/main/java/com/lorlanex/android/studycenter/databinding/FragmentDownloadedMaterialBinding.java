/*
 * Binds the fragment_downloaded_material layout, whose root is a ConstraintLayout, through two
 * included sub-layouts rather than plain views. bind finds each include's root view and turns it
 * at once into its own nested binding, so callers reach the inner views through
 * includeDownloadedContent and includeDownloadedEmpty. The inflate overloads inflate without
 * attaching, optionally add the root to a parent, then delegate to bind. A missing include root
 * stops the process with a NullPointerException that names it.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class FragmentDownloadedMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a view; its own fields give access to the views inside the
   * include.
   */
  @NonNull
  public final FragmentLayoutDownloadedTabContentBinding includeDownloadedContent;

  @NonNull
  public final FragmentLayoutDownloadedEmptyViewBinding includeDownloadedEmpty;

  private FragmentDownloadedMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentLayoutDownloadedTabContentBinding includeDownloadedContent,
      @NonNull FragmentLayoutDownloadedEmptyViewBinding includeDownloadedEmpty) {
    this.rootView = rootView;
    this.includeDownloadedContent = includeDownloadedContent;
    this.includeDownloadedEmpty = includeDownloadedEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadedMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout params unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadedMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it shape the root's layout params; the addView
    // below attaches, and it throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_downloaded_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadedMaterialBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // The labeled block lets any failed lookup skip the constructor. With
    // include_downloaded_content present but include_downloaded_empty absent, the message ends in
    // includeDownloadedEmpty.
    missingId: {
      missingId = "includeDownloadedContent";
      View includeDownloadedContent = rootView.findViewById(R.id.include_downloaded_content);
      if (includeDownloadedContent == null) {
        break missingId;
      }
      // The content include is handed to its nested binding's bind as soon as it is found, so that
      // nested binding is built before include_downloaded_empty is searched.
      FragmentLayoutDownloadedTabContentBinding binding_includeDownloadedContent = FragmentLayoutDownloadedTabContentBinding.bind(includeDownloadedContent);

      missingId = "includeDownloadedEmpty";
      View includeDownloadedEmpty = rootView.findViewById(R.id.include_downloaded_empty);
      if (includeDownloadedEmpty == null) {
        break missingId;
      }
      FragmentLayoutDownloadedEmptyViewBinding binding_includeDownloadedEmpty = FragmentLayoutDownloadedEmptyViewBinding.bind(includeDownloadedEmpty);

      // The cast requires a ConstraintLayout root, or a ClassCastException is thrown.
      return new FragmentDownloadedMaterialBinding((ConstraintLayout) rootView,
          binding_includeDownloadedContent, binding_includeDownloadedEmpty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
