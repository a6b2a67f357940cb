/*
 * Binds the views of layout cspro_include_new_study_report_data_layout to typed public fields,
 * covering the top bar, user header, tabs, view pager, empty-knowledge panel and loading-status
 * view. Either inflate overload builds the tree and hands its root to bind. bind looks up all 31
 * children by ID in a fixed order and, only once every one is found, constructs the binding
 * through the private constructor. Otherwise it throws NullPointerException naming the first
 * missing field. A returned instance therefore has no null fields and no state beyond these final
 * references.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class CsproIncludeNewStudyReportDataLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed by getRoot. bind casts the root to RelativeLayout, so the
   * layout must start with one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView cardViewHead;

  @NonNull
  public final LinearLayout clKnowledgeEmpty;

  @NonNull
  public final FrameLayout headBg;

  @NonNull
  public final ImageView ivBack;

  /**
   * The field is declared as a TextView despite its prefix, so it is driven with text setters, not
   * image calls.
   */
  @NonNull
  public final TextView ivKnowledgeEmptyDesc;

  @NonNull
  public final ImageView ivKnowledgeEmptyImage;

  @NonNull
  public final TextView ivKnowledgeEmptyMsg;

  @NonNull
  public final ImageView ivScTitleImage;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final View lineView;

  /**
   * This is the project's own status widget from the platform widgets package. Its API lives
   * there, not in the Android framework.
   */
  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Imported from the platform widgets package, not from Material components, so tab setup must
   * follow that class's methods.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * CanvasClipTextView, a TextView variant from the platform widgets package, not a plain
   * TextView.
   */
  @NonNull
  public final CanvasClipTextView tvShare;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserStudyCount;

  @NonNull
  public final TextView tvUserStudyCount1;

  @NonNull
  public final TextView tvUserStudyCountTitle;

  @NonNull
  public final TextView tvUserStudyLength;

  @NonNull
  public final TextView tvUserStudyLength1;

  @NonNull
  public final TextView tvUserStudyLengthTitle;

  @NonNull
  public final TextView tvUserWeekDay;

  @NonNull
  public final CircleImageView userHeaderIcon;

  @NonNull
  public final RelativeLayout userInfoLayout;

  @NonNull
  public final ImageView viewCategoryMgr;

  /**
   * HackyViewPager from the platform widgets package; adapters and page listeners attach to it as
   * to the pager type it extends.
   */
  @NonNull
  public final HackyViewPager viewpager;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes views already
   * checked for null.
   */
  private CsproIncludeNewStudyReportDataLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CardView cardViewHead,
      @NonNull LinearLayout clKnowledgeEmpty, @NonNull FrameLayout headBg,
      @NonNull ImageView ivBack, @NonNull TextView ivKnowledgeEmptyDesc,
      @NonNull ImageView ivKnowledgeEmptyImage, @NonNull TextView ivKnowledgeEmptyMsg,
      @NonNull ImageView ivScTitleImage, @NonNull ImageView ivShare, @NonNull View lineView,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull CoordinatorLayout mainContent,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvGoodsName, @NonNull CanvasClipTextView tvShare,
      @NonNull TextView tvStudy, @NonNull TextView tvTitle, @NonNull TextView tvUserName,
      @NonNull TextView tvUserStudyCount, @NonNull TextView tvUserStudyCount1,
      @NonNull TextView tvUserStudyCountTitle, @NonNull TextView tvUserStudyLength,
      @NonNull TextView tvUserStudyLength1, @NonNull TextView tvUserStudyLengthTitle,
      @NonNull TextView tvUserWeekDay, @NonNull CircleImageView userHeaderIcon,
      @NonNull RelativeLayout userInfoLayout, @NonNull ImageView viewCategoryMgr,
      @NonNull HackyViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cardViewHead = cardViewHead;
    this.clKnowledgeEmpty = clKnowledgeEmpty;
    this.headBg = headBg;
    this.ivBack = ivBack;
    this.ivKnowledgeEmptyDesc = ivKnowledgeEmptyDesc;
    this.ivKnowledgeEmptyImage = ivKnowledgeEmptyImage;
    this.ivKnowledgeEmptyMsg = ivKnowledgeEmptyMsg;
    this.ivScTitleImage = ivScTitleImage;
    this.ivShare = ivShare;
    this.lineView = lineView;
    this.loadingStatusView = loadingStatusView;
    this.mainContent = mainContent;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvGoodsName = tvGoodsName;
    this.tvShare = tvShare;
    this.tvStudy = tvStudy;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvUserStudyCount = tvUserStudyCount;
    this.tvUserStudyCount1 = tvUserStudyCount1;
    this.tvUserStudyCountTitle = tvUserStudyCountTitle;
    this.tvUserStudyLength = tvUserStudyLength;
    this.tvUserStudyLength1 = tvUserStudyLength1;
    this.tvUserStudyLengthTitle = tvUserStudyLengthTitle;
    this.tvUserWeekDay = tvUserWeekDay;
    this.userHeaderIcon = userHeaderIcon;
    this.userInfoLayout = userInfoLayout;
    this.viewCategoryMgr = viewCategoryMgr;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsproIncludeNewStudyReportDataLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached tree, and the caller adds
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsproIncludeNewStudyReportDataLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's root instead of the parent, which bind
    // needs. The parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.cspro_include_new_study_report_data_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsproIncludeNewStudyReportDataLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its field name.
    String missingId;
    // Any null lookup breaks out of this labeled block, bypassing the return and landing on the
    // throw. missingId then still holds the field name assigned just before that failed lookup.
    missingId: {
      missingId = "appbar";
      // findViewById searches the whole subtree under rootView, so views nested inside appbar or
      // mainContent are found here directly, without first locating their containers.
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "cardViewHead";
      CardView cardViewHead = rootView.findViewById(R.id.card_view_head);
      if (cardViewHead == null) {
        break missingId;
      }

      missingId = "clKnowledgeEmpty";
      LinearLayout clKnowledgeEmpty = rootView.findViewById(R.id.cl_knowledge_empty);
      if (clKnowledgeEmpty == null) {
        break missingId;
      }

      missingId = "headBg";
      FrameLayout headBg = rootView.findViewById(R.id.head_bg);
      if (headBg == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivKnowledgeEmptyDesc";
      TextView ivKnowledgeEmptyDesc = rootView.findViewById(R.id.iv_knowledge_empty_desc);
      if (ivKnowledgeEmptyDesc == null) {
        break missingId;
      }

      missingId = "ivKnowledgeEmptyImage";
      ImageView ivKnowledgeEmptyImage = rootView.findViewById(R.id.iv_knowledge_empty_image);
      if (ivKnowledgeEmptyImage == null) {
        break missingId;
      }

      missingId = "ivKnowledgeEmptyMsg";
      TextView ivKnowledgeEmptyMsg = rootView.findViewById(R.id.iv_knowledge_empty_msg);
      if (ivKnowledgeEmptyMsg == null) {
        break missingId;
      }

      missingId = "ivScTitleImage";
      ImageView ivScTitleImage = rootView.findViewById(R.id.iv_sc_title_image);
      if (ivScTitleImage == null) {
        break missingId;
      }

      missingId = "ivShare";
      ImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      missingId = "lineView";
      View lineView = rootView.findViewById(R.id.line_view);
      if (lineView == null) {
        break missingId;
      }

      missingId = "loadingStatusView";
      LoadingDataStatusView loadingStatusView = rootView.findViewById(R.id.loading_status_view);
      if (loadingStatusView == null) {
        break missingId;
      }

      missingId = "mainContent";
      CoordinatorLayout mainContent = rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "topBar";
      ConstraintLayout topBar = rootView.findViewById(R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      missingId = "tvGoodsName";
      TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        break missingId;
      }

      missingId = "tvShare";
      CanvasClipTextView tvShare = rootView.findViewById(R.id.tv_share);
      if (tvShare == null) {
        break missingId;
      }

      missingId = "tvStudy";
      TextView tvStudy = rootView.findViewById(R.id.tv_study);
      if (tvStudy == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      missingId = "tvUserStudyCount";
      TextView tvUserStudyCount = rootView.findViewById(R.id.tv_user_study_count);
      if (tvUserStudyCount == null) {
        break missingId;
      }

      missingId = "tvUserStudyCount1";
      TextView tvUserStudyCount1 = rootView.findViewById(R.id.tv_user_study_count1);
      if (tvUserStudyCount1 == null) {
        break missingId;
      }

      missingId = "tvUserStudyCountTitle";
      TextView tvUserStudyCountTitle = rootView.findViewById(R.id.tv_user_study_count_title);
      if (tvUserStudyCountTitle == null) {
        break missingId;
      }

      missingId = "tvUserStudyLength";
      TextView tvUserStudyLength = rootView.findViewById(R.id.tv_user_study_length);
      if (tvUserStudyLength == null) {
        break missingId;
      }

      missingId = "tvUserStudyLength1";
      TextView tvUserStudyLength1 = rootView.findViewById(R.id.tv_user_study_length1);
      if (tvUserStudyLength1 == null) {
        break missingId;
      }

      missingId = "tvUserStudyLengthTitle";
      TextView tvUserStudyLengthTitle = rootView.findViewById(R.id.tv_user_study_length_title);
      if (tvUserStudyLengthTitle == null) {
        break missingId;
      }

      missingId = "tvUserWeekDay";
      TextView tvUserWeekDay = rootView.findViewById(R.id.tv_user_week_day);
      if (tvUserWeekDay == null) {
        break missingId;
      }

      missingId = "userHeaderIcon";
      CircleImageView userHeaderIcon = rootView.findViewById(R.id.user_header_icon);
      if (userHeaderIcon == null) {
        break missingId;
      }

      missingId = "userInfoLayout";
      RelativeLayout userInfoLayout = rootView.findViewById(R.id.user_info_layout);
      if (userInfoLayout == null) {
        break missingId;
      }

      missingId = "viewCategoryMgr";
      ImageView viewCategoryMgr = rootView.findViewById(R.id.view_category_mgr);
      if (viewCategoryMgr == null) {
        break missingId;
      }

      missingId = "viewpager";
      HackyViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all 31 lookups have returned a view; the argument order must match the
      // constructor's parameter list. The cast fails with ClassCastException if rootView is not a
      // RelativeLayout.
      return new CsproIncludeNewStudyReportDataLayoutBinding((RelativeLayout) rootView, appbar,
          cardViewHead, clKnowledgeEmpty, headBg, ivBack, ivKnowledgeEmptyDesc,
          ivKnowledgeEmptyImage, ivKnowledgeEmptyMsg, ivScTitleImage, ivShare, lineView,
          loadingStatusView, mainContent, tabLayout, topBar, tvGoodsName, tvShare, tvStudy,
          tvTitle, tvUserName, tvUserStudyCount, tvUserStudyCount1, tvUserStudyCountTitle,
          tvUserStudyLength, tvUserStudyLength1, tvUserStudyLengthTitle, tvUserWeekDay,
          userHeaderIcon, userInfoLayout, viewCategoryMgr, viewpager);
    }
    // For example, a layout missing only R.id.tab_layout yields "Missing required view with ID:
    // tabLayout". Lookups after it, such as topBar, are never attempted, so other gaps appear only
    // after this one is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
