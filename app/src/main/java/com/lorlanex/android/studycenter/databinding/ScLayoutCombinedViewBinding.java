/*
 * Binds the sc_layout_combined_view views into a caller-supplied container rather than owning a
 * root of its own. inflate adds the layout's views to parent. bind then finds left_button,
 * recycle_view and right_button anywhere under the view it is given. The root it reports is that
 * given view, so getRoot returns the parent when the binding comes from inflate.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScLayoutCombinedViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView rightButton;

  private ScLayoutCombinedViewBinding(@NonNull View rootView, @NonNull TextView leftButton,
      @NonNull RecyclerView recycleView, @NonNull TextView rightButton) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.recycleView = recycleView;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutCombinedViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is mandatory here because the layout is inflated straight into it; a null parent
    // fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and its return value is
    // ignored because bind runs on parent itself.
    inflater.inflate(R.layout.sc_layout_combined_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ScLayoutCombinedViewBinding bind(@NonNull View rootView) {
    TextView leftButton = rootView.findViewById(R.id.left_button);
    if (leftButton == null) {
      String missingId = "leftButton";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    RecyclerView recycleView = rootView.findViewById(R.id.recycle_view);
    if (recycleView == null) {
      String missingId = "recycleView";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView rightButton = rootView.findViewById(R.id.right_button);
    if (rightButton == null) {
      String missingId = "rightButton";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ScLayoutCombinedViewBinding(rootView, leftButton, recycleView, rightButton);
  }
}
