/*
 * A CSProSelfTaskTwoLevelFragment subclass with one static factory that sets the caller's bundle
 * as arguments before returning the new fragment.
 */
package com.zaltenex.newclass.cspro.selftask.fragment;

import android.os.Bundle;

/**
 * 学习任务页【专项课】
 */
public class CSProSelfTaskSpecialCourseFragment extends CSProSelfTaskTwoLevelFragment {

    public static CSProSelfTaskSpecialCourseFragment newInstance(Bundle bundle) {
        CSProSelfTaskSpecialCourseFragment fragment = new CSProSelfTaskSpecialCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
