/*
 * Shows one text handed in at creation. newInstance stores it in the argument bundle, and
 * onCreateView reads it back and hides the loading view at once, since there is nothing to fetch.
 * It then either renders the text as HTML in the web view or, when the text is null or empty,
 * shows the no-plan view instead.
 */
package com.zaltenex.newclass.cspro.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.studycenter.databinding.CsproFragmentTeacherDetailBinding;
import com.zaltenex.newclass.base.AppBaseFragment;

/**
 * The "计划详情" page of CSProTeacherDetailActivity: the plan's detail, an HTML text from the
 * server, shown in a web view; a plan without detail shows the no-plan view.
 */
public class CSProTeacherDetailFragment extends AppBaseFragment {

    /**
     * The same key is used to write the detail in newInstance and to read it in onCreateView, so
     * the two must stay equal.
     */
    private static final String ARG_DETAIL = "extra_detail";

    public static CSProTeacherDetailFragment newInstance(String detail) {
        CSProTeacherDetailFragment fragment = new CSProTeacherDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DETAIL, detail);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CsproFragmentTeacherDetailBinding binding = CsproFragmentTeacherDetailBinding.inflate(inflater, container, false);
        // A fragment built without newInstance has no arguments; detail is then null and the
        // no-plan branch is taken.
        String detail = getArguments() != null ? getArguments().getString(ARG_DETAIL) : null;
        binding.loadingStatusView.hide();
        // TextUtils.isEmpty treats null and "" alike, so both show the no-plan view.
        if (TextUtils.isEmpty(detail)) {
            binding.webView.setVisibility(View.GONE);
            binding.noPlanView.setVisibility(View.VISIBLE);
        } else {
            binding.noPlanView.setVisibility(View.GONE);
            binding.webView.setVisibility(View.VISIBLE);
            // The detail is passed as page content rather than as a URL, with no base URL and no
            // history URL, and is decoded as UTF-8.
            binding.webView.loadDataWithBaseURL(null, detail, "text/html", "utf-8", null);
        }
        return binding.getRoot();
    }
}
