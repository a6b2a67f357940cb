/*
 * Wraps the mall_title_bar layout, whose root must be a ConstraintLayout, and exposes its two
 * header sections as nested bindings. Both inflate overloads inflate the layout and pass its root
 * to bind. bind finds each header by ID and hands that view to the header binding's own bind, so a
 * header lacking one of its inner views fails inside that nested bind, with the inner field's
 * name.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MallTitleBarHeaderTransparentBinding titleBarTransparent;

  @NonNull
  public final MallTitleBarHeaderWhiteBinding titleBarWhite;

  private MallTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MallTitleBarHeaderTransparentBinding titleBarTransparent,
      @NonNull MallTitleBarHeaderWhiteBinding titleBarWhite) {
    this.rootView = rootView;
    this.titleBarTransparent = titleBarTransparent;
    this.titleBarWhite = titleBarWhite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens below, and attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.mall_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallTitleBarBinding bind(@NonNull View rootView) {
    // Each step records the field name of the view it looks up, so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.title_bar_transparent;
      missingId = "titleBarTransparent";
      View titleBarTransparent = rootView.findViewById(id);
      if (titleBarTransparent == null) {
        break missingId;
      }
      // The nested bind searches only inside the found header, so its inner IDs are matched within
      // this section and not elsewhere in the bar.
      MallTitleBarHeaderTransparentBinding binding_titleBarTransparent = MallTitleBarHeaderTransparentBinding.bind(titleBarTransparent);

      id = R.id.title_bar_white;
      missingId = "titleBarWhite";
      View titleBarWhite = rootView.findViewById(id);
      if (titleBarWhite == null) {
        break missingId;
      }
      MallTitleBarHeaderWhiteBinding binding_titleBarWhite = MallTitleBarHeaderWhiteBinding.bind(titleBarWhite);

      return new MallTitleBarBinding((ConstraintLayout) rootView, binding_titleBarTransparent,
          binding_titleBarWhite);
    }
    // Reached only through a break, with missingId holding the first absent field; for example
    // titleBarWhite when the transparent header bound but no white header was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
