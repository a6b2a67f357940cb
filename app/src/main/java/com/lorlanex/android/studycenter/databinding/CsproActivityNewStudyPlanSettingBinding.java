/*
 * Binds the cspro_activity_new_study_plan_setting layout to typed fields covering a start button,
 * a schedule loading view, navigation and description text, an indicator strip, a settings area
 * and a non-swiping view pager. inflate builds the tree and hands it to bind. bind looks up the
 * fourteen children by ID in declaration order, then either creates the binding through the
 * private constructor or throws an exception naming the first missing view.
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

import com.zaltenex.newclass.cspro.widget.CSProScheduleLoadingView;
import com.lorlanex.android.platform.widgets.NoSlideViewPager;
import com.lorlanex.android.studycenter.R;

public final class CsproActivityNewStudyPlanSettingBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final TextView btnStart;

	@NonNull
	public final CSProScheduleLoadingView csproStudyScheduleLoadingView;

	@NonNull
	public final RelativeLayout firstLayout;

	@NonNull
	public final LinearLayout indicatorLayout;

	@NonNull
	public final ImageView ivBack;

	@NonNull
	public final LinearLayout settingLayout;

	@NonNull
	public final TextView tvBootomDesc;

	@NonNull
	public final TextView tvDesc;

	@NonNull
	public final TextView tvName;

	@NonNull
	public final TextView tvNext;

	@NonNull
	public final TextView tvPre;

	@NonNull
	public final TextView tvSkip;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final NoSlideViewPager viewPager;

	/**
	 * Called only from bind once all fourteen lookups have succeeded, so no field is ever null.
	 */
	private CsproActivityNewStudyPlanSettingBinding(@NonNull RelativeLayout rootView,
			@NonNull TextView btnStart, @NonNull CSProScheduleLoadingView csproStudyScheduleLoadingView,
			@NonNull RelativeLayout firstLayout, @NonNull LinearLayout indicatorLayout,
			@NonNull ImageView ivBack, @NonNull LinearLayout settingLayout,
			@NonNull TextView tvBootomDesc, @NonNull TextView tvDesc, @NonNull TextView tvName,
			@NonNull TextView tvNext, @NonNull TextView tvPre, @NonNull TextView tvSkip,
			@NonNull TextView tvTitle, @NonNull NoSlideViewPager viewPager) {
		this.rootView = rootView;
		this.btnStart = btnStart;
		this.csproStudyScheduleLoadingView = csproStudyScheduleLoadingView;
		this.firstLayout = firstLayout;
		this.indicatorLayout = indicatorLayout;
		this.ivBack = ivBack;
		this.settingLayout = settingLayout;
		this.tvBootomDesc = tvBootomDesc;
		this.tvDesc = tvDesc;
		this.tvName = tvName;
		this.tvNext = tvNext;
		this.tvPre = tvPre;
		this.tvSkip = tvSkip;
		this.tvTitle = tvTitle;
		this.viewPager = viewPager;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static CsproActivityNewStudyPlanSettingBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root is inflated without a container's layout params and is left
		// unattached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CsproActivityNewStudyPlanSettingBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is kept false, so the explicit addView below is the only attachment;
		// passing attachToParent true with a null parent fails there.
		View root = inflater.inflate(R.layout.cspro_activity_new_study_plan_setting, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CsproActivityNewStudyPlanSettingBinding bind(@NonNull View rootView) {
		// Tracks the field name for the lookup in progress, and a null result breaks out of the
		// labelled block with that name still set. For example, a layout lacking R.id.tv_next
		// passes the first nine checks and fails with Missing required view with ID: tvNext.
		String missingId;
		missingId: {
			missingId = "btnStart";
			TextView btnStart = rootView.findViewById(R.id.btn_start);
			if (btnStart == null) {
				break missingId;
			}

			missingId = "csproStudyScheduleLoadingView";
			// The view with this ID must be a CSProScheduleLoadingView or a subclass, or the
			// assignment throws ClassCastException.
			CSProScheduleLoadingView csproStudyScheduleLoadingView = rootView.findViewById(R.id.cspro_study_schedule_loading_view);
			if (csproStudyScheduleLoadingView == null) {
				break missingId;
			}

			missingId = "firstLayout";
			RelativeLayout firstLayout = rootView.findViewById(R.id.first_layout);
			if (firstLayout == null) {
				break missingId;
			}

			missingId = "indicatorLayout";
			LinearLayout indicatorLayout = rootView.findViewById(R.id.indicator_layout);
			if (indicatorLayout == null) {
				break missingId;
			}

			missingId = "ivBack";
			ImageView ivBack = rootView.findViewById(R.id.iv_back);
			if (ivBack == null) {
				break missingId;
			}

			missingId = "settingLayout";
			LinearLayout settingLayout = rootView.findViewById(R.id.setting_layout);
			if (settingLayout == null) {
				break missingId;
			}

			missingId = "tvBootomDesc";
			TextView tvBootomDesc = rootView.findViewById(R.id.tv_bootom_desc);
			if (tvBootomDesc == null) {
				break missingId;
			}

			missingId = "tvDesc";
			TextView tvDesc = rootView.findViewById(R.id.tv_desc);
			if (tvDesc == null) {
				break missingId;
			}

			missingId = "tvName";
			TextView tvName = rootView.findViewById(R.id.tv_name);
			if (tvName == null) {
				break missingId;
			}

			missingId = "tvNext";
			TextView tvNext = rootView.findViewById(R.id.tv_next);
			if (tvNext == null) {
				break missingId;
			}

			missingId = "tvPre";
			TextView tvPre = rootView.findViewById(R.id.tv_pre);
			if (tvPre == null) {
				break missingId;
			}

			missingId = "tvSkip";
			TextView tvSkip = rootView.findViewById(R.id.tv_skip);
			if (tvSkip == null) {
				break missingId;
			}

			missingId = "tvTitle";
			TextView tvTitle = rootView.findViewById(R.id.tv_title);
			if (tvTitle == null) {
				break missingId;
			}

			missingId = "viewPager";
			// The view with R.id.view_pager must be a NoSlideViewPager or a subclass, or this
			// assignment throws ClassCastException.
			NoSlideViewPager viewPager = rootView.findViewById(R.id.view_pager);
			if (viewPager == null) {
				break missingId;
			}

			// This cast requires the layout's root to be a RelativeLayout, and it is checked only
			// after every child lookup has passed.
			return new CsproActivityNewStudyPlanSettingBinding((RelativeLayout) rootView, btnStart,
					csproStudyScheduleLoadingView, firstLayout, indicatorLayout, ivBack,
					settingLayout, tvBootomDesc, tvDesc, tvName, tvNext, tvPre, tvSkip, tvTitle,
					viewPager);
		}
		// Reachable only through a break, so missingId is always assigned here and names the
		// failed lookup.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
