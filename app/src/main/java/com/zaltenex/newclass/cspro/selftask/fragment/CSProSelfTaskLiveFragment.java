/*
 * Inherits all list behavior from CSProSelfTaskTwoLevelFragment; newInstance just attaches the
 * passed bundle as the fragment's arguments.
 */
package com.zaltenex.newclass.cspro.selftask.fragment;

import android.os.Bundle;

/**
 * 学习任务页【直播课】
 */
public class CSProSelfTaskLiveFragment extends CSProSelfTaskTwoLevelFragment {

    public static CSProSelfTaskLiveFragment newInstance(Bundle bundle) {
        CSProSelfTaskLiveFragment fragment = new CSProSelfTaskLiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
