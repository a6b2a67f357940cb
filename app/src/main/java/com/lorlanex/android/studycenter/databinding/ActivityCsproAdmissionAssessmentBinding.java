/*
 * Binds the views of R.layout.activity_cspro_admission_assessment to typed public final fields, so
 * callers reach them without repeated lookups. Either inflate overload inflates that layout and
 * passes the root to bind, and bind can also be called directly on a view already inflated from
 * it. bind finds each required view by id in a fixed order and only then calls the private
 * constructor. A binding therefore either holds a non-null view in every field or is never built,
 * failing with a NullPointerException that names the first absent view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.studycenter.R;

public final class ActivityCsproAdmissionAssessmentBinding implements ViewBinding {
  /**
   * Outer view passed to bind and returned by getRoot; it is a separate field from the public
   * rootView, which holds the child found under R.id.root_view.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView bottomBarMiddleText;

  @NonNull
  public final ImageView delView;

  @NonNull
  public final ImageView ivErrorPage;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final TextView questionCardView;

  @NonNull
  public final RelativeLayout rlDataContentView;

  @NonNull
  public final RelativeLayout rlNoData;

  /**
   * Child view looked up under R.id.root_view inside the layout, not the outer RelativeLayout that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView settingView;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final TextView textAnalyze;

  @NonNull
  public final TextView textCollect;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final TextView tvErrorPageDesc;

  /**
   * Reached only from bind after every lookup succeeded, so each final field is assigned exactly
   * once with a non-null view.
   */
  private ActivityCsproAdmissionAssessmentBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout bottomBar, @NonNull TextView bottomBarMiddleText,
      @NonNull ImageView delView, @NonNull ImageView ivErrorPage, @NonNull TextView leftText,
      @NonNull TextView middleText, @NonNull HackyViewPager pager,
      @NonNull TextView questionCardView, @NonNull RelativeLayout rlDataContentView,
      @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rootView,
      @NonNull ImageView settingView, @NonNull ImageView shadow, @NonNull TextView textAnalyze,
      @NonNull TextView textCollect, @NonNull LinearLayout titleView,
      @NonNull TextView tvErrorPageDesc) {
    this.rootLayout = rootLayout;
    this.bottomBar = bottomBar;
    this.bottomBarMiddleText = bottomBarMiddleText;
    this.delView = delView;
    this.ivErrorPage = ivErrorPage;
    this.leftText = leftText;
    this.middleText = middleText;
    this.pager = pager;
    this.questionCardView = questionCardView;
    this.rlDataContentView = rlDataContentView;
    this.rlNoData = rlNoData;
    this.rootView = rootView;
    this.settingView = settingView;
    this.shadow = shadow;
    this.textAnalyze = textAnalyze;
    this.textCollect = textCollect;
    this.titleView = titleView;
    this.tvErrorPageDesc = tvErrorPageDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static ActivityCsproAdmissionAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so the parent only supplies layout params; when
   * attachToParent is true the root is added by hand, which requires a non-null parent because
   * addView is called on it. The attach happens before bind, so a missing view throws after the
   * root is already in the parent.
   */
  @NonNull
  public static ActivityCsproAdmissionAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cspro_admission_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seventeen required views in the order written and builds the binding only if all
   * are found. The view passed in must be the layout's RelativeLayout root, since it is cast to
   * that type. Example: if R.id.middle_text is absent but the five views before it exist, the
   * search stops there, later ids are never looked up, and the message reads Missing required view
   * with ID: middleText.
   */
  @NonNull
  public static ActivityCsproAdmissionAssessmentBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    // Each step sets missingId before its lookup, so a break out of this labeled block carries the
    // name of the view that just failed; the block otherwise ends in a return, so only a break
    // reaches the throw.
    missingId: {
      id = R.id.bottom_bar;
      missingId = "bottomBar";
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar_middle_text;
      missingId = "bottomBarMiddleText";
      TextView bottomBarMiddleText = rootView.findViewById(id);
      if (bottomBarMiddleText == null) {
        break missingId;
      }

      id = R.id.del_view;
      missingId = "delView";
      ImageView delView = rootView.findViewById(id);
      if (delView == null) {
        break missingId;
      }

      id = R.id.iv_error_page;
      missingId = "ivErrorPage";
      ImageView ivErrorPage = rootView.findViewById(id);
      if (ivErrorPage == null) {
        break missingId;
      }

      id = R.id.left_text;
      missingId = "leftText";
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.middle_text;
      missingId = "middleText";
      TextView middleText = rootView.findViewById(id);
      if (middleText == null) {
        break missingId;
      }

      id = R.id.pager;
      missingId = "pager";
      HackyViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.question_card_view;
      missingId = "questionCardView";
      TextView questionCardView = rootView.findViewById(id);
      if (questionCardView == null) {
        break missingId;
      }

      id = R.id.rl_data_content_view;
      missingId = "rlDataContentView";
      RelativeLayout rlDataContentView = rootView.findViewById(id);
      if (rlDataContentView == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      missingId = "rlNoData";
      RelativeLayout rlNoData = rootView.findViewById(id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.root_view;
      missingId = "rootView";
      // Trailing underscore keeps this local apart from the rootView parameter; it is the inner
      // child that goes into the public rootView field.
      RelativeLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.setting_view;
      missingId = "settingView";
      ImageView settingView = rootView.findViewById(id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.shadow;
      missingId = "shadow";
      ImageView shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.text_analyze;
      missingId = "textAnalyze";
      TextView textAnalyze = rootView.findViewById(id);
      if (textAnalyze == null) {
        break missingId;
      }

      id = R.id.text_collect;
      missingId = "textCollect";
      TextView textCollect = rootView.findViewById(id);
      if (textCollect == null) {
        break missingId;
      }

      id = R.id.title_view;
      missingId = "titleView";
      LinearLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_error_page_desc;
      missingId = "tvErrorPageDesc";
      TextView tvErrorPageDesc = rootView.findViewById(id);
      if (tvErrorPageDesc == null) {
        break missingId;
      }

      // The outer view becomes rootLayout and rootView_ becomes the public rootView field;
      // swapping them would make getRoot return the inner child.
      return new ActivityCsproAdmissionAssessmentBinding((RelativeLayout) rootView, bottomBar,
          bottomBarMiddleText, delView, ivErrorPage, leftText, middleText, pager, questionCardView,
          rlDataContentView, rlNoData, rootView_, settingView, shadow, textAnalyze, textCollect,
          titleView, tvErrorPageDesc);
    }
    // The message carries the field name rather than the numeric id, so it tells which required
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
