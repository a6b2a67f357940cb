/*
 * Binds the mall_layout_item_no_data_view_default layout, rooted in a RelativeLayout, to one
 * LoadingDataStatusView. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds the view under data_status_layout, the same ID name the non-default no-data binding uses,
 * and casts it to LoadingDataStatusView.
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
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

public final class MallLayoutItemNoDataViewDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingDataStatusView dataStatusLayout;

  private MallLayoutItemNoDataViewDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDataStatusView dataStatusLayout) {
    this.rootView = rootView;
    this.dataStatusLayout = dataStatusLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallLayoutItemNoDataViewDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallLayoutItemNoDataViewDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_layout_item_no_data_view_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallLayoutItemNoDataViewDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      missingId = "dataStatusLayout";
      LoadingDataStatusView dataStatusLayout = (LoadingDataStatusView) rootView.findViewById(R.id.data_status_layout);
      if (dataStatusLayout == null) {
        break missingId;
      }

      return new MallLayoutItemNoDataViewDefaultBinding((RelativeLayout) rootView, dataStatusLayout);
    }
    // Reached only through the break, with missingId set to "dataStatusLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
