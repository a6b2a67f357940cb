/*
 * Task-list fragment whose only code is newInstance, which stores the supplied bundle as its
 * arguments; everything else comes from CSProSelfTaskTwoLevelFragment.
 */
package com.zaltenex.newclass.cspro.selftask.fragment;

import android.os.Bundle;

/**
 * CS任务页面【Summary & Review】
 */
public class CSProSelfSummaryAndReviewFragment extends CSProSelfTaskTwoLevelFragment {

    public static CSProSelfSummaryAndReviewFragment newInstance(Bundle bundle) {
        CSProSelfSummaryAndReviewFragment fragment = new CSProSelfSummaryAndReviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
