/*
 * Binds the mall_live_detail_recommend_tag layout to an object holding its ConstraintLayout root
 * and the ImageView found under iv_hot_tag. Both inflate overloads end in bind, which looks the
 * child up by ID and throws if it is absent, so any instance returned has non-null fields.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallLiveDetailRecommendTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHotTag;

  private MallLiveDetailRecommendTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHotTag) {
    this.rootView = rootView;
    this.ivHotTag = ivHotTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallLiveDetailRecommendTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallLiveDetailRecommendTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching happens
    // separately below, and a null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.mall_live_detail_recommend_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallLiveDetailRecommendTagBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivHotTag";
      ImageView ivHotTag = rootView.findViewById(R.id.iv_hot_tag);
      if (ivHotTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new MallLiveDetailRecommendTagBinding((ConstraintLayout) rootView, ivHotTag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
