/*
 * Binds a list header row made of a LinearLayout root around a single title TextView. Both inflate
 * overloads end in bind, which checks that the title exists before wrapping it and the root.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;

public final class DiscoverSerachTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  private DiscoverSerachTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverSerachTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row that the caller attaches later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverSerachTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns this layout's root, and parent, if present, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.discover_serach_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverSerachTitleItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view, which is reported if it is missing.
    String missingId;
    // The labeled block holds just one lookup here, but a missing title still reaches the throw
    // through break with missingId set to "textTitle".
    missingId: {
      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DiscoverSerachTitleItemBinding((LinearLayout) rootView, textTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
