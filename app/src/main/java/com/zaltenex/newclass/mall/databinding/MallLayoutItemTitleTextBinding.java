/*
 * Binds the mall_layout_item_title_text layout, rooted in a RelativeLayout, to its single
 * text_title TextView. Both inflate paths end in bind. bind either returns a binding holding the
 * root and the text view or throws NullPointerException naming textTitle.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallLayoutItemTitleTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textTitle;

  private MallLayoutItemTitleTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallLayoutItemTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallLayoutItemTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_layout_item_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallLayoutItemTitleTextBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      missingId = "textTitle";
      TextView textTitle = (TextView) rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      return new MallLayoutItemTitleTextBinding((RelativeLayout) rootView, textTitle);
    }
    // Reached only if text_title was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
