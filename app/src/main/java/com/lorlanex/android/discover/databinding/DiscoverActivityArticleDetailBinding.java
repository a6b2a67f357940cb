/*
 * Gives typed access to the views of the discover_activity_article_detail layout: app bar, bottom
 * bar, comment input, list, refresh and status views, and title area. inflate builds the view tree
 * and hands the root to bind. bind looks up 31 children by id in a fixed order and builds the
 * binding only when every lookup returns non-null, so all public fields are guaranteed set on any
 * instance. The root returned by getRoot and the public rootView field are distinct references:
 * the first is the view passed to bind, the second a child found by R.id.root_view.
 */
package com.lorlanex.android.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.discover.widget.CustomCoordinatorLayout;
import com.zaltenex.newclass.discover.widget.ViewZoomPlayerLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DiscoverActivityArticleDetailBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot; kept private and separate from the public
   * rootView field below.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CircleImageView authorImageTitle;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageView bottomBarDivider;

  @NonNull
  public final ConstraintLayout bottomBarMenu;

  @NonNull
  public final LinearLayout bottomEditView;

  @NonNull
  public final ImageView btnScrollToComment;

  @NonNull
  public final ImageView btnScrollToContent;

  @NonNull
  public final ImageView buttonLike;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView ivAddv;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final CustomCoordinatorLayout mainContent;

  @NonNull
  public final ViewZoomPlayerLayout playerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by R.id.root_view rather than being the binding root; since findViewById also tests the
   * view it is called on, this is the same object as root only when the top element itself carries
   * that id.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TextView textCommentCount;

  @NonNull
  public final CheckBox textFollowTitle;

  @NonNull
  public final TextView textLikeCount;

  @NonNull
  public final TextView textSendComment;

  @NonNull
  public final TextView textShareCount;

  @NonNull
  public final TextView textTitleAuthorName;

  @NonNull
  public final TextView textToOpenEdit;

  /**
   * Declared as plain View, so bind assigns it without a cast and any widget type with this id is
   * accepted.
   */
  @NonNull
  public final View titleBackground;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ConstraintLayout viewToolTitle;

  /**
   * The first parameter becomes the private root while rootView_ becomes the public rootView;
   * mixing them up would make getRoot return the inner child.
   */
  private DiscoverActivityArticleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CircleImageView authorImageTitle,
      @NonNull ConstraintLayout bottomBar, @NonNull ImageView bottomBarDivider,
      @NonNull ConstraintLayout bottomBarMenu, @NonNull LinearLayout bottomEditView,
      @NonNull ImageView btnScrollToComment, @NonNull ImageView btnScrollToContent,
      @NonNull ImageView buttonLike, @NonNull ImageView buttonShare, @NonNull EditText editComment,
      @NonNull ExtendedFloatingActionButton fab, @NonNull ImageView iconBack,
      @NonNull ImageView ivAddv, @NonNull ImageView ivOption,
      @NonNull CustomCoordinatorLayout mainContent, @NonNull ViewZoomPlayerLayout playerLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootView_,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LoadingDataStatusView statusView,
      @NonNull TextView textCommentCount, @NonNull CheckBox textFollowTitle,
      @NonNull TextView textLikeCount, @NonNull TextView textSendComment,
      @NonNull TextView textShareCount, @NonNull TextView textTitleAuthorName,
      @NonNull TextView textToOpenEdit, @NonNull View titleBackground,
      @NonNull RelativeLayout topLayout, @NonNull ConstraintLayout viewToolTitle) {
    // Parameter rootView is the layout root and goes into root, not into the field of the same
    // name.
    this.root = rootView;
    this.appbar = appbar;
    this.authorImageTitle = authorImageTitle;
    this.bottomBar = bottomBar;
    this.bottomBarDivider = bottomBarDivider;
    this.bottomBarMenu = bottomBarMenu;
    this.bottomEditView = bottomEditView;
    this.btnScrollToComment = btnScrollToComment;
    this.btnScrollToContent = btnScrollToContent;
    this.buttonLike = buttonLike;
    this.buttonShare = buttonShare;
    this.editComment = editComment;
    this.fab = fab;
    this.iconBack = iconBack;
    this.ivAddv = ivAddv;
    this.ivOption = ivOption;
    this.mainContent = mainContent;
    this.playerLayout = playerLayout;
    this.recyclerView = recyclerView;
    this.rootView = rootView_;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusView = statusView;
    this.textCommentCount = textCommentCount;
    this.textFollowTitle = textFollowTitle;
    this.textLikeCount = textLikeCount;
    this.textSendComment = textSendComment;
    this.textShareCount = textShareCount;
    this.textTitleAuthorName = textTitleAuthorName;
    this.textToOpenEdit = textToOpenEdit;
    this.titleBackground = titleBackground;
    this.topLayout = topLayout;
    this.viewToolTitle = viewToolTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DiscoverActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the layout_ attributes of the top element are not applied,
    // and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is passed only so it can build fitting LayoutParams, and
    // the view is added below instead. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.discover_activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverActivityArticleDetailBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress; a null result breaks out of the labeled
    // block with that name still set, so the exception identifies the view that failed.
    String missingId;
    // Lookups run in alphabetical order of field name, so when several ids are absent the one
    // reported is the alphabetically first; e.g. a layout lacking both iv_option and top_layout
    // fails with ivOption.
    missingId: {
      missingId = "appbar";
      // Each cast assumes the id belongs to that widget class; a view with the right id but
      // another type fails with ClassCastException rather than the NullPointerException below.
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "authorImageTitle";
      CircleImageView authorImageTitle = (CircleImageView) rootView.findViewById(R.id.author_image_title);
      if (authorImageTitle == null) {
        break missingId;
      }

      missingId = "bottomBar";
      ConstraintLayout bottomBar = (ConstraintLayout) rootView.findViewById(R.id.bottom_bar);
      if (bottomBar == null) {
        break missingId;
      }

      missingId = "bottomBarDivider";
      ImageView bottomBarDivider = (ImageView) rootView.findViewById(R.id.bottom_bar_divider);
      if (bottomBarDivider == null) {
        break missingId;
      }

      missingId = "bottomBarMenu";
      ConstraintLayout bottomBarMenu = (ConstraintLayout) rootView.findViewById(R.id.bottom_bar_menu);
      if (bottomBarMenu == null) {
        break missingId;
      }

      missingId = "bottomEditView";
      LinearLayout bottomEditView = (LinearLayout) rootView.findViewById(R.id.bottom_edit_view);
      if (bottomEditView == null) {
        break missingId;
      }

      missingId = "btnScrollToComment";
      ImageView btnScrollToComment = (ImageView) rootView.findViewById(R.id.btn_scroll_to_comment);
      if (btnScrollToComment == null) {
        break missingId;
      }

      missingId = "btnScrollToContent";
      ImageView btnScrollToContent = (ImageView) rootView.findViewById(R.id.btn_scroll_to_content);
      if (btnScrollToContent == null) {
        break missingId;
      }

      missingId = "buttonLike";
      ImageView buttonLike = (ImageView) rootView.findViewById(R.id.button_like);
      if (buttonLike == null) {
        break missingId;
      }

      missingId = "buttonShare";
      ImageView buttonShare = (ImageView) rootView.findViewById(R.id.button_share);
      if (buttonShare == null) {
        break missingId;
      }

      missingId = "editComment";
      EditText editComment = (EditText) rootView.findViewById(R.id.edit_comment);
      if (editComment == null) {
        break missingId;
      }

      missingId = "fab";
      ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) rootView.findViewById(R.id.fab);
      if (fab == null) {
        break missingId;
      }

      missingId = "iconBack";
      ImageView iconBack = (ImageView) rootView.findViewById(R.id.icon_back);
      if (iconBack == null) {
        break missingId;
      }

      missingId = "ivAddv";
      ImageView ivAddv = (ImageView) rootView.findViewById(R.id.iv_addv);
      if (ivAddv == null) {
        break missingId;
      }

      missingId = "ivOption";
      ImageView ivOption = (ImageView) rootView.findViewById(R.id.iv_option);
      if (ivOption == null) {
        break missingId;
      }

      missingId = "mainContent";
      CustomCoordinatorLayout mainContent = (CustomCoordinatorLayout) rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      missingId = "playerLayout";
      ViewZoomPlayerLayout playerLayout = (ViewZoomPlayerLayout) rootView.findViewById(R.id.player_layout);
      if (playerLayout == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "rootView";
      // Searches the whole tree including rootView itself, so this succeeds whether root_view is
      // on the top element or on a descendant.
      RelativeLayout rootView_ = (RelativeLayout) rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      missingId = "smartRefreshLayout";
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = (LoadingDataStatusView) rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "textCommentCount";
      TextView textCommentCount = (TextView) rootView.findViewById(R.id.text_comment_count);
      if (textCommentCount == null) {
        break missingId;
      }

      missingId = "textFollowTitle";
      // Typed as CheckBox despite its text prefix; the element with this id must be a CheckBox or
      // subclass for the cast to pass.
      CheckBox textFollowTitle = (CheckBox) rootView.findViewById(R.id.text_follow_title);
      if (textFollowTitle == null) {
        break missingId;
      }

      missingId = "textLikeCount";
      TextView textLikeCount = (TextView) rootView.findViewById(R.id.text_like_count);
      if (textLikeCount == null) {
        break missingId;
      }

      missingId = "textSendComment";
      TextView textSendComment = (TextView) rootView.findViewById(R.id.text_send_comment);
      if (textSendComment == null) {
        break missingId;
      }

      missingId = "textShareCount";
      TextView textShareCount = (TextView) rootView.findViewById(R.id.text_share_count);
      if (textShareCount == null) {
        break missingId;
      }

      missingId = "textTitleAuthorName";
      TextView textTitleAuthorName = (TextView) rootView.findViewById(R.id.text_title_author_name);
      if (textTitleAuthorName == null) {
        break missingId;
      }

      missingId = "textToOpenEdit";
      TextView textToOpenEdit = (TextView) rootView.findViewById(R.id.text_to_open_edit);
      if (textToOpenEdit == null) {
        break missingId;
      }

      missingId = "titleBackground";
      View titleBackground = rootView.findViewById(R.id.title_background);
      if (titleBackground == null) {
        break missingId;
      }

      missingId = "topLayout";
      RelativeLayout topLayout = (RelativeLayout) rootView.findViewById(R.id.top_layout);
      if (topLayout == null) {
        break missingId;
      }

      missingId = "viewToolTitle";
      ConstraintLayout viewToolTitle = (ConstraintLayout) rootView.findViewById(R.id.view_tool_title);
      if (viewToolTitle == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded; arguments follow the constructor's parameter
      // order, which must stay aligned when a view is added, and the root cast requires the passed
      // view to be a RelativeLayout.
      return new DiscoverActivityArticleDetailBinding((RelativeLayout) rootView, appbar,
          authorImageTitle, bottomBar, bottomBarDivider, bottomBarMenu, bottomEditView,
          btnScrollToComment, btnScrollToContent, buttonLike, buttonShare, editComment, fab,
          iconBack, ivAddv, ivOption, mainContent, playerLayout, recyclerView, rootView_,
          smartRefreshLayout, statusView, textCommentCount, textFollowTitle, textLikeCount,
          textSendComment, textShareCount, textTitleAuthorName, textToOpenEdit, titleBackground,
          topLayout, viewToolTitle);
    }
    // Runs only after a break; the message carries the field name, not the resource id name, e.g.
    // a missing R.id.iv_addv reports ivAddv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
