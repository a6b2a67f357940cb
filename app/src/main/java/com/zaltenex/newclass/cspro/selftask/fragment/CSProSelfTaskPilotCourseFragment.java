/*
 * Provides newInstance, which creates the fragment and sets the given bundle as its arguments; all
 * screen behavior comes from CSProSelfTaskTwoLevelFragment.
 */
package com.zaltenex.newclass.cspro.selftask.fragment;

import android.os.Bundle;

/**
 * 学习任务页【先导课】
 */
public class CSProSelfTaskPilotCourseFragment extends CSProSelfTaskTwoLevelFragment {

    public static CSProSelfTaskPilotCourseFragment newInstance(Bundle bundle) {
        CSProSelfTaskPilotCourseFragment fragment = new CSProSelfTaskPilotCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
