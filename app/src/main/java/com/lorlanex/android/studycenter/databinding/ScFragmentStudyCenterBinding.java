/*
 * Holds typed references to the views of the study-center fragment layout, each resolved once.
 * Callers get an instance from either inflate overload, which inflates the layout and passes its
 * root to bind, or by calling bind on a view tree they already have. bind looks up twenty-four ids
 * in a fixed order and wraps the login-tips subtree in its own nested binding. It then passes
 * everything to the private constructor. Every field is final and assigned only there, so a
 * binding stays tied to the one tree it was built from.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.studycenter.filterview.CombinedQueryView;
import com.zaltenex.newclass.studycenter.home.widget.PopupTipsRecyclerView;
import com.zaltenex.newclass.widget.StudyCenterTopBtnView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("unused")
public final class ScFragmentStudyCenterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and exposed only through getRoot. bind casts the view it
   * receives to DrawerLayout, so the layout's top element must be a drawer.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CombinedQueryView combinedQueryView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout courseHeaderTitle;

  @NonNull
  public final FrameLayout faqLayout;

  /**
   * Not a view but a nested binding over the login-tips subtree. Its children are reached as
   * loginTipsView's own fields, and its root through loginTipsView.getRoot().
   */
  @NonNull
  public final ScCourseNoLoginBinding loginTipsView;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHeaderLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final RelativeLayout studyItemHaviorHeaderLayout;

  @NonNull
  public final StudyCenterTopBtnView studycenterTopBtnView;

  @NonNull
  public final MediumBoldTextView textTitle;

  @NonNull
  public final PopupTipsRecyclerView tipsRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarHeaderFaqView;

  @NonNull
  public final FrameLayout toolbarHeaderMore;

  /**
   * Typed as plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View toolbarHeaderMorePointView;

  @NonNull
  public final TextView topTextOption;

  @NonNull
  public final MediumBoldTextView tvStudycenterLabel;

  @NonNull
  public final TextView tvTopbarMessageCount;

  @NonNull
  public final FrameLayout viewVideoGuide;

  private ScFragmentStudyCenterBinding(@NonNull DrawerLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CombinedQueryView combinedQueryView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout courseHeaderTitle, @NonNull FrameLayout faqLayout,
      @NonNull ScCourseNoLoginBinding loginTipsView, @NonNull AppBarLayout mainAppbar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlHeaderLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LoadingDataStatusView statusView,
      @NonNull RelativeLayout studyItemHaviorHeaderLayout,
      @NonNull StudyCenterTopBtnView studycenterTopBtnView, @NonNull MediumBoldTextView textTitle,
      @NonNull PopupTipsRecyclerView tipsRecyclerView, @NonNull TitleBar titleBar,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarHeaderFaqView,
      @NonNull FrameLayout toolbarHeaderMore, @NonNull View toolbarHeaderMorePointView,
      @NonNull TextView topTextOption, @NonNull MediumBoldTextView tvStudycenterLabel,
      @NonNull TextView tvTopbarMessageCount, @NonNull FrameLayout viewVideoGuide) {
    this.rootView = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.combinedQueryView = combinedQueryView;
    this.coordinatorLayout = coordinatorLayout;
    this.courseHeaderTitle = courseHeaderTitle;
    this.faqLayout = faqLayout;
    this.loginTipsView = loginTipsView;
    this.mainAppbar = mainAppbar;
    this.recyclerView = recyclerView;
    this.rlHeaderLayout = rlHeaderLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusView = statusView;
    this.studyItemHaviorHeaderLayout = studyItemHaviorHeaderLayout;
    this.studycenterTopBtnView = studycenterTopBtnView;
    this.textTitle = textTitle;
    this.tipsRecyclerView = tipsRecyclerView;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.toolbarHeaderFaqView = toolbarHeaderFaqView;
    this.toolbarHeaderMore = toolbarHeaderMore;
    this.toolbarHeaderMorePointView = toolbarHeaderMorePointView;
    this.topTextOption = topTextOption;
    this.tvStudycenterLabel = tvStudycenterLabel;
    this.tvTopbarMessageCount = tvTopbarMessageCount;
    this.viewVideoGuide = viewVideoGuide;
  }

  /**
   * Returns the same DrawerLayout that bind received, so the fragment's content view and every
   * field belong to one tree.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent, layout parameters declared on the
   * layout's root element are not applied.
   */
  @NonNull
  public static ScFragmentStudyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so inflate returns the layout's own root rather than
   * the parent, while the parent still supplies layout parameters. When attachToParent is true the
   * parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ScFragmentStudyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_fragment_study_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing id throws only after the view has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Resolves each id with findViewById, which searches rootView and all its descendants, and stops
   * at the first lookup that returns null. Every failure jumps through the labeled block to a
   * single throw naming the missing field. For example, a layout without R.id.toolbar yields
   * NullPointerException "Missing required view with ID: toolbar", and the ids after it are never
   * searched.
   */
  @NonNull
  public static ScFragmentStudyCenterBinding bind(@NonNull View rootView) {
    // id holds the identifier currently being looked up. missingId is assigned just before each
    // break, so it is always set by the time the throw is reached.
    int id;
    String missingId;
    missingId: {
      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        missingId = "collapsingToolbarLayout";
        break missingId;
      }

      id = R.id.combined_query_view;
      CombinedQueryView combinedQueryView = rootView.findViewById(id);
      if (combinedQueryView == null) {
        missingId = "combinedQueryView";
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        missingId = "coordinatorLayout";
        break missingId;
      }

      id = R.id.course_header_title;
      ConstraintLayout courseHeaderTitle = rootView.findViewById(id);
      if (courseHeaderTitle == null) {
        missingId = "courseHeaderTitle";
        break missingId;
      }

      id = R.id.faq_layout;
      FrameLayout faqLayout = rootView.findViewById(id);
      if (faqLayout == null) {
        missingId = "faqLayout";
        break missingId;
      }

      id = R.id.login_tips_view;
      // Fetched as a plain View first so the null check runs before the subtree is handed to
      // ScCourseNoLoginBinding.bind.
      View loginTipsView = rootView.findViewById(id);
      if (loginTipsView == null) {
        missingId = "loginTipsView";
        break missingId;
      }
      // The nested bind runs before mainAppbar and the later ids are checked. Any exception it
      // raises for the login-tips subtree therefore surfaces ahead of a missing id further down
      // this list.
      ScCourseNoLoginBinding loginTipsViewBinding = ScCourseNoLoginBinding.bind(loginTipsView);

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = rootView.findViewById(id);
      if (mainAppbar == null) {
        missingId = "mainAppbar";
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.rl_header_layout;
      RelativeLayout rlHeaderLayout = rootView.findViewById(id);
      if (rlHeaderLayout == null) {
        missingId = "rlHeaderLayout";
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        missingId = "smartRefreshLayout";
        break missingId;
      }

      id = R.id.status_view;
      LoadingDataStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        missingId = "statusView";
        break missingId;
      }

      id = R.id.study_item_havior_header_layout;
      RelativeLayout studyItemHaviorHeaderLayout = rootView.findViewById(id);
      if (studyItemHaviorHeaderLayout == null) {
        missingId = "studyItemHaviorHeaderLayout";
        break missingId;
      }

      id = R.id.studycenter_top_btn_view;
      StudyCenterTopBtnView studycenterTopBtnView = rootView.findViewById(id);
      if (studycenterTopBtnView == null) {
        missingId = "studycenterTopBtnView";
        break missingId;
      }

      id = R.id.text_title;
      MediumBoldTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        missingId = "textTitle";
        break missingId;
      }

      id = R.id.tips_recycler_view;
      PopupTipsRecyclerView tipsRecyclerView = rootView.findViewById(id);
      if (tipsRecyclerView == null) {
        missingId = "tipsRecyclerView";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      id = R.id.toolbar_header_faq_view;
      ImageView toolbarHeaderFaqView = rootView.findViewById(id);
      if (toolbarHeaderFaqView == null) {
        missingId = "toolbarHeaderFaqView";
        break missingId;
      }

      id = R.id.toolbar_header_more;
      FrameLayout toolbarHeaderMore = rootView.findViewById(id);
      if (toolbarHeaderMore == null) {
        missingId = "toolbarHeaderMore";
        break missingId;
      }

      id = R.id.toolbar_header_more_point_view;
      View toolbarHeaderMorePointView = rootView.findViewById(id);
      if (toolbarHeaderMorePointView == null) {
        missingId = "toolbarHeaderMorePointView";
        break missingId;
      }

      id = R.id.top_text_option;
      TextView topTextOption = rootView.findViewById(id);
      if (topTextOption == null) {
        missingId = "topTextOption";
        break missingId;
      }

      id = R.id.tv_studycenter_label;
      MediumBoldTextView tvStudycenterLabel = rootView.findViewById(id);
      if (tvStudycenterLabel == null) {
        missingId = "tvStudycenterLabel";
        break missingId;
      }

      id = R.id.tv_topbar_message_count;
      TextView tvTopbarMessageCount = rootView.findViewById(id);
      if (tvTopbarMessageCount == null) {
        missingId = "tvTopbarMessageCount";
        break missingId;
      }

      id = R.id.view_video_guide;
      FrameLayout viewVideoGuide = rootView.findViewById(id);
      if (viewVideoGuide == null) {
        missingId = "viewVideoGuide";
        break missingId;
      }

      // The cast to DrawerLayout happens only after all twenty-four lookups succeed. A root of any
      // other type throws ClassCastException here instead of the missing-id exception.
      return new ScFragmentStudyCenterBinding((DrawerLayout) rootView, collapsingToolbarLayout,
          combinedQueryView, coordinatorLayout, courseHeaderTitle, faqLayout, loginTipsViewBinding,
          mainAppbar, recyclerView, rlHeaderLayout, smartRefreshLayout, statusView,
          studyItemHaviorHeaderLayout, studycenterTopBtnView, textTitle, tipsRecyclerView, titleBar,
          toolbar, toolbarHeaderFaqView, toolbarHeaderMore, toolbarHeaderMorePointView,
          topTextOption, tvStudycenterLabel, tvTopbarMessageCount, viewVideoGuide);
    }
    // Reached only through a break, since the block otherwise ends in a return. missingId carries
    // the field name, not the resource name: "tvTopbarMessageCount", not tv_topbar_message_count.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
