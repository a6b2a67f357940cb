/*
 * Binds a layout whose root is a single TextView, exposing it both through getRoot and as
 * tvGoodsName. Both inflate overloads feed bind, which checks the one id and casts the root.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ScItemLayoutGoodsNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvGoodsName;

  private ScItemLayoutGoodsNameBinding(@NonNull TextView rootView, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemLayoutGoodsNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScItemLayoutGoodsNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_item_layout_goods_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemLayoutGoodsNameBinding bind(@NonNull View rootView) {
    // On a view that is not a ViewGroup, findViewById matches only the view itself, so this
    // succeeds only when rootView carries the tv_goods_name id, making tvGoodsName and rootView
    // the same object.
    TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
    if (tvGoodsName == null) {
      // With a single lookup no labeled block is needed; the name is set and thrown at once.
      String missingId = "tvGoodsName";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ScItemLayoutGoodsNameBinding((TextView) rootView, tvGoodsName);
  }
}
