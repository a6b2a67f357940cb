/*
 * Binds the exam_channel_item_live_expand_view layout, a ConstraintLayout root holding the
 * tv_live_expand text view. Inflating always goes through bind, which resolves tv_live_expand or
 * throws a NullPointerException naming tvLiveExpand, then wraps both views.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class ExamChannelItemLiveExpandViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLiveExpand;

  private ExamChannelItemLiveExpandViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLiveExpand) {
    this.rootView = rootView;
    this.tvLiveExpand = tvLiveExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamChannelItemLiveExpandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamChannelItemLiveExpandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the view is added only
    // through parent.addView below. Calling with attachToParent true and a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.exam_channel_item_live_expand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamChannelItemLiveExpandViewBinding bind(@NonNull View rootView) {
    TextView tvLiveExpand = rootView.findViewById(R.id.tv_live_expand);
    if (tvLiveExpand == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvLiveExpand"));
    }

    // rootView is cast to ConstraintLayout, so bind accepts only a ConstraintLayout or a subclass.
    return new ExamChannelItemLiveExpandViewBinding((ConstraintLayout) rootView, tvLiveExpand);
  }
}
