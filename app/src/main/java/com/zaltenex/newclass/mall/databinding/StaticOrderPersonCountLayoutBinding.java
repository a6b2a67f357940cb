/*
 * Binds static_order_person_count_layout, a LinearLayout root with one required TextView,
 * alreadyOrderCountView. Both inflate overloads inflate the layout and call bind on the root. bind
 * looks the TextView up under that root and either wraps both in a new binding or throws a
 * NullPointerException naming alreadyOrderCountView.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class StaticOrderPersonCountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alreadyOrderCountView;

  private StaticOrderPersonCountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alreadyOrderCountView) {
    this.rootView = rootView;
    this.alreadyOrderCountView = alreadyOrderCountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticOrderPersonCountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticOrderPersonCountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; with attachToParent true it must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.static_order_person_count_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticOrderPersonCountLayoutBinding bind(@NonNull View rootView) {
    // Each step records the field name of the view it looks up, so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.already_order_count_view;
      missingId = "alreadyOrderCountView";
      // Assigning to TextView casts the result, so a view with this ID of another class throws
      // ClassCastException rather than NullPointerException.
      TextView alreadyOrderCountView = rootView.findViewById(id);
      if (alreadyOrderCountView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root class throws
      // ClassCastException even when the TextView was found.
      return new StaticOrderPersonCountLayoutBinding((LinearLayout) rootView,
          alreadyOrderCountView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
