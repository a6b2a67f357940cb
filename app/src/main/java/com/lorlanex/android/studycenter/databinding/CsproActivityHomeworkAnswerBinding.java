/*
 * Binds the views of the cspro_activity_homework_answer layout to typed final fields, so callers
 * reach the answer screen's pager, title bar, bottom bar, error page and report containers without
 * repeated lookups. The inflate methods build the view tree from the layout and hand it to bind.
 * bind finds each required child by ID in a fixed order, then either builds the binding through
 * the private constructor or throws an exception naming the first view it could not find. Every
 * field is set once and never reassigned.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.studycenter.R;

public final class CsproActivityHomeworkAnswerBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView_;

	@NonNull
	public final ImageView analyzeShareView;

	@NonNull
	public final LinearLayout bottomBar;

	@NonNull
	public final TextView bottomBarMiddleText;

	@NonNull
	public final ImageView delView;

	@NonNull
	public final FrameLayout homeworkReportContainer;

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
	public final View questionDivider;

	/**
	 * Holds the ViewStub itself. bind finds it by its own ID, so the stub must still be in the
	 * tree when bind runs.
	 */
	@NonNull
	public final ViewStub reportContainer;

	@NonNull
	public final RelativeLayout rlNoData;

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
	public final FrameLayout titleView;

	@NonNull
	public final TextView tvErrorPageDesc;

	@NonNull
	public final ImageView viewStudyKit;

	private CsproActivityHomeworkAnswerBinding(@NonNull RelativeLayout rootView_,
			@NonNull ImageView analyzeShareView, @NonNull LinearLayout bottomBar,
			@NonNull TextView bottomBarMiddleText, @NonNull ImageView delView,
			@NonNull FrameLayout homeworkReportContainer, @NonNull ImageView ivErrorPage,
			@NonNull TextView leftText, @NonNull TextView middleText, @NonNull HackyViewPager pager,
			@NonNull TextView questionCardView, @NonNull View questionDivider,
			@NonNull ViewStub reportContainer, @NonNull RelativeLayout rlNoData,
			@NonNull RelativeLayout rootView, @NonNull ImageView settingView,
			@NonNull ImageView shadow, @NonNull TextView textAnalyze, @NonNull TextView textCollect,
			@NonNull FrameLayout titleView, @NonNull TextView tvErrorPageDesc,
			@NonNull ImageView viewStudyKit) {
		this.rootView_ = rootView_;
		this.analyzeShareView = analyzeShareView;
		this.bottomBar = bottomBar;
		this.bottomBarMiddleText = bottomBarMiddleText;
		this.delView = delView;
		this.homeworkReportContainer = homeworkReportContainer;
		this.ivErrorPage = ivErrorPage;
		this.leftText = leftText;
		this.middleText = middleText;
		this.pager = pager;
		this.questionCardView = questionCardView;
		this.questionDivider = questionDivider;
		this.reportContainer = reportContainer;
		this.rlNoData = rlNoData;
		this.rootView = rootView;
		this.settingView = settingView;
		this.shadow = shadow;
		this.textAnalyze = textAnalyze;
		this.textCollect = textCollect;
		this.titleView = titleView;
		this.tvErrorPageDesc = tvErrorPageDesc;
		this.viewStudyKit = viewStudyKit;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView_;
	}

	@NonNull
	public static CsproActivityHomeworkAnswerBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root is inflated without a container's layout params and is left
		// unattached for the caller to place.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CsproActivityHomeworkAnswerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot stays false even when attachToParent is true: the parent's layout params
		// are applied to the root, but attachment happens only through the explicit addView below,
		// so a true attachToParent needs a non-null parent.
		View root = inflater.inflate(R.layout.cspro_activity_homework_answer, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CsproActivityHomeworkAnswerBinding bind(@NonNull View rootView) {
		// Set to a field name just before each lookup, so a failed lookup breaks out with that
		// name still set. For example, with no R.id.bottom_bar in the tree, the check passes
		// analyzeShareView, stops at bottomBar, and the exception reads Missing required view with
		// ID: bottomBar.
		String missingId;
		missingId: {
			missingId = "analyzeShareView";
			ImageView analyzeShareView = rootView.findViewById(R.id.analyze_share_view);
			if (analyzeShareView == null) {
				break missingId;
			}

			missingId = "bottomBar";
			LinearLayout bottomBar = rootView.findViewById(R.id.bottom_bar);
			if (bottomBar == null) {
				break missingId;
			}

			missingId = "bottomBarMiddleText";
			TextView bottomBarMiddleText = rootView.findViewById(R.id.bottom_bar_middle_text);
			if (bottomBarMiddleText == null) {
				break missingId;
			}

			missingId = "delView";
			ImageView delView = rootView.findViewById(R.id.del_view);
			if (delView == null) {
				break missingId;
			}

			missingId = "homeworkReportContainer";
			FrameLayout homeworkReportContainer = rootView.findViewById(R.id.homework_report_container);
			if (homeworkReportContainer == null) {
				break missingId;
			}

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
			// The result is assigned to a HackyViewPager, so the view with R.id.pager must be that
			// class or a subclass, or a ClassCastException is thrown here.
			HackyViewPager pager = rootView.findViewById(R.id.pager);
			if (pager == null) {
				break missingId;
			}

			missingId = "questionCardView";
			TextView questionCardView = rootView.findViewById(R.id.question_card_view);
			if (questionCardView == null) {
				break missingId;
			}

			missingId = "questionDivider";
			View questionDivider = rootView.findViewById(R.id.question_divider);
			if (questionDivider == null) {
				break missingId;
			}

			missingId = "reportContainer";
			ViewStub reportContainer = rootView.findViewById(R.id.report_container);
			if (reportContainer == null) {
				break missingId;
			}

			missingId = "rlNoData";
			RelativeLayout rlNoData = rootView.findViewById(R.id.rl_no_data);
			if (rlNoData == null) {
				break missingId;
			}

			missingId = "rootView";
			// This local rootView_ holds the child with R.id.root_view, not the bound root. It
			// becomes the public rootView field, while the method parameter becomes the private
			// rootView_.
			RelativeLayout rootView_ = rootView.findViewById(R.id.root_view);
			if (rootView_ == null) {
				break missingId;
			}

			missingId = "settingView";
			ImageView settingView = rootView.findViewById(R.id.setting_view);
			if (settingView == null) {
				break missingId;
			}

			missingId = "shadow";
			ImageView shadow = rootView.findViewById(R.id.shadow);
			if (shadow == null) {
				break missingId;
			}

			missingId = "textAnalyze";
			TextView textAnalyze = rootView.findViewById(R.id.text_analyze);
			if (textAnalyze == null) {
				break missingId;
			}

			missingId = "textCollect";
			TextView textCollect = rootView.findViewById(R.id.text_collect);
			if (textCollect == null) {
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

			missingId = "viewStudyKit";
			ImageView viewStudyKit = rootView.findViewById(R.id.view_study_kit);
			if (viewStudyKit == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the layout's root is not a RelativeLayout, and
			// it runs only after all child lookups have succeeded.
			return new CsproActivityHomeworkAnswerBinding((RelativeLayout) rootView,
					analyzeShareView, bottomBar, bottomBarMiddleText, delView,
					homeworkReportContainer, ivErrorPage, leftText, middleText, pager,
					questionCardView, questionDivider, reportContainer, rlNoData, rootView_,
					settingView, shadow, textAnalyze, textCollect, titleView, tvErrorPageDesc,
					viewStudyKit);
		}
		// Reached only through a break, so missingId always names the first view, in lookup order,
		// that was not found.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
