/*
 * Gathers the views of the activity_question_answer layout into typed fields. These are an error
 * image and description, three texts, a pager, several layouts, and a nested binding object for
 * the paper report sub-view. Two similarly named fields differ: the private rootView_ is the tree
 * root returned by getRoot, while the public rootView is whatever findViewById returns for
 * R.id.root_view. inflate builds the tree and hands it to bind. bind resolves eleven IDs in a
 * fixed order, also binds the nested sub-view, and constructs the object only when every lookup
 * succeeds.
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
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.studycenter.R;

public final class ActivityQuestionAnswerBinding implements ViewBinding {
  /**
   * The root handed to bind and returned by getRoot. The trailing underscore separates it from the
   * public rootView field below, which is filled from the R.id.root_view lookup.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView ivErrorPage;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final HackyViewPager pager;

  /**
   * Holds a binding object rather than a view. The sub-view's own children are reached through
   * this object's fields, not through findViewById on this layout.
   */
  @NonNull
  public final ScPaperQuestionResultViewBinding paperReportView;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView selectHomework;

  @NonNull
  public final FrameLayout titleView;

  @NonNull
  public final TextView tvErrorPageDesc;

  private ActivityQuestionAnswerBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView ivErrorPage, @NonNull TextView leftText, @NonNull TextView middleText,
      @NonNull HackyViewPager pager, @NonNull ScPaperQuestionResultViewBinding paperReportView,
      @NonNull TextView rightText, @NonNull RelativeLayout rlNoData,
      @NonNull RelativeLayout rootView, @NonNull TextView selectHomework,
      @NonNull FrameLayout titleView, @NonNull TextView tvErrorPageDesc) {
    this.rootView_ = rootView_;
    this.ivErrorPage = ivErrorPage;
    this.leftText = leftText;
    this.middleText = middleText;
    this.pager = pager;
    this.paperReportView = paperReportView;
    this.rightText = rightText;
    this.rlNoData = rlNoData;
    this.rootView = rootView;
    this.selectHomework = selectHomework;
    this.titleView = titleView;
    this.tvErrorPageDesc = tvErrorPageDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, even when a parent is given, so the value passed to bind is this
    // layout's root. With true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_question_answer, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionAnswerBinding bind(@NonNull View rootView) {
    // Each lookup first records its field name here, so the exception text names the first view
    // that is absent. For example, if pager is absent, the message ends in pager, and
    // paperReportView and all later IDs are never looked up.
    String missingId;
    missingId: {
      missingId = "ivErrorPage";
      ImageView ivErrorPage = rootView.findViewById(R.id.iv_error_page);
      if (ivErrorPage == null) {
        break missingId;
      }

      missingId = "leftText";
      TextView leftText = rootView.findViewById(R.id.left_text);
      if (leftText == null) {
        break missingId;
      }

      missingId = "middleText";
      TextView middleText = rootView.findViewById(R.id.middle_text);
      if (middleText == null) {
        break missingId;
      }

      missingId = "pager";
      HackyViewPager pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      missingId = "paperReportView";
      View paperReportView = rootView.findViewById(R.id.paper_report_view);
      if (paperReportView == null) {
        break missingId;
      }
      // The nested bind runs between the paperReportView and rightText lookups. Any exception it
      // throws therefore surfaces before rightText and the views after it are checked.
      ScPaperQuestionResultViewBinding paperReportViewBinding = ScPaperQuestionResultViewBinding.bind(paperReportView);

      missingId = "rightText";
      TextView rightText = rootView.findViewById(R.id.right_text);
      if (rightText == null) {
        break missingId;
      }

      missingId = "rlNoData";
      RelativeLayout rlNoData = rootView.findViewById(R.id.rl_no_data);
      if (rlNoData == null) {
        break missingId;
      }

      missingId = "rootView";
      // Inside bind the names are reversed relative to the fields. The parameter rootView is the
      // tree root and ends up in the private rootView_ field, while this local rootView_ is the
      // R.id.root_view lookup and ends up in the public rootView field.
      RelativeLayout rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      missingId = "selectHomework";
      TextView selectHomework = rootView.findViewById(R.id.select_homework);
      if (selectHomework == null) {
        break missingId;
      }

      missingId = "titleView";
      FrameLayout titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "tvErrorPageDesc";
      TextView tvErrorPageDesc = rootView.findViewById(R.id.tv_error_page_desc);
      if (tvErrorPageDesc == null) {
        break missingId;
      }

      // The cast requires the tree root to be a RelativeLayout. The arguments are positional: the
      // first becomes the private root and the ninth becomes the public rootView field. Several
      // arguments share a type, so swapping two of them still compiles but binds the wrong views.
      return new ActivityQuestionAnswerBinding((RelativeLayout) rootView, ivErrorPage, leftText,
          middleText, pager, paperReportViewBinding, rightText, rlNoData, rootView_, selectHomework,
          titleView, tvErrorPageDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
