/*
 * Adds only a static factory that attaches the given bundle as arguments; loading and display come
 * from CSProSelfTaskTwoLevelFragment.
 */
package com.zaltenex.newclass.cspro.selftask.fragment;

import android.os.Bundle;

/**
 * 学习任务页【模考训练】
 */
public class CSProSelfSimulationTestFragment extends CSProSelfTaskTwoLevelFragment {

    public static CSProSelfSimulationTestFragment newInstance(Bundle bundle){
        CSProSelfSimulationTestFragment fragment = new CSProSelfSimulationTestFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
