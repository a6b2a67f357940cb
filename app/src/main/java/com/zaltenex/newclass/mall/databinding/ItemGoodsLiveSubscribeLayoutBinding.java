/*
 * Binds the item_goods_live_subscribe_layout resource, whose ConstraintLayout root holds a
 * MediumBoldTextView and two CanvasClipTextView children. Both inflate overloads end in bind,
 * which resolves the three children by id in field order. It either returns a holder with all of
 * them set or throws, naming the first absent child. Callers then reach the views through the
 * final fields instead of repeating lookups.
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
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class ItemGoodsLiveSubscribeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView tvLiveTime;

  @NonNull
  public final CanvasClipTextView tvShareGetIntegration;

  @NonNull
  public final CanvasClipTextView tvSubscribe;

  private ItemGoodsLiveSubscribeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView tvLiveTime,
      @NonNull CanvasClipTextView tvShareGetIntegration, @NonNull CanvasClipTextView tvSubscribe) {
    this.rootView = rootView;
    this.tvLiveTime = tvLiveTime;
    this.tvShareGetIntegration = tvShareGetIntegration;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsLiveSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsLiveSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the inflated root rather than the parent, so attaching happens separately below.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_goods_live_subscribe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsLiveSubscribeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with missingId naming the first view that is absent.
    String missingId;
    missingId: {
      missingId = "tvLiveTime";
      MediumBoldTextView tvLiveTime = (MediumBoldTextView) rootView.findViewById(R.id.tv_live_time);
      if (tvLiveTime == null) {
        break missingId;
      }

      missingId = "tvShareGetIntegration";
      CanvasClipTextView tvShareGetIntegration = (CanvasClipTextView) rootView.findViewById(R.id.tv_share_get_integration);
      if (tvShareGetIntegration == null) {
        break missingId;
      }

      missingId = "tvSubscribe";
      CanvasClipTextView tvSubscribe = (CanvasClipTextView) rootView.findViewById(R.id.tv_subscribe);
      if (tvSubscribe == null) {
        break missingId;
      }

      // The cast assumes the bound view is this layout's ConstraintLayout root. A root of another
      // class throws ClassCastException.
      return new ItemGoodsLiveSubscribeLayoutBinding((ConstraintLayout) rootView, tvLiveTime,
          tvShareGetIntegration, tvSubscribe);
    }
    // For example, if tv_share_get_integration is absent but tv_live_time exists, the message ends
    // in tvShareGetIntegration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
