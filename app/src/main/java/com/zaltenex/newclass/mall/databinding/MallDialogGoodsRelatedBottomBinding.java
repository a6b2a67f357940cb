/*
 * Binds the mall_dialog_goods_related_bottom layout, a LinearLayout root with four required
 * children, to typed final fields. Both inflate methods inflate the layout detached and pass the
 * result to bind. bind checks the children in declaration order and throws on the first one
 * absent. The private constructor runs only after all four are found, and getRoot hands back the
 * LinearLayout root.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallDialogGoodsRelatedBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textTitle;

  private MallDialogGoodsRelatedBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull TextView textCancel, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.textCancel = textCancel;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallDialogGoodsRelatedBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallDialogGoodsRelatedBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, so the returned view is the
    // inflated LinearLayout that bind casts. A true attachToParent then needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.mall_dialog_goods_related_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallDialogGoodsRelatedBottomBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.container;
      missingId = "container";
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      missingId = "textCancel";
      TextView textCancel = rootView.findViewById(id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_title;
      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. A root of another class passes all four
      // lookups and then fails here with ClassCastException.
      return new MallDialogGoodsRelatedBottomBinding((LinearLayout) rootView, container,
          recyclerView, textCancel, textTitle);
    }
    // For example, with container and recyclerView present but text_cancel absent, the block
    // breaks at the third lookup and the message ends in textCancel; text_title is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
