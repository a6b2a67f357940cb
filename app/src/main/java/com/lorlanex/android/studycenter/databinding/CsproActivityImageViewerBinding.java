/*
 * Binds the views of the cspro_activity_image_viewer layout to typed fields: a paging image list
 * with its circle indicator, a title bar with its text items, and a download button. inflate
 * builds the tree and passes it to bind, which finds each of the eight children by ID in a fixed
 * order. bind then either constructs the binding or throws an exception naming the first missing
 * child.
 */
package com.lorlanex.android.studycenter.databinding;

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

import com.zaltenex.newclass.widget.viewpager.indicator.CirclePageIndicator;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.studycenter.R;

public final class CsproActivityImageViewerBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView_;

	@NonNull
	public final CirclePageIndicator indicator;

	@NonNull
	public final ImageView ivDownload;

	@NonNull
	public final TextView leftText;

	@NonNull
	public final TextView middleText;

	@NonNull
	public final RelativeLayout rootView;

	@NonNull
	public final TextView textPass;

	@NonNull
	public final ConstraintLayout titleView;

	@NonNull
	public final HackyViewPager viewPager;

	private CsproActivityImageViewerBinding(@NonNull RelativeLayout rootView_,
			@NonNull CirclePageIndicator indicator, @NonNull ImageView ivDownload,
			@NonNull TextView leftText, @NonNull TextView middleText,
			@NonNull RelativeLayout rootView, @NonNull TextView textPass,
			@NonNull ConstraintLayout titleView, @NonNull HackyViewPager viewPager) {
		this.rootView_ = rootView_;
		this.indicator = indicator;
		this.ivDownload = ivDownload;
		this.leftText = leftText;
		this.middleText = middleText;
		this.rootView = rootView;
		this.textPass = textPass;
		this.titleView = titleView;
		this.viewPager = viewPager;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView_;
	}

	@NonNull
	public static CsproActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CsproActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false here and the root is added by the addView below, so calling with
		// attachToParent true and a null parent fails at that call.
		View root = inflater.inflate(R.layout.cspro_activity_image_viewer, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CsproActivityImageViewerBinding bind(@NonNull View rootView) {
		String missingId;
		// Each missingId assignment comes before its lookup, and a null result breaks out of this
		// block with the name still set. For example, a tree with no R.id.iv_download yields
		// Missing required view with ID: ivDownload.
		missingId: {
			missingId = "indicator";
			CirclePageIndicator indicator = rootView.findViewById(R.id.indicator);
			if (indicator == null) {
				break missingId;
			}

			missingId = "ivDownload";
			ImageView ivDownload = rootView.findViewById(R.id.iv_download);
			if (ivDownload == null) {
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

			missingId = "rootView";
			// This local rootView_ is the R.id.root_view child and fills the public rootView
			// field. The parameter rootView is cast and stored as the private root.
			RelativeLayout rootView_ = rootView.findViewById(R.id.root_view);
			if (rootView_ == null) {
				break missingId;
			}

			missingId = "textPass";
			TextView textPass = rootView.findViewById(R.id.text_pass);
			if (textPass == null) {
				break missingId;
			}

			missingId = "titleView";
			ConstraintLayout titleView = rootView.findViewById(R.id.title_view);
			if (titleView == null) {
				break missingId;
			}

			missingId = "viewPager";
			HackyViewPager viewPager = rootView.findViewById(R.id.view_pager);
			if (viewPager == null) {
				break missingId;
			}

			// The root must be a RelativeLayout, or this cast throws ClassCastException after all
			// lookups have succeeded.
			return new CsproActivityImageViewerBinding((RelativeLayout) rootView, indicator,
					ivDownload, leftText, middleText, rootView_, textPass, titleView, viewPager);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
