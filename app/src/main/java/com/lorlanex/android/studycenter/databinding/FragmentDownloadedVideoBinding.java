/*
 * Binds the fragment_downloaded_video layout, whose root is a ConstraintLayout, through the same
 * two includes and IDs that the material binding uses, each wrapped in its own nested binding.
 * bind looks up the content include, binds it, then does the same for the empty-view include, and
 * passes both nested bindings to the private constructor. The inflate overloads inflate without
 * attaching, optionally add the root to the parent, and then call bind. A missing include root
 * causes a NullPointerException that names the field.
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

public final class FragmentDownloadedVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers reach the views inside include_downloaded_content through this nested binding's own
   * fields.
   */
  @NonNull
  public final FragmentLayoutDownloadedTabContentBinding includeDownloadedContent;

  @NonNull
  public final FragmentLayoutDownloadedEmptyViewBinding includeDownloadedEmpty;

  private FragmentDownloadedVideoBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDownloadedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot build layout params for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the addView below attaches, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_downloaded_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadedVideoBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // A failed lookup breaks here and skips the constructor. If include_downloaded_content is
    // missing, missingId is includeDownloadedContent and the empty include is never searched.
    missingId: {
      missingId = "includeDownloadedContent";
      View includeDownloadedContent = rootView.findViewById(R.id.include_downloaded_content);
      if (includeDownloadedContent == null) {
        break missingId;
      }
      // The nested binding is created right after its root is found, before the second include is
      // looked up.
      FragmentLayoutDownloadedTabContentBinding binding_includeDownloadedContent = FragmentLayoutDownloadedTabContentBinding.bind(includeDownloadedContent);

      missingId = "includeDownloadedEmpty";
      View includeDownloadedEmpty = rootView.findViewById(R.id.include_downloaded_empty);
      if (includeDownloadedEmpty == null) {
        break missingId;
      }
      FragmentLayoutDownloadedEmptyViewBinding binding_includeDownloadedEmpty = FragmentLayoutDownloadedEmptyViewBinding.bind(includeDownloadedEmpty);

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentDownloadedVideoBinding((ConstraintLayout) rootView,
          binding_includeDownloadedContent, binding_includeDownloadedEmpty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
