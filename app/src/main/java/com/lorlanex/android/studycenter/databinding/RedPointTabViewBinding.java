/*
 * Binds red_point_tab_view, whose views are inflated straight into a caller-supplied parent
 * instead of under a root of their own. inflate requires that parent, inflates into it and binds
 * the parent itself. As a result getRoot returns the container, which holds the tab badge view and
 * text1.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class RedPointTabViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View tabBadger;

  @NonNull
  public final TextView text1;

  private RedPointTabViewBinding(@NonNull View rootView, @NonNull View tabBadger,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.tabBadger = tabBadger;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPointTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the binding's root, so a null one is rejected here before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and bind then searches the whole parent, so an
    // earlier child of parent carrying tab_badger or text1 may be found first.
    inflater.inflate(R.layout.red_point_tab_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RedPointTabViewBinding bind(@NonNull View rootView) {
    // The first missing view's field name is reported in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.tab_badger;
      View tabBadger = rootView.findViewById(id);
      if (tabBadger == null) {
        missingId = "tabBadger";
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        missingId = "text1";
        break missingId;
      }

      return new RedPointTabViewBinding(rootView, tabBadger, text1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
