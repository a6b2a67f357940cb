/*
 * Binds the video article item layout: a ConstraintLayout Group, an image, a title, a list video
 * view, a play image and a duration text. inflate places the layout inside the given parent and
 * binds that parent as the root, while bind can attach to any tree already holding the layout.
 * bind checks the six ids in order and either returns a fully populated binding or throws naming
 * the first absent field.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.common.R;
import com.lorlanex.android.playercontroller.ListVideoItemView;

public final class DiscoverItemArticleViewVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility to the views it
   * references, so changing this field's visibility changes those views together.
   */
  @NonNull
  public final Group defaultVideoView;

  @NonNull
  public final ImageView itemDiscoverRecommendImg;

  @NonNull
  public final TextView itemDiscoverRecommendTitleView;

  @NonNull
  public final ListVideoItemView itemVideoView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvVideoDuration;

  private DiscoverItemArticleViewVideoBinding(@NonNull View rootView,
      @NonNull Group defaultVideoView, @NonNull ImageView itemDiscoverRecommendImg,
      @NonNull TextView itemDiscoverRecommendTitleView, @NonNull ListVideoItemView itemVideoView,
      @NonNull ImageView ivPlay, @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.defaultVideoView = defaultVideoView;
    this.itemDiscoverRecommendImg = itemDiscoverRecommendImg;
    this.itemDiscoverRecommendTitleView = itemDiscoverRecommendTitleView;
    this.itemVideoView = itemVideoView;
    this.ivPlay = ivPlay;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemArticleViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflation attaches to parent, so parent becomes the searched root and the value returned by
    // getRoot.
    inflater.inflate(R.layout.discover_item_article_view_video, parent);
    return bind(parent);
  }

  @NonNull
  public static DiscoverItemArticleViewVideoBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // Lookup order sets which name is reported: if both iv_play and tv_video_duration are missing,
    // the error names ivPlay because it is checked first.
    missingId: {
      missingId = "defaultVideoView";
      Group defaultVideoView = rootView.findViewById(R.id.default_video_view);
      if (defaultVideoView == null) {
        break missingId;
      }

      missingId = "itemDiscoverRecommendImg";
      ImageView itemDiscoverRecommendImg = rootView.findViewById(R.id.item_discover_recommend_img);
      if (itemDiscoverRecommendImg == null) {
        break missingId;
      }

      missingId = "itemDiscoverRecommendTitleView";
      TextView itemDiscoverRecommendTitleView = rootView.findViewById(R.id.item_discover_recommend_title_view);
      if (itemDiscoverRecommendTitleView == null) {
        break missingId;
      }

      missingId = "itemVideoView";
      // The assignment casts to ListVideoItemView, so a view of another class under this id raises
      // ClassCastException instead of the missing-view error.
      ListVideoItemView itemVideoView = rootView.findViewById(R.id.item_video_view);
      if (itemVideoView == null) {
        break missingId;
      }

      missingId = "ivPlay";
      ImageView ivPlay = rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        break missingId;
      }

      missingId = "tvVideoDuration";
      TextView tvVideoDuration = rootView.findViewById(R.id.tv_video_duration);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // Only reached after all six lookups returned non-null views.
      return new DiscoverItemArticleViewVideoBinding((View) rootView, defaultVideoView,
          itemDiscoverRecommendImg, itemDiscoverRecommendTitleView, itemVideoView, ivPlay,
          tvVideoDuration);
    }
    // missingId holds the name set just before the failed lookup, e.g. "Missing required view with
    // ID: tvVideoDuration".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
