/*
 * Holds typed references to the views of the activity_faq_group_list layout. Callers reach its
 * header, title row, subject filter, tab strip, pager and ask controls without repeated lookups.
 * Either inflate overload builds the hierarchy and hands it to bind, which can also be called
 * directly on a hierarchy inflated elsewhere. bind finds each of the seventeen required views by
 * id and passes them, with the root, to the private constructor, so an instance exists only when
 * all of them were found. The instance keeps no state beyond these final references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.dropdownmenu.FilterView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class ActivityFaqGroupListBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached only through getRoot; bind casts it to
   * RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clFaqAckInput;

  @NonNull
  public final LinearLayout faqGroupListActivityHeaderLayout;

  @NonNull
  public final LinearLayout faqGroupListActivityTitleLayout;

  @NonNull
  public final ImageView faqGroupListAskQuestionEnterView;

  @NonNull
  public final FilterView faqGroupListFilterSubject;

  @NonNull
  public final TextView faqGroupListTitleLeft;

  @NonNull
  public final TextView faqGroupListTitleLeftView;

  @NonNull
  public final TextView faqGroupListTitleMiddle;

  @NonNull
  public final RelativeLayout faqGroupListTitleMiddleView;

  @NonNull
  public final TextView faqGroupListTitleRight;

  @NonNull
  public final ImageView faqGroupListTitleRightView;

  @NonNull
  public final TabLayout faqGroupTabLayout;

  @NonNull
  public final View faqGroupTitleDivideLine;

  @NonNull
  public final HackyViewPager faqGroupViewPager;

  @NonNull
  public final FrameLayout flFaqActivityContent;

  @NonNull
  public final ImageView ivAsk;

  @NonNull
  public final View vScFaqBg;

  /**
   * Private so that instances come only from bind, which has already rejected a null for every
   * argument before calling this.
   */
  private ActivityFaqGroupListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clFaqAckInput, @NonNull LinearLayout faqGroupListActivityHeaderLayout,
      @NonNull LinearLayout faqGroupListActivityTitleLayout,
      @NonNull ImageView faqGroupListAskQuestionEnterView,
      @NonNull FilterView faqGroupListFilterSubject, @NonNull TextView faqGroupListTitleLeft,
      @NonNull TextView faqGroupListTitleLeftView, @NonNull TextView faqGroupListTitleMiddle,
      @NonNull RelativeLayout faqGroupListTitleMiddleView, @NonNull TextView faqGroupListTitleRight,
      @NonNull ImageView faqGroupListTitleRightView, @NonNull TabLayout faqGroupTabLayout,
      @NonNull View faqGroupTitleDivideLine, @NonNull HackyViewPager faqGroupViewPager,
      @NonNull FrameLayout flFaqActivityContent, @NonNull ImageView ivAsk, @NonNull View vScFaqBg) {
    this.rootView = rootView;
    this.clFaqAckInput = clFaqAckInput;
    this.faqGroupListActivityHeaderLayout = faqGroupListActivityHeaderLayout;
    this.faqGroupListActivityTitleLayout = faqGroupListActivityTitleLayout;
    this.faqGroupListAskQuestionEnterView = faqGroupListAskQuestionEnterView;
    this.faqGroupListFilterSubject = faqGroupListFilterSubject;
    this.faqGroupListTitleLeft = faqGroupListTitleLeft;
    this.faqGroupListTitleLeftView = faqGroupListTitleLeftView;
    this.faqGroupListTitleMiddle = faqGroupListTitleMiddle;
    this.faqGroupListTitleMiddleView = faqGroupListTitleMiddleView;
    this.faqGroupListTitleRight = faqGroupListTitleRight;
    this.faqGroupListTitleRightView = faqGroupListTitleRightView;
    this.faqGroupTabLayout = faqGroupTabLayout;
    this.faqGroupTitleDivideLine = faqGroupTitleDivideLine;
    this.faqGroupViewPager = faqGroupViewPager;
    this.flFaqActivityContent = flFaqActivityContent;
    this.ivAsk = ivAsk;
    this.vScFaqBg = vScFaqBg;
  }

  /**
   * Returns the same view that was given to bind, typed as the layout's RelativeLayout root; this
   * is the view to set as content or add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not turned into layout
   * params until something adds it to a container.
   */
  @NonNull
  public static ActivityFaqGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent, which is the view bind must search; a non-null parent here only supplies layout
    // params for that root.
    View root = inflater.inflate(R.layout.activity_faq_group_list, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in a fixed order and stops at the first one missing, so only that one is
   * reported; if both faqGroupTabLayout and ivAsk are absent, the message names faqGroupTabLayout.
   */
  @NonNull
  public static ActivityFaqGroupListBinding bind(@NonNull View rootView) {
    // A missing view records its field name and breaks out to the exception below.
    int id;
    String missingId;
    // The labeled block ends normally only through the return at its end; every break skips that
    // return and lands on the throw after the block.
    missingId: {
      id = R.id.cl_faq_ack_input;
      // findViewById is generic, so the assignment casts the found view to ConstraintLayout; a
      // view of another class under this id throws ClassCastException rather than reporting it as
      // missing.
      ConstraintLayout clFaqAckInput = rootView.findViewById(id);
      if (clFaqAckInput == null) {
        missingId = "clFaqAckInput";
        break missingId;
      }

      id = R.id.faq_group_list_activity_header_layout;
      LinearLayout faqGroupListActivityHeaderLayout = rootView.findViewById(id);
      if (faqGroupListActivityHeaderLayout == null) {
        missingId = "faqGroupListActivityHeaderLayout";
        break missingId;
      }

      id = R.id.faq_group_list_activity_title_layout;
      LinearLayout faqGroupListActivityTitleLayout = rootView.findViewById(id);
      if (faqGroupListActivityTitleLayout == null) {
        missingId = "faqGroupListActivityTitleLayout";
        break missingId;
      }

      id = R.id.faq_group_list_ask_question_enter_view;
      ImageView faqGroupListAskQuestionEnterView = rootView.findViewById(id);
      if (faqGroupListAskQuestionEnterView == null) {
        missingId = "faqGroupListAskQuestionEnterView";
        break missingId;
      }

      id = R.id.faq_group_list_filter_subject;
      FilterView faqGroupListFilterSubject = rootView.findViewById(id);
      if (faqGroupListFilterSubject == null) {
        missingId = "faqGroupListFilterSubject";
        break missingId;
      }

      id = R.id.faq_group_list_title_left;
      TextView faqGroupListTitleLeft = rootView.findViewById(id);
      if (faqGroupListTitleLeft == null) {
        missingId = "faqGroupListTitleLeft";
        break missingId;
      }

      id = R.id.faq_group_list_title_left_view;
      TextView faqGroupListTitleLeftView = rootView.findViewById(id);
      if (faqGroupListTitleLeftView == null) {
        missingId = "faqGroupListTitleLeftView";
        break missingId;
      }

      id = R.id.faq_group_list_title_middle;
      TextView faqGroupListTitleMiddle = rootView.findViewById(id);
      if (faqGroupListTitleMiddle == null) {
        missingId = "faqGroupListTitleMiddle";
        break missingId;
      }

      id = R.id.faq_group_list_title_middle_view;
      RelativeLayout faqGroupListTitleMiddleView = rootView.findViewById(id);
      if (faqGroupListTitleMiddleView == null) {
        missingId = "faqGroupListTitleMiddleView";
        break missingId;
      }

      id = R.id.faq_group_list_title_right;
      TextView faqGroupListTitleRight = rootView.findViewById(id);
      if (faqGroupListTitleRight == null) {
        missingId = "faqGroupListTitleRight";
        break missingId;
      }

      id = R.id.faq_group_list_title_right_view;
      ImageView faqGroupListTitleRightView = rootView.findViewById(id);
      if (faqGroupListTitleRightView == null) {
        missingId = "faqGroupListTitleRightView";
        break missingId;
      }

      id = R.id.faq_group_tab_layout;
      TabLayout faqGroupTabLayout = rootView.findViewById(id);
      if (faqGroupTabLayout == null) {
        missingId = "faqGroupTabLayout";
        break missingId;
      }

      id = R.id.faq_group_title_divide_line;
      // Looked up as a plain View, so any view class carrying this id passes the check.
      View faqGroupTitleDivideLine = rootView.findViewById(id);
      if (faqGroupTitleDivideLine == null) {
        missingId = "faqGroupTitleDivideLine";
        break missingId;
      }

      id = R.id.faq_group_view_pager;
      HackyViewPager faqGroupViewPager = rootView.findViewById(id);
      if (faqGroupViewPager == null) {
        missingId = "faqGroupViewPager";
        break missingId;
      }

      id = R.id.fl_faq_activity_content;
      FrameLayout flFaqActivityContent = rootView.findViewById(id);
      if (flFaqActivityContent == null) {
        missingId = "flFaqActivityContent";
        break missingId;
      }

      id = R.id.iv_ask;
      ImageView ivAsk = rootView.findViewById(id);
      if (ivAsk == null) {
        missingId = "ivAsk";
        break missingId;
      }

      id = R.id.v_sc_faq_bg;
      View vScFaqBg = rootView.findViewById(id);
      if (vScFaqBg == null) {
        missingId = "vScFaqBg";
        break missingId;
      }

      // The cast throws ClassCastException if the hierarchy's top view is not a RelativeLayout,
      // even after all seventeen lookups succeeded.
      return new ActivityFaqGroupListBinding((RelativeLayout) rootView, clFaqAckInput,
          faqGroupListActivityHeaderLayout, faqGroupListActivityTitleLayout,
          faqGroupListAskQuestionEnterView, faqGroupListFilterSubject, faqGroupListTitleLeft,
          faqGroupListTitleLeftView, faqGroupListTitleMiddle, faqGroupListTitleMiddleView,
          faqGroupListTitleRight, faqGroupListTitleRightView, faqGroupTabLayout,
          faqGroupTitleDivideLine, faqGroupViewPager, flFaqActivityContent, ivAsk, vScFaqBg);
    }
    // The message carries the field name, not the resource name, e.g. "Missing required view with
    // ID: clFaqAckInput" rather than cl_faq_ack_input.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
