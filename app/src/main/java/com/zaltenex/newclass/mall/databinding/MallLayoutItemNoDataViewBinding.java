/*
 * Binds the mall_layout_item_no_data_view layout, whose root is a RelativeLayout, to a single
 * CommonDataStatusView field. Both inflate methods inflate the layout and hand its root to bind.
 * bind looks up the status view by ID and builds the binding, or throws NullPointerException
 * naming dataStatusLayout if the view is absent.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.CommonDataStatusView;

public final class MallLayoutItemNoDataViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonDataStatusView dataStatusLayout;

  private MallLayoutItemNoDataViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonDataStatusView dataStatusLayout) {
    this.rootView = rootView;
    this.dataStatusLayout = dataStatusLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallLayoutItemNoDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallLayoutItemNoDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_layout_item_no_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallLayoutItemNoDataViewBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      missingId = "dataStatusLayout";
      CommonDataStatusView dataStatusLayout = (CommonDataStatusView) rootView.findViewById(R.id.data_status_layout);
      if (dataStatusLayout == null) {
        break missingId;
      }

      return new MallLayoutItemNoDataViewBinding((RelativeLayout) rootView, dataStatusLayout);
    }
    // Reached only when the single lookup broke out, so the message always ends in
    // dataStatusLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
