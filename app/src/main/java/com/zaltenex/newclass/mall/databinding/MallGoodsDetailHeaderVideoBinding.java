/*
 * Binds the video header layout mall_goods_detail_header_video: a ConstraintLayout root containing
 * a nested ConstraintLayout, two ImageViews and a CourseDetailMediaController. inflate creates the
 * tree and passes it to bind. bind looks up the four children by id in declaration order and
 * creates the binding only once all four are found. The first absent child aborts with a
 * NullPointerException naming its field.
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
import com.lorlanex.android.playercontroller.CourseDetailMediaController;

public final class MallGoodsDetailHeaderVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  /**
   * A nested ConstraintLayout found by id, separate from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout layoutCover;

  /**
   * Held as its concrete CourseDetailMediaController type, so a view of another class at
   * media_controller makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CourseDetailMediaController mediaController;

  private MallGoodsDetailHeaderVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivPlay, @NonNull ConstraintLayout layoutCover,
      @NonNull CourseDetailMediaController mediaController) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.layoutCover = layoutCover;
    this.mediaController = mediaController;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailHeaderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailHeaderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.mall_goods_detail_header_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailHeaderVideoBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception.
    String missingId;
    missingId: {
      missingId = "ivCover";
      ImageView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      missingId = "ivPlay";
      ImageView ivPlay = rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        break missingId;
      }

      // Like the others, layoutCover is searched for from the root down, so a match nested
      // anywhere under the root satisfies it.
      missingId = "layoutCover";
      ConstraintLayout layoutCover = rootView.findViewById(R.id.layout_cover);
      if (layoutCover == null) {
        break missingId;
      }

      missingId = "mediaController";
      CourseDetailMediaController mediaController = rootView.findViewById(R.id.media_controller);
      if (mediaController == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new MallGoodsDetailHeaderVideoBinding((ConstraintLayout) rootView, ivCover, ivPlay,
          layoutCover, mediaController);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
