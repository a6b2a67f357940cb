/*
 * Binds the nine children of a ConstraintLayout to typed final fields: a background image, a
 * RelativeLayout content container, a CircleImageView avatar with a second ImageView, and five
 * TextViews. Every path to an instance runs through bind. bind looks up the children one after
 * another and either returns a holder with all nine set or throws, naming the first child it could
 * not find. Callers either inflate the layout here or pass an inflated view to bind, and then read
 * the fields directly. Nothing in the holder is reassigned after construction.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class DiscoverIncludeArticleAuthorDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgAvatarV;

  @NonNull
  public final TextView textAuthorName;

  @NonNull
  public final TextView textFollow;

  @NonNull
  public final TextView textTextAuthorDescription;

  @NonNull
  public final TextView tvFollowerCount;

  @NonNull
  public final TextView tvFollowingCount;

  /**
   * The constructor is private and receives views that bind has already checked, so every field is
   * non-null.
   */
  private DiscoverIncludeArticleAuthorDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv, @NonNull RelativeLayout contentView,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgAvatarV,
      @NonNull TextView textAuthorName, @NonNull TextView textFollow,
      @NonNull TextView textTextAuthorDescription, @NonNull TextView tvFollowerCount,
      @NonNull TextView tvFollowingCount) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.contentView = contentView;
    this.imgAvatar = imgAvatar;
    this.imgAvatarV = imgAvatarV;
    this.textAuthorName = textAuthorName;
    this.textFollow = textFollow;
    this.textTextAuthorDescription = textTextAuthorDescription;
    this.tvFollowerCount = tvFollowerCount;
    this.tvFollowingCount = tvFollowingCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverIncludeArticleAuthorDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView runs after inflation.
   */
  @NonNull
  public static DiscoverIncludeArticleAuthorDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to resolve the root's layout attributes. The root is
    // attached separately, if at all, so bind works on the inflated root.
    View root = inflater.inflate(R.layout.discover_include_article_author_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverIncludeArticleAuthorDetailHeaderBinding bind(@NonNull View rootView) {
    // Resolve each required view; the first missing one is reported by name.
    String missingId;
    // There are nine lookups, checked in field order from bgIv to tvFollowingCount. If img_avatar
    // and text_follow are both absent, only imgAvatar is reported.
    missingId: {
      ImageView bgIv = rootView.findViewById(R.id.bg_iv);
      if (bgIv == null) {
        missingId = "bgIv";
        break missingId;
      }
      RelativeLayout contentView = rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        missingId = "contentView";
        break missingId;
      }
      // The view found at img_avatar must be a CircleImageView. A plain ImageView with that id
      // fails on the cast to the local's type.
      CircleImageView imgAvatar = rootView.findViewById(R.id.img_avatar);
      if (imgAvatar == null) {
        missingId = "imgAvatar";
        break missingId;
      }
      ImageView imgAvatarV = rootView.findViewById(R.id.img_avatar_v);
      if (imgAvatarV == null) {
        missingId = "imgAvatarV";
        break missingId;
      }
      TextView textAuthorName = rootView.findViewById(R.id.text_author_name);
      if (textAuthorName == null) {
        missingId = "textAuthorName";
        break missingId;
      }
      TextView textFollow = rootView.findViewById(R.id.text_follow);
      if (textFollow == null) {
        missingId = "textFollow";
        break missingId;
      }
      TextView textTextAuthorDescription = rootView.findViewById(R.id.text_text_author_description);
      if (textTextAuthorDescription == null) {
        missingId = "textTextAuthorDescription";
        break missingId;
      }
      TextView tvFollowerCount = rootView.findViewById(R.id.tv_follower_count);
      if (tvFollowerCount == null) {
        missingId = "tvFollowerCount";
        break missingId;
      }
      TextView tvFollowingCount = rootView.findViewById(R.id.tv_following_count);
      if (tvFollowingCount == null) {
        missingId = "tvFollowingCount";
        break missingId;
      }
      // The root view must be a ConstraintLayout for this cast to succeed.
      return new DiscoverIncludeArticleAuthorDetailHeaderBinding((ConstraintLayout) rootView, bgIv,
          contentView, imgAvatar, imgAvatarV, textAuthorName, textFollow, textTextAuthorDescription,
          tvFollowerCount, tvFollowingCount);
    }
    // The concatenated message names the field, for example "Missing required view with ID:
    // textTextAuthorDescription" when text_text_author_description is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
