/*
 * Binds the cspro_activity_make_up_report layout, whose root is a ConstraintLayout, to a loading
 * status view and a web view. inflate creates the tree and passes it to bind, which looks up both
 * children by ID and throws an exception naming the first one that is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public final class CsproActivityMakeUpReportBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final LoadingDataStatusView statusView;

	@NonNull
	public final HqWebView wbContent;

	private CsproActivityMakeUpReportBinding(@NonNull ConstraintLayout rootView,
			@NonNull LoadingDataStatusView statusView, @NonNull HqWebView wbContent) {
		this.rootView = rootView;
		this.statusView = statusView;
		this.wbContent = wbContent;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static CsproActivityMakeUpReportBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CsproActivityMakeUpReportBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The tree is inflated detached and added by the addView below only when attachToParent is
		// true, which then requires a non-null parent.
		View root = inflater.inflate(R.layout.cspro_activity_make_up_report, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CsproActivityMakeUpReportBinding bind(@NonNull View rootView) {
		String missingId;
		// The status view is checked before the web view, so if both IDs are missing, the message
		// names statusView.
		missingId: {
			missingId = "statusView";
			LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
			if (statusView == null) {
				break missingId;
			}

			missingId = "wbContent";
			HqWebView wbContent = rootView.findViewById(R.id.wb_content);
			if (wbContent == null) {
				break missingId;
			}

			// The root must be a ConstraintLayout, or this cast throws ClassCastException.
			return new CsproActivityMakeUpReportBinding((ConstraintLayout) rootView, statusView,
					wbContent);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
