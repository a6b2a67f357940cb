/*
 * Binds the share-article layout: inflate builds the view tree from
 * discover_layout_share_article_view, and bind looks up fourteen views by resource id and hands
 * them to the private constructor, which keeps them in public final fields. bind stops at the
 * first view that is absent. Callers reach the whole tree through getRoot and each view through
 * its field. Each inflate or bind call makes a new holder over the views it is given, and the
 * class sets no view state of its own.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.discover.widget.TextViewFixTouchConsume;
import com.zaltenex.newclass.discover.widget.article.DiscoverForwardContentView;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class DiscoverLayoutShareArticleViewBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper rather than a drawn view, yet bind still requires it, so
   * taking it out of the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RecyclerView itemPicRecyclerView;

  @NonNull
  public final TextViewFixTouchConsume itemTitleView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivLauncher;

  @NonNull
  public final ImageView ivLongType;

  @NonNull
  public final CircleImageView ivOriginalAvatar;

  @NonNull
  public final ImageView ivShareCode;

  @NonNull
  public final ImageView ivVideoType;

  @NonNull
  public final ConstraintLayout layoutOriginalContent;

  @NonNull
  public final DiscoverForwardContentView textForwardContent;

  @NonNull
  public final TextViewFixTouchConsume topicContent;

  @NonNull
  public final TextView tvOriginalPublishUserName;

  @NonNull
  public final TextView tvPublishUserName;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor does no null checks of its own.
   */
  private DiscoverLayoutShareArticleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull RecyclerView itemPicRecyclerView,
      @NonNull TextViewFixTouchConsume itemTitleView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivLauncher, @NonNull ImageView ivLongType,
      @NonNull CircleImageView ivOriginalAvatar, @NonNull ImageView ivShareCode,
      @NonNull ImageView ivVideoType, @NonNull ConstraintLayout layoutOriginalContent,
      @NonNull DiscoverForwardContentView textForwardContent,
      @NonNull TextViewFixTouchConsume topicContent,
      @NonNull TextView tvOriginalPublishUserName, @NonNull TextView tvPublishUserName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.itemPicRecyclerView = itemPicRecyclerView;
    this.itemTitleView = itemTitleView;
    this.ivAvatar = ivAvatar;
    this.ivLauncher = ivLauncher;
    this.ivLongType = ivLongType;
    this.ivOriginalAvatar = ivOriginalAvatar;
    this.ivShareCode = ivShareCode;
    this.ivVideoType = ivVideoType;
    this.layoutOriginalContent = layoutOriginalContent;
    this.textForwardContent = textForwardContent;
    this.topicContent = topicContent;
    this.tvOriginalPublishUserName = tvOriginalPublishUserName;
    this.tvPublishUserName = tvPublishUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverLayoutShareArticleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes get no parent to resolve against and
    // the view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverLayoutShareArticleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent then only supplies
    // layout params for the root, and bind receives the layout's own root rather than the parent
    // that inflate would return when attaching.
    View root = inflater.inflate(R.layout.discover_layout_share_article_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverLayoutShareArticleViewBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up when the block is left early.
    String missingId;
    // Lookups run in field order, and the first absent view stops the rest. Example: if barrier is
    // found but item_pic_recycler_view is not, the block is left at the second check, and the
    // message ends in itemPicRecyclerView, the field name, not the resource name. A view found
    // under the right id but of another type makes its assignment throw ClassCastException
    // instead.
    missingId: {
      missingId = "barrier";
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      missingId = "itemPicRecyclerView";
      RecyclerView itemPicRecyclerView = rootView.findViewById(R.id.item_pic_recycler_view);
      if (itemPicRecyclerView == null) {
        break missingId;
      }

      missingId = "itemTitleView";
      TextViewFixTouchConsume itemTitleView = rootView.findViewById(R.id.item_title_view);
      if (itemTitleView == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivLauncher";
      ImageView ivLauncher = rootView.findViewById(R.id.iv_launcher);
      if (ivLauncher == null) {
        break missingId;
      }

      missingId = "ivLongType";
      ImageView ivLongType = rootView.findViewById(R.id.iv_long_type);
      if (ivLongType == null) {
        break missingId;
      }

      missingId = "ivOriginalAvatar";
      CircleImageView ivOriginalAvatar = rootView.findViewById(R.id.iv_original_avatar);
      if (ivOriginalAvatar == null) {
        break missingId;
      }

      missingId = "ivShareCode";
      ImageView ivShareCode = rootView.findViewById(R.id.iv_share_code);
      if (ivShareCode == null) {
        break missingId;
      }

      missingId = "ivVideoType";
      ImageView ivVideoType = rootView.findViewById(R.id.iv_video_type);
      if (ivVideoType == null) {
        break missingId;
      }

      missingId = "layoutOriginalContent";
      ConstraintLayout layoutOriginalContent = rootView.findViewById(R.id.layout_original_content);
      if (layoutOriginalContent == null) {
        break missingId;
      }

      missingId = "textForwardContent";
      DiscoverForwardContentView textForwardContent = rootView.findViewById(R.id.text_forward_content);
      if (textForwardContent == null) {
        break missingId;
      }

      missingId = "topicContent";
      TextViewFixTouchConsume topicContent = rootView.findViewById(R.id.topic_content);
      if (topicContent == null) {
        break missingId;
      }

      missingId = "tvOriginalPublishUserName";
      TextView tvOriginalPublishUserName = rootView.findViewById(R.id.tv_original_publish_user_name);
      if (tvOriginalPublishUserName == null) {
        break missingId;
      }

      missingId = "tvPublishUserName";
      TextView tvPublishUserName = rootView.findViewById(R.id.tv_publish_user_name);
      if (tvPublishUserName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout, so bind expects the top view of this layout, not one
      // of its children.
      return new DiscoverLayoutShareArticleViewBinding((ConstraintLayout) rootView, barrier,
          itemPicRecyclerView, itemTitleView, ivAvatar, ivLauncher, ivLongType, ivOriginalAvatar,
          ivShareCode, ivVideoType, layoutOriginalContent, textForwardContent, topicContent,
          tvOriginalPublishUserName, tvPublishUserName);
    }
    // Reached only through a break, so missingId always holds the name of the failed lookup here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
